/*
 * Opens ForgotActivity from each of Login's three buttons and runs its two-step OTP flows against
 * the local backend: getting the password, updating the registered mobile and registering a user
 * id. Step one makes the backend write OTP messages to its outbox and turns the button into
 * Submit. Step two submits the OTP and ends in a SweetAlertDialog whose confirm button finishes
 * the screen. The helpers check the intent's action_type, click and wait for the progress dialog
 * to close, and read the newest OTP for a channel from the outbox.
 */
package in.scv.lite.customer.ui.forgot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.scv.lite.customer.BackendTestBase;
import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.login.LoginActivity;
import in.scv.lite.customer.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The three OTP flows that Login's buttons open in ForgotActivity. */
@RunWith(RobolectricTestRunner.class)
public class ForgotActivityTest extends BackendTestBase {

    /** Login's button -> ForgotActivity with its action_type. */
    ForgotActivity openFromLogin(int button, int actionType) {
        // The expected action_type is compared with getIntExtra's default of 0, so a missing extra
        // fails the check.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(button).performClick();
        Intent intent = nextStarted();
        assertEquals(actionType, intent.getIntExtra("action_type", 0));
        return open(intent);
    }

    /** Clicks and waits for the reply the progress dialog stands for. */
    static void submit(ForgotActivity screen, View button) {
        // performClick would still fire on a hidden or disabled view, so this keeps the test to
        // what a user could tap.
        assertTrue(button.isShown() && button.isEnabled());
        // the PINs of step 2 must be where the user can type them
        assertTrue(screen.step == 1 || screen.smc_pin_view.isShown() || screen.smc_update_pin.isShown());
        button.performClick();
        // The wait needs the progress dialog to be created and then dismissed; a click that shows
        // no dialog times out after 20 s.
        waitFor(() -> screen.progressDialog != null && !screen.progressDialog.isShowing());
    }

    static SweetAlertDialog dialog() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The last OTP the stand-in delivered on a channel ("SMS" or "OSD"). */
    String otp(String channel) {
        // Scans from the newest line back, so after several sends the latest OTP wins. The OTP is
        // the line's last four characters: "SMS to 9876543210: Your OTP is 1234" gives 1234.
        for (int i = backend.outbox.size() - 1; ; i--) {
            String line = backend.outbox.get(i);
            if (line.startsWith(channel)) return line.substring(line.length() - 4);
        }
    }

    @Test
    public void getPasswordByOtp() {
        ForgotActivity screen = openFromLogin(R.id.btn_login_forgot, 1);
        assertEquals(View.VISIBLE, screen.layout_smc_verify_.getVisibility());
        // position 0 is the registered mobile; a 9-digit number is refused before any request
        screen.spinner_get_password.setSelection(0);
        waitFor(() -> true);
        screen.et_forgot_smartcard.setText("987654321");
        screen.btn_submit_smc.performClick();
        assertEquals("Enter valid mobile number", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.outbox.isEmpty());
        waitFor(() -> true);

        screen.et_forgot_smartcard.setText("9876543210");
        submit(screen, screen.btn_submit_smc);
        // The first outbox line is the OTP SMS to the number typed, and the button then reads
        // Submit for step two.
        assertEquals("SMS to 9876543210: Your OTP is " + otp("SMS"), backend.outbox.get(0));
        assertEquals("Submit", screen.btn_submit_smc.getText().toString());

        String pin = otp("SMS");
        // Picks 1001 when the real OTP is 1000 and 1000 otherwise, so the entry is always wrong.
        screen.smc_pin_view.setText(pin.equals("1000") ? "1001" : "1000");
        submit(screen, screen.btn_submit_smc);
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog().getAlertType());
        assertEquals("Invalid OTP", dialog().getContentText());

        screen.smc_pin_view.setText(pin);
        submit(screen, screen.btn_submit_smc);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog().getAlertType());
        assertEquals("Password sent to your registered mobile", dialog().getContentText());
        // After success the password goes out as a second SMS line in the outbox.
        assertEquals("SMS to 9876543210: Your password is ravi@123", backend.outbox.get(1));
        dialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void updateMobileByOtp() {
        ForgotActivity screen = openFromLogin(R.id.btn_login_rmnupdate, 2);
        assertEquals(View.VISIBLE, screen.layout_mobile_verify.getVisibility());
        screen.et_update_smc.setText("21004500120");
        // Eight digits fail the check with an error on the mobile field's layout, and nothing
        // reaches the outbox.
        screen.et_update_mobile.setText("90000123");
        screen.btn_submit_mobile.performClick();
        assertEquals("Enter valid mobile number", screen.it_update_mobile_error.getError().toString());
        assertTrue(backend.outbox.isEmpty());
        waitFor(() -> true);

        screen.et_update_mobile.setText("9000012345");
        submit(screen, screen.btn_submit_mobile);
        assertEquals("Submit", screen.btn_submit_mobile.getText().toString());
        // This flow needs both OTPs: the SMS one goes in mobile_update_pn and the OSD one in
        // smc_update_pin.
        screen.mobile_update_pn.setText(otp("SMS"));
        screen.smc_update_pin.setText(otp("OSD"));
        submit(screen, screen.btn_submit_mobile);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog().getAlertType());
        assertEquals("Registered mobile updated to 9000012345", dialog().getContentText());
        dialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());
        // A mobile-number login, position 1, with the new number shows the update was stored.
        assertEquals(MainActivity.class.getName(), logIn(1, "9000012345", "ravi@123").getComponent().getClassName());
    }

    @Test
    public void registerByOtp() {
        ForgotActivity screen = openFromLogin(R.id.btn_login_register, 3);
        assertEquals(View.VISIBLE, screen.layout_register.getVisibility());
        // positions: 0 customer id, 1 mobile, 2 smartcard
        screen.spinner_register.setSelection(2);
        waitFor(() -> true);
        screen.et_register_smc.setText("40012345670");
        screen.btn_submit_register.performClick();
        // With the user id empty the form is refused even though the smartcard is filled.
        assertEquals("Enter valid user id", screen.it_register_user_error.getError().toString());
        waitFor(() -> true);

        screen.it_register_user.setText("meena2");
        submit(screen, screen.btn_submit_register);
        // The OSD OTP to the smartcard is the second outbox line; an SMS OTP is also sent, as read
        // next.
        assertEquals("OSD to 40012345670: Your OTP is " + otp("OSD"), backend.outbox.get(1));
        screen.mobile_update_pn.setText(otp("SMS"));
        screen.smc_update_pin.setText(otp("OSD"));
        submit(screen, screen.btn_submit_register);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog().getAlertType());
        dialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());
        // Signing in by user id, position 3, with the new id shows the registration was stored.
        assertEquals(MainActivity.class.getName(), logIn(3, "meena2", "meena@123").getComponent().getClassName());
    }
}
