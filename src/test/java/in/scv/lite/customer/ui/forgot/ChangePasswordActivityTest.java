/*
 * Signs in with a smartcard number, goes from home through the settings icon to the profile and on
 * to ChangePasswordActivity, and changes the password. A missing new password is refused with a
 * field error. A filled form shows a success dialog whose confirm button closes the screen, and a
 * fresh login with the new password then reaches MainActivity.
 */
package in.scv.lite.customer.ui.forgot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.scv.lite.customer.BackendTestBase;
import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.main.MainActivity;
import in.scv.lite.customer.ui.userinfo.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home -> profile -> change password (request 6); the new password then signs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends BackendTestBase {

    @Test
    public void changePassword() {
        MainActivity home = open(logIn(0, "21004500120", "ravi@123"));
        // The settings icon is tapped only once home has its customerInfo.
        waitFor(() -> home.customerInfo != null);
        home.findViewById(R.id.img_user_settings).performClick();
        UserInfoActivity profile = open(nextStarted());
        profile.tv_change_password.performClick();
        ChangePasswordActivity screen = open(nextStarted());

        screen.et_current_pwd.setText("ravi@123");
        screen.findViewById(R.id.btn_reset_password).performClick();
        assertEquals("Enter new Password", screen.et_new_password.getError().toString());
        waitFor(() -> true);

        screen.et_new_password.setText("ravi@456");
        // Remembering the dialog shown before the click makes the wait end only when a newer
        // dialog appears.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_reset_password).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog.getAlertType());
        assertEquals("Password changed", dialog.getContentText());
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // Confirming the dialog finishes the screen at once, with no looper idle in between.
        assertTrue(screen.isFinishing());
        // The new password must now sign in, which shows the change reached the backend.
        assertEquals(MainActivity.class.getName(), logIn(0, "21004500120", "ravi@456").getComponent().getClassName());
    }
}
