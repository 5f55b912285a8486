/*
 * Retrofit callback for the updateTransaction form post that writes the reply into the caller's
 * LiveData, reporting failed calls to Analytics. onFailure is declared first, but Retrofit calls
 * exactly one of the two methods per call.
 */
package app.network.callback;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.auth.model.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts LoginResponse, or null for a non-2xx reply, an empty body or a failed call.
 */
public class UpdateTransactionCallback implements Callback<LoginResponse> {
    /**
     * This is the LiveData the caller observes. setValue requires the main thread.
     */
    public final MutableLiveData result;

    public UpdateTransactionCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }
    @Override
    public void onFailure(Call<LoginResponse> call, Throwable th) {
        // This tag is shared with ScanPayCallback and LoginAuthCallback, so their failures are
        // indistinguishable.
        Analytics.logException("LOGIN|1", th);
        result.setValue(null);
    }
    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.isSuccessful()) {
            result.setValue(response.body());
        } else {
            result.setValue(null);
        }
    }
}
