/*
 * Drives the login screen, a QR scan-to-pay flow and a Play in-app update check. onCreate binds
 * views, maps spinner positions to identifier type codes, requests update info and may prefill the
 * name field from preferences. Scan results come back through onActivityResult: code 545 starts a
 * payment and code 541 fills the login field. startScanPayment posts a request through the view
 * model's ApiClient, and onScanPayResponse opens BillDesk or Paytm, passing this activity to the
 * Paytm launcher. h posts a returned bundle to updateTransaction, and onPaytmResponse then opens
 * StatusActivity.
 */
package in.scv.lite.customer.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.billdesk.sdk.PaymentOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;

import d.i.a.d_2;

import app.auth.model.LoginResponse;
import app.payment.PaymentUtilsKt;
import app.analytics.Analytics;
import app.core.customer.feature.billdesk.BillDeskCallback;
import app.data.model.request.AuthRequest;
import app.data.api.model.StatusResponse;
import app.auth.session.LoginSession;
import app.helper.AppHelper;
import app.payment.model.PaymentParams;
import app.network.callback.ApiClient;
import app.network.callback.SavedCredentials;
import app.network.callback.ScanPayCallback;
import app.network.callback.UpdateTransactionCallback;
import app.prefs.CustomerPrefs;
import app.login.ui.LoginViewModel;
import app.payment.paytm.PaytmPaymentLauncher;

