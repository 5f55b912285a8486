/*
 * Retrofit callback for the scan & pay call that stores the reply in the caller's LiveData and
 * reports failed calls to Analytics.
 */
package app.network.callback;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.data.api.model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the status reply, or null for a non-2xx reply, empty body or failed call.
 */
public class ScanPayCallback implements Callback<StatusResponse> {
    /**
     * Written with setValue, so it relies on callbacks arriving on the main thread.
     */
    public final MutableLiveData result;

    public ScanPayCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        if (response.isSuccessful()) {
            result.setValue(response.body());
        } else {
            // The error body is dropped; observers only see null.
            result.setValue((null));
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable th) {
        // Same tag as UpdateTransactionCallback and LoginAuthCallback.
        Analytics.logException("LOGIN|1", th);
        result.setValue(null);
    }
}
