/*
 * Retrofit callback for user registration that publishes the LoginResponse body into the given
 * LiveData on a 2xx reply, and null on an error code or a failed call.
 */
package app.network.callback;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.auth.model.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterUserCallback implements Callback<LoginResponse> {
    public final MutableLiveData result;
    public RegisterUserCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }
    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.isSuccessful()) {
            result.setValue(response.body());
        } else {
            result.setValue((null));
        }
    }
    @Override
    public void onFailure(Call<LoginResponse> call, Throwable th) {
        // Failures are only reported to Analytics, with no Logcat entry, before null is published.
        Analytics.logException("REGISTER USER|8",th);
        result.setValue(null);
    }
}
