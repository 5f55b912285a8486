/*
 * Runs three two-step account flows, picked by the action_type intent extra: 1 recovers a password
 * by smartcard or registered mobile, 2 updates the registered mobile number, and any other value
 * registers a new user id. In step 1 each flow sends a request with actionType 0 and locally
 * generated OTPs, and the result handler saves the returned token in SavedCredentials and moves
 * step to 2. The same buttons then send the user-entered PINs with actionType 1 and the saved
 * token. The spinner listeners set selectedType from the keys of labels, and that value is sent as
 * the request type. The scan buttons open BarcodeActivity, and onActivityResult puts the scanned
 * id into the current flow's field.
 */
package in.scv.lite.customer.ui.forgot;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.Slide;

import app.payment.PaymentUtilsKt;
import app.analytics.Analytics;
import app.data.model.request.OtpRequest;
import app.auth.model.LoginResponse;
import app.network.callback.ApiClient;
import app.network.callback.ForgotPasswordCallback;
import app.network.callback.RegisterUserCallback;
import app.network.callback.SavedCredentials;
import app.network.callback.UpdateRmnCallback;
import app.forgot.ui.ForgotFinishListener;
import app.forgot.ui.UpdateRmnFinishListener;
import app.forgot.ui.RegisterFinishListener;
import app.forgot.ui.ForgotViewModel;

import app.helper.AppHelper;

import app.util.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.scv.lite.customer.R;
import in.scv.lite.customer.base.BaseActivity;
import in.scv.lite.customer.ui.barcode.BarcodeActivity;

import java.security.SecureRandom;
import java.util.ArrayList;

public class ForgotActivity extends BaseActivity {

    @BindView(R.id.tv_smc_resend)
    public AppCompatTextView tv_smc_resend;
    @BindView(R.id.btn_submit_smc)
    public MaterialButton btn_submit_smc;
    @BindView(R.id.btn_submit_register)
    public MaterialButton btn_submit_register;
    @BindView(R.id.tv_change_user_title)
    public AppCompatTextView change_user_title;
    @BindView(R.id.profile_toolbar)
    public Toolbar profile_toolbar;
    @BindView(R.id.layout_register)
    public CardView layout_register;
    @BindView(R.id.pin_layout_register)
    public LinearLayout pin_layout_register;
    @BindView(R.id.pin_layout_update_rmn)
    public LinearLayout pin_layout_update_rmn;
    @BindView(R.id.sp_register_spinner)
    public AppCompatSpinner spinner_register;
    @BindView(R.id.layout_mobile_verify)
    public CardView layout_mobile_verify;
    @BindView(R.id.layout_smc_verify_)
    public CardView layout_smc_verify_;
    @BindView(R.id.et_forgot_smartcard)
    public TextInputEditText et_forgot_smartcard;
    @BindView(R.id.it_smartcard_error)
    public TextInputLayout it_smartcard_error;
    @BindView(R.id.it_register_smc_error)
    public TextInputLayout it_register_smc_error;
    @BindView(R.id.it_register_user_error)
    public TextInputLayout it_register_user_error;
    @BindView(R.id.sp_forgot_spinner)
    public AppCompatSpinner spinner_get_password;
    @BindView(R.id.firstPinView)
    public PinView smc_pin_view;
    @BindView(R.id.thirdPin)
    public PinView mobile_update_pn;
    @BindView(R.id.et_register_smc)
    public TextInputEditText et_register_smc;
    @BindView(R.id.it_register_user)
    public TextInputEditText it_register_user;
    @BindView(R.id.it_update_mobile_error)
    public TextInputLayout it_update_mobile_error;
    @BindView(R.id.it_update_smc_error)
    public TextInputLayout it_update_smc_error;
    @BindView(R.id.secondPin)
    public PinView smc_update_pin;
    @BindView(R.id.et_update_smc)
    public TextInputEditText et_update_smc;
    @BindView(R.id.btn_submit_mobile)
    public MaterialButton btn_submit_mobile;
    @BindView(R.id.et_update_mobile)
    public TextInputEditText et_update_mobile;
    /**
     * Used as the screen name in every analytics click event.
     */
    public String screenName = "FORGOT PASSWORD";
    public ForgotViewModel viewModel;
    /**
     * Read from the intent in onCreate, with a default of 1. It picks the visible layout and which
     * field a scan result fills.
     */
    public int actionType = 1;
    /**
     * Starts at 1 and is set to 2 only by a result handler after a successful step-1 reply. The
     * same click then sends the confirmation instead of requesting OTPs. A failed reply leaves it
     * unchanged.
     */
    public int step = 1;
    /**
     * Keys are the type codes sent in requests. SparseArray keeps its keys in ascending order, so
     * spinner position i maps to keyAt(i). With keys 2 and 3, position 0 is the mobile entry (2)
     * and position 1 is the smartcard entry (3). The registration list adds key 1 at position 0.
     */
    public SparseArray<String> labels = new SparseArray();
    /**
     * Stays 0 until a spinner listener fires. The update-mobile flow has no spinner, so there it
     * stays 0, but submitMobileUpdate sends a fixed type instead.
     */
    public int selectedType;

