/*
 * Retrofit callback for the login call that hands the outcome to a MutableLiveData the caller
 * observes. onResponse logs the status code and passes on the parsed body. onFailure logs the
 * message and reports the exception to Analytics before posting null.
 */
package app.network.callback;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.auth.session.LoginSession;
import app.util.StringHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts LoginSession, or null when the call fails or returns a non-2xx status.
 */
public class LoginAuthCallback implements Callback<LoginSession> {
    /**
     * Supplied by the caller. It is written with setValue, which relies on Retrofit delivering
     * callbacks on the main thread, as it does on Android by default.
     */
    public final MutableLiveData result;
    public LoginAuthCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }
    @Override
    public void onResponse(Call<LoginSession> call, Response<LoginSession> response) {
        // The code is logged at error level for every reply.
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(response.code());
        Log.e("reposnse_call ",a.toString());
        if (response.isSuccessful()) {
            // A 2xx reply with no body also posts null, so observers cannot tell it apart from an
            // error.
            result.setValue(response.body());
        } else {
            result.setValue(null);
        }
    }
    @Override
    public void onFailure(Call<LoginSession> call, Throwable th) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(th.getMessage());
        Log.e("LOIGNTESt1 ",a.toString());
        // This shares the LOGIN|1 tag with the other login callbacks, so the source cannot be told
        // apart.
        Analytics.logException("LOGIN|1",th);
        // Observers must treat null as failure; no error detail reaches them.
        result.setValue(null);
    }
}
