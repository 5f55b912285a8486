/*
 * Retrofit callback for the pending-requests call that logs each HTTP code and publishes the
 * RequestsResponse body into the given LiveData, or null on an error code or a failure.
 */
package app.network.callback;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.data.api.model.plan.RequestsResponse;
import app.util.StringHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackPendingCallback implements Callback<RequestsResponse> {
    public final MutableLiveData result;
    public PackPendingCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }
    @Override

    public void onResponse(Call<RequestsResponse> call, Response<RequestsResponse> response) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(response.code());
        Log.e("pack_pending_call ", a.toString());
        if (response.isSuccessful()) {
            result.setValue(response.body());
        } else {
            result.setValue(null);
        }
    }

    @Override
    public void onFailure(Call<RequestsResponse> call, Throwable th) {
        // Unlike the reply path, a failure writes nothing to Logcat; it is only reported to
        // Analytics before null is published.
        Analytics.logException("PENDING_PACKS|10",th);
        result.setValue(null);
    }
}
