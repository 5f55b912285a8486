/*
 * A ViewModel that holds a MutableLiveData of LoginResponse and an ApiClient in public fields,
 * with no logic of its own.
 */
package app.forgot.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.model.LoginResponse;
import app.network.callback.ApiClient;

public class ResetPasswordViewModel extends ViewModel {

    public MutableLiveData<LoginResponse> stateLiveData;

    public ApiClient repository;
}
