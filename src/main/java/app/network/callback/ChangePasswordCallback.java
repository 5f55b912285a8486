/*
 * Retrofit callback for a change-password call that logs the HTTP code and then publishes the
 * LoginResponse body into the given LiveData, or null on an error code or a failed call.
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

public class ChangePasswordCallback implements Callback<LoginResponse> {
    public final MutableLiveData result;
    public ChangePasswordCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }
    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(response.code());
        Log.e("chng_pass_get_call ",a.toString());
        // setValue needs the main thread, which Retrofit's default Android callback executor
        // supplies; even on a 2xx reply the body itself may be null.
        if (response.isSuccessful()) {
            result.setValue(response.body());
        } else {
            result.setValue(null);
        }
    }
    @Override
    public void onFailure(Call<LoginResponse> call, Throwable th) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(th.getMessage());
        Log.e("LOIGNTESt1 ",a.toString());
        Analytics.logException("CHANGE_PASS|6",th);
        result.setValue(null);
    }
}
