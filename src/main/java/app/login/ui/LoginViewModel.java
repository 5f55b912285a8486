/*
 * Holds the login screen's ApiClient and LiveData results; LoginActivityBinding reads repository
 * to send the login call and replaces loginResult with a new LiveData on every submit.
 */
package app.login.ui;

import androidx.lifecycle.MutableLiveData;

import app.auth.session.LoginSession;
import tv.cable.app.core.base.BaseViewModel;
import app.data.api.model.StatusResponse;
import app.auth.model.LoginResponse;
import app.network.callback.ApiClient;

public class LoginViewModel extends BaseViewModel {

    public ApiClient repository;
    public MutableLiveData<LoginResponse> transactionResult;

    public MutableLiveData<StatusResponse> scanPayResult;

  public MutableLiveData<LoginSession> loginResult;
}
