package in.scv.lite.customer.ui.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import in.scv.lite.customer.BackendTestBase;
import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.main.MainActivity;
import in.scv.lite.customer.ui.main.MainActivityTest;
import in.scv.lite.customer.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile, opened from Home's settings button. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends BackendTestBase {

    @Test
    public void profileShowsCustomerAndOperatorSharesCallsAndLogsOut() throws Exception {
        MainActivity home = MainActivityTest.home(0, "21004500120", "ravi@123");
        home.findViewById(R.id.img_user_settings).performClick();
        UserInfoActivity profile = open(nextStarted());
        assertEquals("R", profile.tv_user_title.getText().toString());
        assertEquals("Ravi Kumar", profile.tv_user_name.getText().toString());
        assertEquals("100101", profile.tv_user_id.getText().toString());
        assertEquals("4 Temple Street, Madurai, Tamil Nadu - 625002", profile.tv_user_address.getText().toString());
        assertEquals("625002", profile.tv_user_pincode.getText().toString());
        assertEquals("Suresh Babu", profile.opr_name.getText().toString());
        assertEquals("CC0501", profile.opr_ccode.getText().toString());
        assertEquals("501", profile.opr_cust_id.getText().toString());
        assertEquals("care@lakshmicable.example", profile.opr_email.getText().toString());
        assertEquals("12 Market Road", profile.opr_address.getText().toString());
        assertEquals("919800011122", profile.opr_mobile.getText().toString());

        profile.findViewById(R.id.btn_submit_smc).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("\nCustomer Name:Ravi Kumar\nCustomer ID:100101\nSMC:21004500120\nPack Details:Family SD Pack",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        profile.findViewById(R.id.btn_submit_mobile).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+919800011122", dial.getDataString());

        profile.findViewById(R.id.btn_logout).performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(profile.getSharedPreferences("SCV_CUSTOMER", 0).contains("USER_LOGGED"));
    }
}
