/*
 * Lets a signed-in customer change their password. onSubmit checks both fields, builds an
 * OtpRequest from the stored customer id and the two passwords, encodes it and sends it with the
 * saved access token through the view model's ApiClient. The callback fills a fresh
 * MutableLiveData that is stored on the view model and observed by this activity, so
 * onPasswordChangeResult runs when the reply arrives. onCreate must run before any click, because
 * it binds the views and creates viewModel.
 */
package in.scv.lite.customer.ui.forgot;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import app.payment.PaymentUtilsKt;
import app.analytics.Analytics;
import app.data.model.request.OtpRequest;
import app.auth.model.LoginResponse;
import app.network.callback.ApiClient;
import app.network.callback.ChangePasswordCallback;
import app.network.callback.SavedCredentials;
import app.prefs.CustomerPrefs;
import app.forgot.ui.ChangePasswordFinishListener;
import app.forgot.ui.ResetPasswordViewModel;

import app.helper.AppHelper;

import app.util.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import in.scv.lite.customer.R;
import in.scv.lite.customer.base.BaseActivity;

public class ChangePasswordActivity extends BaseActivity {
    /**
     * Passed to analytics as the current screen name in onCreate.
     */
    public String screenName = "CHANGE PASSWORD";
    @BindView(R.id.et_current_pwd)
    public TextInputEditText et_current_pwd;
    @BindView(R.id.et_new_password)
    public TextInputEditText et_new_password;
    @BindView(R.id.profile_toolbar)
    public Toolbar profile_toolbar;

    public ResetPasswordViewModel viewModel;

    /**
     * Only the reset button is bound to this handler, so the switch only ever reaches its first
     * case.
     */
    @OnClick(R.id.btn_reset_password)
    public void onSubmit(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_password:
                // Both fields must be non-empty. The text is not trimmed, so a field holding only
                // spaces still passes.
                if (!TextUtils.isEmpty(et_current_pwd.getText().toString()) && !TextUtils.isEmpty(et_new_password.getText().toString())) {
                    String oldPassword = et_current_pwd.getText().toString();
                    String newPassword = et_new_password.getText().toString();
                    OtpRequest otpRequest = new OtpRequest();
                    otpRequest.clientRefSecKey = "CMApp";
                    // The customer id comes from preferences under "CUST_ID". Both passwords go in
                    // as typed.
                    otpRequest.uid = CustomerPrefs.getPrefString(this, "CUST_ID");
                    otpRequest.oldPwd = oldPassword;
                    otpRequest.newPwd = newPassword;
                    otpRequest.actionTypeCode = 0;
                    // The repository is assigned only while no result LiveData exists, which means
                    // the first submit. Later submits reuse that same client.
                    if (this.viewModel.stateLiveData == null) {
                        this.viewModel.repository = ApiClient.getInstance();
                    }
                    ResetPasswordViewModel model = this.viewModel;
                    ApiClient client = model.repository;
                    // Each submit creates a new LiveData that replaces the previous one on the
                    // view model. This activity then observes it so the reply reaches
                    // onPasswordChangeResult.
                    MutableLiveData<LoginResponse> data = new MutableLiveData<>();
                    // The request body is serialized and encoded before it is sent
                    client.clientApi.changePass(StringHelper.newBuilder("Bearer_token ").append(SavedCredentials.accessToken).toString(),
                            AppHelper.encode(PaymentUtilsKt.toJson(otpRequest), 6)).enqueue(new ChangePasswordCallback(client, data));
                    model.stateLiveData = data;
                    this.viewModel.stateLiveData.observe(this, this::onPasswordChangeResult);
                } else {
                    // Each empty field gets its own error, so both can be flagged at once.
                    if (TextUtils.isEmpty(et_current_pwd.getText().toString())) {
                        et_current_pwd.setError("Enter Current Password");
                    }
                    if (TextUtils.isEmpty(et_new_password.getText().toString())) {
                        et_new_password.setError("Enter new Password");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must come after setContentView, because the annotated views are looked up in
        // that layout.
        ButterKnife.bind(this);
        Analytics.firebaseAnalytics.setCurrentScreen(this, screenName, getLocalClassName());

        this.setSupportActionBar(this.profile_toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The view model is scoped to this activity and is reused across configuration changes.
        this.viewModel = ViewModelProviders.of(this).get(ResetPasswordViewModel.class);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A null reply shows nothing. Status 200 shows the server message as a success dialog that
     * ChangePasswordFinishListener handles. Any other status shows the message as an error, and
     * the fields stay editable so the user can retry.
     */
    public void onPasswordChangeResult(LoginResponse response) {
        if (response != null) {
            if (response.statusCode == 200) {
                AppHelper.showSuccess(this, response.message, new ChangePasswordFinishListener(this));
            } else {
                AppHelper.showError(this, response.message);
            }
        }

    }
}
