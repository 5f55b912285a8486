/*
 * Shows a read-only profile. onCreate binds the views, reports the screen to Analytics and sets up
 * the toolbar with an up arrow. It then copies the customer and operator Parcelables from the
 * starting Intent into the text views, so both extras must be present. onOptionsItemSelected
 * routes the up arrow to Back.
 */
package in.scv.lite.customer.ui.userinfo;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.analytics.Analytics;
import app.customer.data.CustomerDetails;
import app.customer.data.OperatorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.scv.lite.customer.R;
import in.scv.lite.customer.base.BaseActivity;

/**
 * Profile screen: the customer ("user_info") and their operator ("opr_info") as Home passes them.
 * The buttons are wired by UserInfoActivityBinding.
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Screen name passed to Firebase Analytics in onCreate.
     */
    public String analytics = "PROFILE";

    @BindView(R.id.profile_toolbar)
    public Toolbar profile_toolbar;
    @BindView(R.id.tv_user_title)
    public AppCompatTextView tv_user_title;
    @BindView(R.id.tv_user_name)
    public AppCompatTextView tv_user_name;
    @BindView(R.id.tv_user_id)
    public AppCompatTextView tv_user_id;
    @BindView(R.id.tv_user_address)
    public AppCompatTextView tv_user_address;
    @BindView(R.id.tv_user_pincode)
    public AppCompatTextView tv_user_pincode;
    @BindView(R.id.tv_opr_cc_code)
    public AppCompatTextView opr_ccode;
    @BindView(R.id.tv_opr_cust_id)
    public AppCompatTextView opr_cust_id;
    @BindView(R.id.tv_opr_email)
    public AppCompatTextView opr_email;
    @BindView(R.id.tv_opr_address)
    public AppCompatTextView opr_address;
    @BindView(R.id.tv_opr_mobile)
    public AppCompatTextView opr_mobile;
    @BindView(R.id.tv_opr_name)
    public AppCompatTextView opr_name;
    @BindView(R.id.tv_change_password)
    public AppCompatTextView tv_change_password;

    public CustomerDetails customer;
    public OperatorInfo operator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Must follow setContentView, so the @BindView fields are found in the inflated layout.
        ButterKnife.bind(this);
        // Analytics.firebaseAnalytics is set by Analytics.init in GlobalApplication.onCreate,
        // which runs before any screen.
        Analytics.firebaseAnalytics.setCurrentScreen(this, analytics, getLocalClassName());

        setSupportActionBar(profile_toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        customer = getIntent().getParcelableExtra("user_info");
        operator = getIntent().getParcelableExtra("opr_info");

        // The title shows the first letter of the name, like the operator's initial on Home.
        if (customer.custName != null && !customer.custName.isEmpty()) {
            // Example: a name starting with "K" shows "K". A null or empty name leaves the title
            // as the layout set it.
            tv_user_title.setText(String.valueOf(customer.custName.charAt(0)));
        }
        tv_user_name.setText(customer.custName);
        // String.valueOf turns the id into text; setText given an int would otherwise treat the
        // number as a string resource id.
        tv_user_id.setText(String.valueOf(customer.recordId));
        tv_user_address.setText(customer.fullAddress);
        // setText accepts null, so a missing field shows as an empty view.
        tv_user_pincode.setText(customer.pincode);

        opr_name.setText(operator.name);
        opr_ccode.setText(operator.ccCode);
        opr_cust_id.setText(String.valueOf(operator.recordId));
        opr_email.setText(operator.emailId);
        opr_address.setText(operator.address);
        opr_mobile.setText(operator.mobile);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // super still runs after onBackPressed, so the base class sees every menu item.
        return super.onOptionsItemSelected(item);
    }
}
