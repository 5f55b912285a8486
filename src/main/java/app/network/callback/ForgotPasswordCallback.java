/*
 * Retrofit callback for the forgot-password call: a 2xx reply publishes its LoginResponse body
 * into the given LiveData, while an error code or a failed call publishes null.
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

public class ForgotPasswordCallback implements Callback<LoginResponse> {
    public final MutableLiveData result;
    public ForgotPasswordCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }
    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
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
        // Reporting happens before null is published, so Analytics keeps the cause that observers
        // never receive along with the null.
        Analytics.logException("FORGOT PASS|5", th);
        result.setValue(null);
    }
}
