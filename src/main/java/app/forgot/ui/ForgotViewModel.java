/*
 * A ViewModel whose initRepository sets repository from ApiClient.getInstance(), but returns early
 * and leaves repository unchanged when stateLiveData is already non-null.
 */
package app.forgot.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.model.LoginResponse;
import app.network.callback.ApiClient;

public class ForgotViewModel extends ViewModel {

    public MutableLiveData<LoginResponse> stateLiveData;
    public ApiClient repository;

    public void initRepository() {

        if (stateLiveData != null) {
            return;
        }

        repository = ApiClient.getInstance();

    }
}
