/*
 * Binds a login activity's views and click handlers, and sends the login request straight from the
 * submit click. The constructor stores seven views on the target, then attaches debounced
 * listeners. Two scan buttons open a barcode screen for a result, and three buttons forward to the
 * activity's onClick. Submit validates input, saves the name and password to preferences, builds
 * and encodes a SubscriptionRequest, and posts it through the view model's ApiClient. The reply
 * arrives in a MutableLiveData that becomes loginResult and is observed by the activity; unbind
 * releases nothing.
 */
package app.login.ui;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import app.analytics.Analytics;
import app.auth.session.LoginSession;
import app.data.model.request.SubscriptionRequest;
import app.helper.AppHelper;
import app.network.callback.ApiClient;
import app.network.callback.LoginAuthCallback;
import app.network.callback.SavedCredentials;
import app.payment.PaymentUtilsKt;
import app.prefs.CustomerPrefs;

import in.scv.lite.customer.R;
import in.scv.lite.customer.appbase.GlobalApplication;
import in.scv.lite.customer.ui.barcode.BarcodeActivity;
import in.scv.lite.customer.ui.login.LoginActivity;

public class LoginActivityBinding<T extends LoginActivity> implements Unbinder {

  public LoginActivityBinding(final T target, Finder finder, Object source) {
    View view;
    target.nested_scroll = finder.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
    target.profile_toolbar = finder.findRequiredViewAsType(source, R.id.profile_toolbar, "field 'profile_toolbar'", Toolbar.class);
    target.sp_login_spinner = finder.findRequiredViewAsType(source, R.id.sp_login_spinner, "field 'sp_login_spinner'", AppCompatSpinner.class);
    target.et_login_cust_password = finder.findRequiredViewAsType(source, R.id.et_login_cust_password, "field 'et_login_cust_password'", TextInputEditText.class);
    target.ti_login_cust_name = finder.findRequiredViewAsType(source, R.id.ti_login_cust_name, "field 'ti_login_cust_name'", TextInputLayout.class);
    target.ti_login_cust_pasword = finder.findRequiredViewAsType(source, R.id.ti_login_cust_password, "field 'ti_login_cust_pasword'", TextInputLayout.class);
    target.et_login_cust_name = finder.findRequiredViewAsType(source, R.id.et_login_cust_name, "field 'et_login_cust_name'", TextInputEditText.class);
    view = finder.findRequiredView(source, R.id.barcode_smc, "method 'barcodeScanSMC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        LoginActivity activity = target;
        Analytics.logSelectContent(activity.screenName, "CLICK", "SCAN_SMC");
        // Both scan buttons open the same BarcodeActivity; only the request code differs, 541 here
        // and 545 for scan-and-pay.
        activity.startActivityForResult(new Intent(activity, BarcodeActivity.class), 541);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_pay, "method 'scanAndPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        LoginActivity activity = target;
        Analytics.logSelectContent(activity.screenName, "CLICK", "SCAN&PAY");
        activity.startActivityForResult(new Intent(activity, BarcodeActivity.class), 545);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_submit, "method 'login_auth_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        LoginActivity activity = target;
        Analytics.logSelectContent(activity.screenName, "CLICK", "LOGIN");
        // Both fields must be non-empty; otherwise the else branch marks each empty field with an
        // error and no request is sent.
        if (!TextUtils.isEmpty(activity.et_login_cust_name.getText())
            && !TextUtils.isEmpty(activity.et_login_cust_password.getText())) {
          // ViewModelProviders returns the activity-scoped instance, so repeated submits reuse the
          // same view model and its repository.
          activity.loginViewModel = ViewModelProviders.of(activity).get(LoginViewModel.class);
          // For example, with type 3, the name 21234567895 is saved as 21234567890, while a
          // 10-digit name or one starting with 3 is saved unchanged.
          String customerName = activity.et_login_cust_name.getText().toString();
          // for login type 3, an 11-digit name starting with 2 or 4 is saved with its last digit set to 0
          CustomerPrefs.setStringPref(activity, "CUSTNAME_LOGIN",
              activity.selectedType == 3 && customerName.length() == 11
                  && (customerName.startsWith("2") || customerName.startsWith("4"))
                  ? customerName.substring(0, 10) + "0" : customerName);
          CustomerPrefs.setStringPref(activity, "CUSTNAME_PASSWORD", activity.et_login_cust_password.getText().toString());
          SubscriptionRequest request = new SubscriptionRequest();
          request.setType(activity.selectedType);
          request.clientRefSecKey = "CPortalV2";
          // Fallback session string with DEVICE in place of the device id, kept if the lookup
          // below throws; its parts are joined with pipes around a millisecond timestamp.
          String session = SavedCredentials.getLogin() + "||" + SavedCredentials.getPassword() + "||DEVICE|test|"
              + System.currentTimeMillis() + "|CMOBAPP|1|session";
          try {
            // On success the device's android_id replaces DEVICE; on failure the exception is
            // logged under CONST|1 and the fallback remains.
            session = SavedCredentials.getLogin() + "||" + SavedCredentials.getPassword() + "||"
                + Settings.Secure.getString(GlobalApplication.getInstance().getContentResolver(), "android_id")
                + "|test|" + System.currentTimeMillis() + "|CMOBAPP|1|session";
          } catch (Exception e) {
            Analytics.logException("CONST|1", e);
          }
          request.logId = session;
          new Gson().toJson(request);
          LoginViewModel viewModel = activity.loginViewModel;
          ApiClient repository = viewModel.repository;
          // Each submit creates a new MutableLiveData and hands it to LoginAuthCallback along with
          // the repository, then makes it the new loginResult.
          MutableLiveData<LoginSession> data = new MutableLiveData<>();
          repository.clientApi.loginAuth(AppHelper.encode(PaymentUtilsKt.toJson(request), 1))
              .enqueue(new LoginAuthCallback(repository, data));
          viewModel.loginResult = data;
          activity.showProgress();
          // LiveData observation is tied to the activity's lifecycle, so onLoginResponse receives
          // the result only while the activity is at least started.
          activity.loginViewModel.loginResult.observe(activity, result -> activity.onLoginResponse(result));
        } else {
          if (TextUtils.isEmpty(activity.et_login_cust_name.getText())) {
            // Errors are set on the TextInputLayout wrappers, not on the edit texts themselves.
            activity.ti_login_cust_name.setError("Enter valid details");
          }
          if (TextUtils.isEmpty(activity.et_login_cust_password.getText())) {
            activity.ti_login_cust_pasword.setError("Enter password");
          }
        }
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_forgot, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The forgot, update and register buttons all share target.onClick and pass along the
        // clicked view.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_rmnupdate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // nothing to release
  }
}
