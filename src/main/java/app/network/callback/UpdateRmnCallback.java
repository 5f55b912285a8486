/*
 * Retrofit callback for the RMN update that logs the HTTP code and publishes the LoginResponse
 * body into the given LiveData, or null on an error code or a failed call.
 */
package app.network.callback;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.auth.model.LoginResponse;
import app.util.StringHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateRmnCallback implements Callback<LoginResponse> {
    public final MutableLiveData result;
    public UpdateRmnCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }
    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(response.code());
        Log.e("updt_get_call ",a.toString());
        if (response.isSuccessful()) {
            result.setValue(response.body());
        } else {
            result.setValue(null);
        }
    }
    @Override
    public void onFailure(Call<LoginResponse> call, Throwable th) {
        // On failure it logs the throwable's message, reports it to Analytics and publishes null,
        // the same value an error code yields.
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(th.getMessage());
        Log.e("LOIGNTESt1 ",a.toString());
        Analytics.logException("UPDATE_RMN|7",th);
        result.setValue(null);
    }
}