    @OnClick({R.id.btn_submit_smc, R.id.btn_submit_register, R.id.btn_submit_mobile, R.id.resend_update_rmn,
            R.id.resend_register_otp, R.id.tv_smc_resend, R.id.barcode_fogot_smc, R.id.barcode_reg_smc,
            R.id.barcode_updt_smc})
    public void onSubmit(View view) {
        // Each resend id shares a branch with its submit button, so what a resend does depends on
        // step. At step 1 it requests OTPs again, and at step 2 it re-sends the entered PIN.
        switch (view.getId()) {
            case R.id.btn_submit_smc:
            case R.id.tv_smc_resend:
                if (!TextUtils.isEmpty(et_forgot_smartcard.getText().toString())) {
                    String smartcardNo = et_forgot_smartcard.getText().toString();
                    // For the smartcard type, an 11-character value starting with 4 or 2 keeps its
                    // first ten characters and ends in "0". For example, "41234567895" becomes
                    // "41234567890".
                    if (selectedType == 3 && smartcardNo.length() == 11 && (smartcardNo.startsWith("4") || smartcardNo.startsWith("2"))) {
                        smartcardNo = smartcardNo.substring(0, 10) + "0";
                    }
                    if (this.step == 1) {
                        Analytics.logSelectContent(screenName, "CLICK", "GET PASSWORD SEND OTP");
                        // The mobile type needs exactly 10 characters. Otherwise only a toast is
                        // shown and nothing is sent.
                        if (selectedType == 2 && smartcardNo.length() != 10) {
                            Toast.makeText(this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Step 1 sends one freshly generated four-digit OTP with actionType 0.
                        this.submitSmcRequest(smartcardNo, generateOtp(), 0);
                    } else if (this.step == 2) {
                        // Step 2 needs a four-character PIN from smc_pin_view and sends it with
                        // actionType 1.
                        if (!TextUtils.isEmpty(smc_pin_view.getText().toString()) && smc_pin_view.getText().toString().length() == 4) {
                            Analytics.logSelectContent(screenName, "CLICK", "GET PASSWORD COMPLETE");
                            this.submitSmcRequest(smartcardNo, smc_pin_view.getText().toString(), 1);
                        } else {
                            smc_pin_view.setError("Enter valid pin");
                        }
                    }
                } else {
                    it_smartcard_error.setError("Enter Smartcard!!");
                    Toast.makeText(this, "Enter smc", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_submit_register:
            case R.id.resend_register_otp:
                String userId;
                String smcNo;
                if (!TextUtils.isEmpty(et_register_smc.getText().toString()) && !TextUtils.isEmpty(it_register_user.getText().toString())) {
                    smcNo = et_register_smc.getText().toString();
                    // Same 11-character rewrite as in the password flow, and likewise only for the
                    // smartcard type.
                    if (selectedType == 3 && smcNo.length() == 11 && (smcNo.startsWith("4") || smcNo.startsWith("2"))) {
                        smcNo = smcNo.substring(0, 10) + "0";
                    }

                    userId = it_register_user.getText().toString();
                    // Errors from an earlier attempt are cleared once both fields are filled.
                    it_register_user_error.setError(null);
                    it_register_smc_error.setError(null);
                    if (this.step == 1) {
                        Analytics.logSelectContent(screenName, "CLICK", "NEW USER REGISTRATION");
                        // At step 1, two generated OTPs are sent. Any later step reads the PINs
                        // from mobile_update_pn and smc_update_pin, which belong to the
                        // update-mobile layout. That is why onRegisterResult also shows that
                        // layout.
                        this.submitRegistration(smcNo, userId, generateOtp(), generateOtp(), 0);
                    } else {
                        Analytics.logSelectContent(screenName, "CLICK", "NEW USER REGISTRATION COMPLETE");
                        this.submitRegistration(smcNo, userId, mobile_update_pn.getText().toString(), smc_update_pin.getText().toString(), 1);
                    }
                } else {
                    if (TextUtils.isEmpty(it_register_user.getText().toString())) {
                        it_register_user_error.setError("Enter valid user id");
                    }

                    if (TextUtils.isEmpty(et_register_smc.getText().toString())) {
                        it_register_smc_error.setError("Enter valid details");
                    }
                }
                break;
            case R.id.btn_submit_mobile:
            case R.id.resend_update_rmn:
                if (!TextUtils.isEmpty(et_update_mobile.getText().toString()) && !TextUtils.isEmpty(et_update_smc.getText().toString())) {
                    String mobileNo = et_update_mobile.getText().toString();
                    smcNo = et_update_smc.getText().toString();
                    // Unlike the other flows, this rewrite does not depend on selectedType,
                    // because this flow always sends the smartcard type.
                    if (smcNo.length() == 11 && (smcNo.startsWith("4") || smcNo.startsWith("2"))) {
                        smcNo = smcNo.substring(0, 10) + "0";
                    }
                    it_update_smc_error.setError(null);
                    it_update_mobile_error.setError(null);
                    if (this.step == 1) {
                        Analytics.logSelectContent(screenName, "CLICK", "UPDATE RMN");
                        // The new mobile number must be exactly 10 characters before the OTPs are
                        // requested.
                        if (mobileNo.length() != 10) {
                            it_update_mobile_error.setError("Enter valid mobile number");
                        } else {
                            this.submitMobileUpdate(smcNo, mobileNo, generateOtp(), generateOtp(), 0);
                        }
                    } else if (this.step == 2) {
                        // Both PINs must be exactly four characters. If both are wrong, only the
                        // mobile PIN gets an error.
                        if (mobile_update_pn.getText().toString().length() == 4 && smc_update_pin.getText().toString().length() == 4) {
                            Analytics.logSelectContent(screenName, "CLICK", "UPDATE RMN CONFIRM");
                            this.submitMobileUpdate(smcNo, mobileNo, mobile_update_pn.getText().toString(), smc_update_pin.getText().toString(), 1);
                        } else {
                            if (mobile_update_pn.getText().toString().length() != 4) {
                                mobile_update_pn.setError("Enter Valid PIN");
                            } else if (smc_update_pin.getText().toString().length() != 4) {
                                smc_update_pin.setError("Enter Valid PIN");
                            }
                        }
                    } else {
                        // This branch runs only when step is neither 1 nor 2.
                        if (TextUtils.isEmpty(et_update_mobile.getText().toString()) || et_update_mobile.getText().toString().length() != 10) {
                            it_update_mobile_error.setError("Enter Valid Mobile number");
                        }

                        if (TextUtils.isEmpty(et_update_smc.getText().toString())) {
                            it_update_smc_error.setError("Enter Valid Smartcard number");
                        }
                    }
                } else {
                    // Both errors are set whenever either field is empty, even if the other one is
                    // filled.
                    it_update_smc_error.setError("Enter valid Smartcard number");
                    it_update_mobile_error.setError("Enter mobile number");
                }
                break;
            case R.id.barcode_fogot_smc:
            case R.id.barcode_reg_smc:
            case R.id.barcode_updt_smc:
                // All three scan buttons start BarcodeActivity with request code 543, which
                // onActivityResult checks for.
                Intent intent = new Intent(this, BarcodeActivity.class);
                this.startActivityForResult(intent, 543);
        }

    }

    // Four-digit value in the range 1000..9999
    public final String generateOtp() {
        // nextInt(9000) yields 0 to 8999, and adding 1000 shifts that to four digits. For example,
        // 0 becomes "1000" and 8999 becomes "9999".
        SecureRandom random = new SecureRandom();
        int pin = random.nextInt(9000) + 1000;
        return String.valueOf(pin);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful scans with request code 543 are handled. If data is null or reading or
        // extracting the value throws, the catch shows a scan error toast.
        if (requestCode == 543 && RESULT_OK == resultCode) {
            try {
                String value = data.getStringExtra("VALUE");
                value = PaymentUtilsKt.extractSubscriberId(value);
                if (!TextUtils.isEmpty(value)) {
                    // The field filled depends on the flow. In flow 1, position 1 is the smartcard
                    // entry (key 3 after key 2). In flow 3, position 2 is the smartcard entry
                    // (keys 1, 2, 3). Selecting it runs the spinner listener, which sets
                    // selectedType and the length filter before the text is set.
                    switch (this.actionType) {
                        case 1:
                            this.spinner_get_password.setSelection(1, true);
                            this.et_forgot_smartcard.setText(value);
                            break;
                        case 2:
                            this.et_update_smc.setText(value);
                            break;
                        case 3:
                            this.spinner_register.setSelection(2, true);
                            this.et_register_smc.setText(value);
                    }
                } else {
                    Toast.makeText(this, "INVALID QR CODE", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "SCAN VALID SMARTCARD NUMBER", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.LEFT);
        setContentView(R.layout.activity_forgot);
        ButterKnife.bind(this);
        this.setSupportActionBar(this.profile_toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.viewModel = ViewModelProviders.of(this).get(ForgotViewModel.class);
        if (this.getIntent() != null) {
            this.change_user_title.setText(this.getIntent().getStringExtra("title"));
            // Flow 1 is used when the extra is absent.
            this.actionType = this.getIntent().getIntExtra("action_type", 1);
            this.labels.clear();
            // The smartcard submit button is disabled on entry in every flow.
            this.btn_submit_smc.setEnabled(false);
            if (this.actionType == 1) {
                this.tv_smc_resend.setText("Resend OTP?");
                this.layout_mobile_verify.setVisibility(View.GONE);
                this.layout_smc_verify_.setVisibility(View.VISIBLE);
                Analytics.firebaseAnalytics.setCurrentScreen(this, "GET PASSWORD", this.getLocalClassName());
                // The order of put calls does not affect the spinner, because SparseArray sorts by
                // key. The smartcard entry still ends up second.
                this.labels.put(3, "Smartcard(STBID/VC/SMC)");
                this.labels.put(2, "Registered Mobile Number");
                ArrayList passwordList = new ArrayList();

                // The list is built in key order, so each adapter position matches keyAt of the
                // same index.
                for (int i = 0; i < this.labels.size(); ++i) {
                    int key = this.labels.keyAt(i);
                    passwordList.add(this.labels.get(key));
                }
                ArrayAdapter spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, passwordList);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.spinner_get_password.setAdapter(spinnerAdapter);
                this.spinner_get_password.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        ForgotActivity.this.selectedType = ForgotActivity.this.labels.keyAt(position);
                        ForgotActivity.this.it_smartcard_error.setHint(StringHelper.newBuilder("Enter ").append(ForgotActivity.this.spinner_get_password.getSelectedItem().toString()).toString());
                        // Caps the input length by type: 1 gives 20, 2 gives 10, 3 or 4 give 20,
                        // and anything else gives 10. For example, picking the smartcard entry (3)
                        // allows 20 characters, and the mobile entry allows 10.
                        int smartcardLength = ForgotActivity.this.selectedType == 1 ? 20 : (ForgotActivity.this.selectedType == 2 ? 10 : (ForgotActivity.this.selectedType != 3 && ForgotActivity.this.selectedType != 4 ? 10 : 20));
                        ForgotActivity.this.et_forgot_smartcard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(smartcardLength)});
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // Falls back to the first key, which is 2 in this list.
                        ForgotActivity.this.selectedType = ForgotActivity.this.labels.keyAt(0);
                    }
                });
            } else if (this.actionType == 2) {
                // No spinner is set up here. The smartcard and mobile fields are read directly in
                // onSubmit.
                this.layout_mobile_verify.setVisibility(View.VISIBLE);
                this.layout_smc_verify_.setVisibility(View.GONE);
                Analytics.firebaseAnalytics.setCurrentScreen(this, "UPDATE RMN", this.getLocalClassName());
            } else {
                // Every action type other than 1 and 2 ends up here. The list has keys 1 to 3, so
                // position 0 is key 1.
                this.layout_register.setVisibility(View.VISIBLE);
                Analytics.firebaseAnalytics.setCurrentScreen(this, "REGISTRATION", this.getLocalClassName());
                this.labels.put(3, "Smartcard(STBID/VC/SMC)");
                this.labels.put(2, "Registered Mobile Number");
                this.labels.put(1, "Customer ID");

                ArrayList registerList = new ArrayList();

                for (int i = 0; i < this.labels.size(); ++i) {
                    int key = this.labels.keyAt(i);
                    registerList.add(this.labels.get(key));
                }
                ArrayAdapter registerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, registerList);
                registerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.spinner_register.setAdapter(registerAdapter);
                this.spinner_register.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        ForgotActivity.this.selectedType = ForgotActivity.this.labels.keyAt(position);
                        ForgotActivity.this.it_register_smc_error.setHint(StringHelper.newBuilder("Enter ").append(ForgotActivity.this.spinner_register.getSelectedItem().toString()).toString());
                        int smartcardLength = ForgotActivity.this.selectedType == 1 ? 20 : (ForgotActivity.this.selectedType == 2 ? 10 : (ForgotActivity.this.selectedType != 3 && ForgotActivity.this.selectedType != 4 ? 10 : 20));
                        ForgotActivity.this.et_register_smc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(smartcardLength)});
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // Falls back to the first key, which is 1 in this list.
                        ForgotActivity.this.selectedType = ForgotActivity.this.labels.keyAt(0);
                    }
                });
            }
        }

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
     * The actionType parameter shadows the field. 0 requests an OTP, and 1 confirms it and
     * attaches the otpToken saved by onSmcResult. The identifier is sent as both consIdentifier
     * and subscriptionId, and type comes from the current selectedType. initRepository must run
     * before repository is read. A new LiveData replaces the previous one and is observed here,
     * and the progress shown now is hidden by onSmcResult.
     */
    public final void submitSmcRequest(String smc, String smsOtp, int actionType) {
        OtpRequest otpRequest = new OtpRequest();
        otpRequest.clientRefSecKey = "CPortalV2";
        otpRequest.actionType = String.valueOf(actionType);
        otpRequest.consIdentifier = smc;
        otpRequest.smsOtp = smsOtp;
        otpRequest.type = String.valueOf(this.selectedType);
        otpRequest.subscriptionId = smc;
        if (actionType == 1) {
            otpRequest.authToken = SavedCredentials.otpToken;
        }

        this.viewModel.initRepository();
        ForgotViewModel model = this.viewModel;
        ApiClient client = model.repository;
        MutableLiveData<LoginResponse> data = new MutableLiveData<>();
        client.clientApi.changeUSer(AppHelper.encode(PaymentUtilsKt.toJson(otpRequest), 5)).enqueue(new ForgotPasswordCallback(client, data));
        model.stateLiveData = data;
        this.showProgress();
        this.viewModel.stateLiveData.observe(this, this::onSmcResult);
    }

    /**
     * Follows the same pattern as submitSmcRequest, but carries two OTPs and the new user id. The
     * confirm call (actionType 1) attaches the registrationToken saved by onRegisterResult, which
     * is stored apart from otpToken. The reply goes to onRegisterResult.
     */
    public final void submitRegistration(String smc, String userId, String otp, String osOtp, int actionType) {
        OtpRequest otpRequest = new OtpRequest();
        otpRequest.clientRefSecKey = "CMApp";
        otpRequest.actionType = String.valueOf(actionType);
        otpRequest.consIdentifier = smc;
        otpRequest.smsOtp = otp;
        otpRequest.osOtp = osOtp;
        otpRequest.newUserId = userId;
        otpRequest.type = String.valueOf(this.selectedType);
        if (actionType == 1) {
            otpRequest.authToken = SavedCredentials.registrationToken;
        }

        this.viewModel.initRepository();
        ForgotViewModel model = this.viewModel;
        ApiClient client = model.repository;
        MutableLiveData<LoginResponse> data = new MutableLiveData<>();
        client.clientApi.changeUSer(AppHelper.encode(PaymentUtilsKt.toJson(otpRequest), 8)).enqueue(new RegisterUserCallback(client, data));
        model.stateLiveData = data;
        this.showProgress();
        this.viewModel.stateLiveData.observe(this, this::onRegisterResult);
    }

    /**
     * Here the step parameter plays the role of actionType. The type is always "3", whatever the
     * spinners hold. Confirmation reuses otpToken, the same slot the password flow writes, and the
     * reply goes to onMobileUpdateResult.
     */
    public final void submitMobileUpdate(String smc, String mobileNo, String otp, String osOtp, int step) {
        OtpRequest otpRequest = new OtpRequest();
        otpRequest.clientRefSecKey = "CPortalV2";
        otpRequest.actionType = String.valueOf(step);
        otpRequest.consIdentifier = smc;
        otpRequest.smsOtp = otp;
        otpRequest.osOtp = osOtp;
        otpRequest.newRmn = mobileNo;
        otpRequest.type = "3";
        if (step == 1) {
            otpRequest.authToken = SavedCredentials.otpToken;
        }

        this.viewModel.initRepository();
        ForgotViewModel model = this.viewModel;
        ApiClient client = model.repository;
        MutableLiveData<LoginResponse> data = new MutableLiveData<>();
        client.clientApi.changeUSer(AppHelper.encode(PaymentUtilsKt.toJson(otpRequest), 7)).enqueue(new UpdateRmnCallback(client, data));
        model.stateLiveData = data;
        this.showProgress();
        this.viewModel.stateLiveData.observe(this, this::onMobileUpdateResult);
    }

    /**
     * Progress is hidden first, so a null reply still clears it. Success at step 1 locks both
     * fields so the confirmation uses the same values, saves the token, switches to step 2 and
     * shows the PIN inputs. Success at step 2 shows the final dialog. Any other status shows the
     * error and keeps the current step so the user can retry.
     */
    public void onMobileUpdateResult(LoginResponse response) {
        this.hideProgress();
        if (response != null) {
            if (response.statusCode == 200) {
                if (this.step == 1) {
                    this.et_update_mobile.setEnabled(false);
                    this.et_update_smc.setEnabled(false);
                    SavedCredentials.otpToken = response.token;
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show();
                    this.step = 2;
                    this.btn_submit_mobile.setText("Submit");
                    this.pin_layout_update_rmn.setVisibility(View.VISIBLE);
                } else if (this.step == 2) {
                    AppHelper.showSuccess(this, response.message, new UpdateRmnFinishListener(this));
                }
            } else {
                AppHelper.showError(this, response.message);
            }
        }

    }

    /**
     * Follows the same step logic as onMobileUpdateResult, but saves the token as
     * registrationToken. It also shows pin_layout_update_rmn, because step 2 of registration reads
     * its PINs from those views.
     */
    public void onRegisterResult(LoginResponse response) {
        this.hideProgress();
        Log.e("REG ", " RES  " + response);
        if (response != null) {
            if (response.statusCode == 200) {
                if (this.step == 1) {
                    this.et_register_smc.setEnabled(false);
                    this.it_register_user.setEnabled(false);
                    SavedCredentials.registrationToken = response.token;
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show();
                    this.step = 2;
                    this.btn_submit_register.setText("Submit");
                    this.pin_layout_register.setVisibility(View.VISIBLE);
                    this.pin_layout_update_rmn.setVisibility(View.VISIBLE);
                } else if (this.step == 2) {
                    AppHelper.showSuccess(this, response.message, new RegisterFinishListener(this));
                }
            } else {
                AppHelper.showError(this, response.message);
            }
        }

    }

    /**
     * Success at step 1 locks the identifier field, saves otpToken and relabels the button. The
     * same button then sends the PIN at step 2. Success at step 2 shows the final dialog handled
     * by ForgotFinishListener.
     */
    public void onSmcResult(LoginResponse response) {
        this.hideProgress();
        if (response != null) {
            if (response.statusCode == 200) {
                if (this.step == 1) {
                    this.et_forgot_smartcard.setEnabled(false);
                    SavedCredentials.otpToken = response.token;
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show();
                    this.step = 2;
                    this.btn_submit_smc.setText("Submit");
                } else if (this.step == 2) {
                    AppHelper.showSuccess(this, response.message, new  ForgotFinishListener(this));
                }
            } else {
                AppHelper.showError(this, response.message);
            }
        }

    }


}
