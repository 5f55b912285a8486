package app.network.callback;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.auth.login.LoginResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts LoginResult, or null for a non-2xx reply, an empty body or a failed call.
 */
public class LoginResultCallback implements Callback<LoginResult> {
    public final MutableLiveData result;

    public LoginResultCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }
    @Override
    public void onFailure(Call<LoginResult> call, Throwable th) {
        // This tag is shared with LoginCallback and ResponseCallback, so their failures are
        // indistinguishable.
        Analytics.logException("LOGIN|1", th);
        result.setValue(null);
    }
    @Override
    public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
        if (response.isSuccessful()) {
            result.setValue(response.body());
        } else {
            result.setValue(null);
        }
    }
}