import in.scv.lite.customer.R;
import in.scv.lite.customer.base.BaseActivity;
import in.scv.lite.customer.ui.forgot.ForgotActivity;
import in.scv.lite.customer.ui.main.MainActivity;
import in.scv.lite.customer.ui.paymentStatus.StatusActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity implements d_2 {
    /**
     * Set by the first back press and cleared by a handler 2000 ms later; a second press inside
     * that window really exits.
     */
    public boolean backPressedOnce = false;
    public LoginViewModel loginViewModel;
    @BindView(R.id.nested_scroll)
    public NestedScrollView nested_scroll;
    @BindView(R.id.profile_toolbar)
    public Toolbar profile_toolbar;
    @BindView(R.id.sp_login_spinner)
    public AppCompatSpinner sp_login_spinner;
    @BindView(R.id.et_login_cust_name)
    public TextInputEditText et_login_cust_name;
    @BindView(R.id.et_login_cust_password)
    public TextInputEditText et_login_cust_password;
    @BindView(R.id.ti_login_cust_name)
    public TextInputLayout ti_login_cust_name;
    @BindView(R.id.ti_login_cust_password)
    public TextInputLayout ti_login_cust_pasword;

    /**
     * Type code of the chosen login identifier. It starts at 4, and the spinner listener replaces
     * it with selectionTypes.get(position).
     */
    public int selectedType = 4;
    public List<Integer> selectionTypes = new ArrayList<>();
    /**
     * Used as the analytics screen name and as the first argument of every logSelectContent call
     * here.
     */
    public String screenName = "LOGIN";
    public AppUpdateManager updateManager;
    /**
     * Request code passed to startUpdateFlowForResult for the update flow. onActivityResult
     * handles only 545 and 541, so a result with 238 reaches only super.
     */
    public int updateRequestCode = 238;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        Analytics.firebaseAnalytics.setCurrentScreen(this, screenName, getLocalClassName());
        setSupportActionBar(profile_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Spinner positions 0 to 3 map to codes 3, 2, 1 and 4; for example, choosing position 1
        // sets selectedType to 2. The list has four entries, so a spinner with more items would
        // make get throw.
        selectionTypes.clear();
        selectionTypes.add(3);
        selectionTypes.add(2);
        selectionTypes.add(1);
        selectionTypes.add(4);




        AppBarLayout.ScrollingViewBehavior behavior = (AppBarLayout.ScrollingViewBehavior)
                ((CoordinatorLayout.LayoutParams) nested_scroll.getLayoutParams())
                        .getBehavior();
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // The repository is set only when loginResult is null, so a view model that already holds
        // a login result keeps the repository it has.
        if (loginViewModel.loginResult == null) {
            loginViewModel.repository = ApiClient.getInstance();
        }
        sp_login_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The hint reads "Enter " plus the item text, and the length cap follows the code:
                // 2 allows 10 characters, while 1, 3 and 4 allow 20. Position 1 gives code 2 and a
                // 10-character limit; the default of 10 applies only to codes that selectionTypes
                // does not hold.
                selectedType = selectionTypes.get(position);
                ti_login_cust_name.setHint("Enter " + sp_login_spinner.getSelectedItem().toString());
                int limit = 10;
                if (selectedType == 1) {
                    limit = 20;
                } else if (selectedType == 2) {
                    limit = 10;
                } else if (selectedType == 3) {
                    limit = 20;
                } else if (selectedType == 4) {
                    limit = 20;
                }
                et_login_cust_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, code 3 is used, the same code as spinner position 0.
                selectedType = 3;
            }
        });

        // Ask the Play update service for update info
        updateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> updateInfoTask = updateManager.getAppUpdateInfo();

        // Starts the update flow when one is available and completes a downloaded one
        OnSuccessListener<AppUpdateInfo> successListener = new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // The flexible flow starts only when an update is available and the flexible type
                // is allowed; its result comes back with updateRequestCode.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        Analytics.logSelectContent(screenName, "CLICK", "PLAYSTORE UPDATE AVAILABLE");
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, LoginActivity.this, updateRequestCode);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                // A flexible update that is already downloaded is installed through
                // completeUpdate, which restarts the app.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    updateManager.completeUpdate();
                }
            }
        };
        // Without a Play Store the task fails and the listener never runs.
        updateInfoTask.addOnSuccessListener(successListener);


        SharedPreferences sp = this.getSharedPreferences("SCV_CUSTOMER", Context.MODE_PRIVATE);
        // The USER_LOGGED flag in the private "SCV_CUSTOMER" preferences defaults to false; only
        // when it is true is the name field prefilled from the CUSTNAME_LOGIN preference.
        boolean userLogged = sp.getBoolean("USER_LOGGED", false);
        if (userLogged) {
            et_login_cust_name.setText(CustomerPrefs.getPrefString(this, "CUSTNAME_LOGIN"));
        }

    }

    @OnClick({R.id.btn_login_forgot, R.id.btn_login_rmnupdate, R.id.btn_login_register})
    public void onClick(View v) {
        // All three buttons open ForgotActivity and differ only in title and action_type (1 get
        // password, 2 update RMN, 3 register). Each uses a shared-element transition keyed on the
        // clicked view's transition name.
        Intent intent = new Intent(this, ForgotActivity.class);
        if (v.getId() == R.id.btn_login_forgot) {
            Analytics.logSelectContent(screenName, "CLICK", "GET PASSWORD");
            intent.putExtra("title", "Get password");
            intent.putExtra("action_type", 1);
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, v.getTransitionName()).toBundle());
        } else if (v.getId() == R.id.btn_login_rmnupdate) {
            Analytics.logSelectContent(screenName, "CLICK", "UPDATE RMN");
            intent.putExtra("title", "Update RMN");
            intent.putExtra("action_type", 2);
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, v.getTransitionName()).toBundle());
        } else if (v.getId() == R.id.btn_login_register) {
            Analytics.logSelectContent(screenName, "CLICK", "REGISTER");
            intent.putExtra("title", "Register");
            intent.putExtra("action_type", 3);
            ContextCompat.startActivity(this, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, v.getTransitionName()).toBundle());
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scanned text comes in the VALUE extra. A non-empty subscriber id is normalized to a
        // mobile number and sent to startScanPayment; any exception, such as null data, ends in
        // the same invalid-QR toast.
        if ((requestCode == 545) && (RESULT_OK == resultCode)) {
            try {
                String scanResult = data.getStringExtra("VALUE");
                String subscId = PaymentUtilsKt.extractSubscriberId(scanResult);
                if (!TextUtils.isEmpty(subscId)) {
                    String mobile = PaymentUtilsKt.normalizeMobileNumber(subscId);
                    startScanPayment(mobile);
                    Analytics.logSelectContent(screenName, "SCAN", "INITPAYMENT");
                } else {
                    Analytics.logSelectContent(screenName, "SCAN", "INVALID_PAYMENT_QR");
                    Toast.makeText(this, "INVALID QR CODE", Toast.LENGTH_LONG).show();
                }

            } catch (Exception error) {
                Toast.makeText(this, "INVALID QR CODE", Toast.LENGTH_LONG).show();
            }

        }

        if ((requestCode == 541) && (RESULT_OK == resultCode)) {
            try {
                String scanResult = data.getStringExtra("VALUE");
                // Position 0 maps to type code 3 with its 20-character limit, so the scanned
                // number is entered as that identifier type.
                sp_login_spinner.setSelection(0);
                String subscId = PaymentUtilsKt.extractSubscriberId(scanResult);
                if (!TextUtils.isEmpty(subscId)) {
                    String mobile = PaymentUtilsKt.normalizeMobileNumber(subscId);
                    et_login_cust_name.setText(mobile);
                    Analytics.logSelectContent(screenName, "SCAN", "SMC_LOGIN");
                } else {
                    Toast.makeText(this, "INVALID QR CODE", Toast.LENGTH_LONG).show();
                    Analytics.logSelectContent(screenName, "SCAN", "INVALID_SMC_QR");
                }

            } catch (Exception error) {
                Toast.makeText(this, "INVALID QR CODE", Toast.LENGTH_LONG).show();

            }


        }
    }

    /**
     * Each call puts a new LiveData into scanPayResult and observes it. The observer is tied to
     * this activity and is dropped once it is destroyed.
     */
    public final void startScanPayment(String dcasId) {
        AuthRequest request = new AuthRequest();
        // The system credentials come from string resources; type "3", actionType "1" and the
        // fixed clientRefSecKey go with every scan-pay request.
        request.sysUid = getString(R.string.scan_pay_sys_uid);
        request.sysPwd = getString(R.string.scan_pay_sys_pwd);
        request.type = "3";
        request.actionType = "1";
        request.consIdentifier = dcasId;
        request.clientRefSecKey = "CPortalV2";
        ApiClient repository = loginViewModel.repository;
        MutableLiveData<StatusResponse> data = new MutableLiveData<>();
        // The request is turned into JSON and passed through AppHelper.encode before the
        // asynchronous scanPay call. ScanPayCallback is handed the same LiveData that is observed
        // below.
        repository.updateApi.scanPay(AppHelper.encode(PaymentUtilsKt.toJson(request), 14)).enqueue(new ScanPayCallback(repository, data));
        loginViewModel.scanPayResult = data;
        showProgress();
        loginViewModel.scanPayResult.observe(this, this::onScanPayResponse);
    }


    public void onScanPayResponse(StatusResponse response) {
        hideProgress();
        Log.e("login_pay", new Gson().toJson(response));
        // A null response only hides the progress indicator; a non-200 status shows the server
        // message.
        if (response != null) {
            if (response.status == 200) {
                // For BillDesk the msg extra is the url text after the first "="; for
                // "pay?msg=ABC" it is "ABC". With no "=", indexOf returns -1 and the whole url is
                // sent.
                if (response.mode.equalsIgnoreCase("BILLDSK")) {
                    BillDeskCallback callback=new BillDeskCallback();
                    Intent intent = new Intent(this, com.billdesk.sdk.PaymentOptions.class);
                    intent.putExtra("msg", response.url.substring(response.url.indexOf("=") + 1));
                    intent.putExtra("callback",callback);
                    startActivity(intent);
                } else {
                    // For any other mode, the url field holds PaymentParams JSON, and the activity
                    // is passed as the launcher's third argument.
                    PaymentParams params = new Gson().fromJson(response.url, PaymentParams.class);
                    PaytmPaymentLauncher paytm = new PaytmPaymentLauncher(this, params, this);
                    paytm.startPayment();
                }
            } else {
                AppHelper.showError(this, response.message);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home runs onBackPressed, so the toolbar arrow follows the same press-twice rule, and
        // super is still called afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a toast and logs the event, and the posted runnable resets
        // the flag after 2000 ms, so exiting needs two presses within that time.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Press again to exit.", Toast.LENGTH_SHORT).show();
        Analytics.logSelectContent(screenName, "CLICK", "BACK");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void i(String s) {

    }

    @Override
    public void g(String s) {
        Log.e("LOG", "Payment Transaction 1 " + s);

    }

    @Override
    public void e(int i, String s, String s1) {
        Log.e("LOG", "Payment Transaction is 3 " + s);

    }

    @Override
    public void d() {
        Log.e("LOG", "Payment Transaction 2 ");
    }

    /**
     * b logs, then tells the user the transaction was cancelled by a back press.
     */
    @Override
    public void b() {
        Log.e("LOG", "Payment Transaction is cancel ");
        Toast.makeText(this, "Back pressed. Transaction cancelled", Toast.LENGTH_LONG).show();
    }

    /**
     * f shows a cancellation toast with s appended to the message; the bundle is not read.
     */
    @Override
    public void f(String s, Bundle bundle) {
        Toast.makeText(this, "Transaction cancelled," + s, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends the bundle as a query string with fixed mode and id fields, then observes a new
     * transactionResult LiveData for the reply.
     */
    @Override
    public void h(Bundle bundle) {
        showProgress();
        String payload = PaymentUtilsKt.bundleToQueryString(bundle);
        HashMap<String, String> map = new HashMap<String, String>();
        // The whole bundle is sent as one query-string value under ReturnMessege, next to fixed
        // PAYTM mode, payid -1 and loopback userip fields.
        map.put("ReturnMessege", payload);
        map.put("fld_client_mode", "PAYTM");
        map.put("payid", "-1");
        map.put("userip", "::1");
        ApiClient repository = loginViewModel.repository;
        MutableLiveData<LoginResponse> data = new MutableLiveData<>();
        repository.updateApi.updateTransaction(map).enqueue(new UpdateTransactionCallback(repository, data));
        loginViewModel.transactionResult = data;
        // The lambda captures the original bundle, so StatusActivity gets that bundle, not the
        // server reply.
        loginViewModel.transactionResult.observe(this, d -> {
            onPaytmResponse(bundle, d);
        });
    }

    public void onPaytmResponse(Bundle bundle, LoginResponse response) {
        hideProgress();

        // Only a non-null reply opens StatusActivity; the reply's message is logged but not
        // forwarded.
        if (response != null) {
            Log.e("RESP_PAYTM", response.message);
            Intent intent = new Intent(this, StatusActivity.class);
            intent.putExtra("response", bundle);
            intent.putExtra("mode", "PAYTM");
            startActivity(intent);
        }
    }

    public void onLoginResponse(LoginSession response) {
        hideProgress();
        if (response != null) {
            // On success, the access token goes into the static SavedCredentials field and the
            // whole session goes to MainActivity as SUBSCRIBER_LIST.
            if (response.statusCode == 200) {
                Analytics.logLogin();
                String customerName = response.subscribers.get(0).customerName;
                SavedCredentials.accessToken = response.accessToken;
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("SUBSCRIBER_LIST", response);
                startActivity(intent);
                // Finishing removes the login screen from the back stack, so back from
                // MainActivity does not return here.
                this.finish();
            } else {
                String message = response.message;
                // Any server message containing "portal" in any case, such as "Portal access
                // denied", is replaced with the fixed registration text before it is shown.
                if (message.toLowerCase().contains("portal")) {
                    message = "Your LCO not registered for CUSTOMER PORTAL access.";
                }
                AppHelper.showError(this, message);
            }
        }
    }

}
