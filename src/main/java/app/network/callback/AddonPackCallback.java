/*
 * Retrofit callback that publishes a package-list reply into the LiveData given at construction:
 * the parsed body on a 2xx reply, and null on an error code or a failed call.
 */
package app.network.callback;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.data.api.model.plan.PackageListResponse;
import app.util.StringHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddonPackCallback implements Callback<PackageListResponse> {
    public final MutableLiveData result;

    public AddonPackCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }

    @Override
    public void onResponse(Call<PackageListResponse> call, Response<PackageListResponse> response) {
        // A 2xx reply may still carry a null body, so observers must null-check in every case.
        if (response.isSuccessful()) {
            result.setValue(response.body());
        } else {
            result.setValue((null));
        }
    }

    @Override
    public void onFailure(Call<PackageListResponse> call, Throwable th) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(th.getLocalizedMessage());
        Log.e("LOIGNTESt1_addon ",a.toString());
        // The failure is logged and reported before null is published, so observers see null on
        // both error paths.
        Analytics.logException("GET_ADDON_PACK|9",th);
        result.setValue(null);
    }
}
