/*
 * Drives LoginActivity against the local backend. Its tests cover field validation and a wrong
 * password, a mobile login that hands MainActivity a LoginSession, prefilling and scanning the
 * login name, and scan-and-pay through a payment SDK screen to StatusActivity. They also cover the
 * in-app update prompt via a shadowed AppUpdateManagerFactory and the press-back-twice exit. The
 * helpers fill the spinner and fields and tap submit, and they feed a scanned code back as the
 * result of the BarcodeActivity a scan button starts. Every step waits through
 * BackendTestBase.waitFor, so network replies are handled before the next assertion.
 */
package in.scv.lite.customer.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.auth.session.LoginSession;
import app.network.callback.SavedCredentials;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.billdesk.sdk.PaymentOptions;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.paytm.pgsdk.PaytmPGActivity;

import in.scv.lite.customer.BackendTestBase;
import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.barcode.BarcodeActivity;
import in.scv.lite.customer.ui.main.MainActivity;
import in.scv.lite.customer.ui.paymentStatus.StatusActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTestBase {

    static LoginActivity openLogin() {
        return open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Picks the id type, types name and password and taps Login. */
    static void submit(LoginActivity login, int type, String name, String password) {
        // Idling after the selection lets the spinner's callback run before the fields are filled,
        // so anything it does to the fields happens first.
        login.sp_login_spinner.setSelection(type);
        waitFor(() -> true);
        login.et_login_cust_name.setText(name);
        login.et_login_cust_password.setText(password);
        login.findViewById(R.id.btn_login_submit).performClick();
    }

    /** Logs in with the smartcard and returns the Home intent. */
    public static Intent login(String smartcard, String password) {
        // Position 0 is the smartcard id type.
        submit(openLogin(), 0, smartcard, password);
        return nextStarted();
    }

    /** Taps a scan button, scans the code on the scanner it opens and hands the result back. */
    static void scan(LoginActivity login, int button, String code) {
        login.findViewById(button).performClick();
        Intent request = nextStarted();
        BarcodeActivity scanner = open(request);
        scanner.barcodeCapture.onScanned(code);
        // Hands the scanner's result code and intent back to Login as if the system returned them,
        // then idles so Login applies the result.
        shadowOf(login).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitFor(() -> true);
    }

    public static String latestAlert(int type) {
        // Waits until the newest dialog is a SweetAlertDialog of the wanted type, so an earlier
        // progress or alert dialog cannot end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == type);
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    @Test
    public void loginOpensHomeWithTheSubscriberList() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.btn_login_submit).performClick();
        assertEquals("Enter valid details", login.ti_login_cust_name.getError());
        assertEquals("Enter password", login.ti_login_cust_pasword.getError());

        submit(login, 3, "ravikumar", "ravi@12");
        // Position 3 is the user id type; the wrong password comes back as an error alert.
        assertEquals("Invalid password", latestAlert(SweetAlertDialog.ERROR_TYPE));

        submit(login, 1, "9876543210", "ravi@123");
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The subscribers linked to the mobile number arrive in order inside the LoginSession
        // extra.
        LoginSession session = home.getParcelableExtra("SUBSCRIBER_LIST");
        assertEquals(2, session.subscribers.size());
        assertEquals("Ravi Kumar", session.subscribers.get(0).customerName);
        assertEquals("21004500120", session.subscribers.get(0).smartCardNumber);
        assertEquals("21004500230", session.subscribers.get(1).smartCardNumber);
        // The token the app keeps in SavedCredentials must be one the backend issued for 100101.
        assertEquals("100101", backend.tokens.get(SavedCredentials.accessToken));
        assertTrue(login.isFinishing());
    }

    @Test
    public void savedNameIsPrefilledAndAScanFillsTheName() {
        assertEquals("", openLogin().et_login_cust_name.getText().toString());
        // The prefilled name is 40012345670, not the 40012345679 typed: the last digit comes back
        // as 0, as normalizeMobileNumber does for eleven-digit numbers starting with 4.
        open(login("40012345679", "meena@123"));
        LoginActivity login = openLogin();
        assertEquals("40012345670", login.et_login_cust_name.getText().toString());

        login.sp_login_spinner.setSelection(2);
        // The scanned 21004500129 fills 21004500120 and sets the spinner back to position 0, even
        // though position 2 was selected.
        scan(login, R.id.barcode_smc, "NAME:RAVI KUMAR,STBID:21004500129");
        assertEquals("21004500120", login.et_login_cust_name.getText().toString());
        assertEquals(0, login.sp_login_spinner.getSelectedItemPosition());
        // Text with no id gives a toast and leaves the name as it was.
        scan(login, R.id.barcode_smc, "HELLO");
        assertEquals("INVALID QR CODE", ShadowToast.getTextOfLatestToast());
        assertEquals("21004500120", login.et_login_cust_name.getText().toString());
    }

    @Test
    public void scanAndPayEndsOnTheUnpaidStatus() {
        LoginActivity login = openLogin();
        scan(login, R.id.scan_pay, "https://pay.example/q?x=1");
        assertEquals("INVALID QR CODE", ShadowToast.getTextOfLatestToast());

        // BillDesk (Ravi): the SDK's status string reaches the status screen
        scan(login, R.id.scan_pay, "STBID:21004500120");
        // The next two started screens are the SDK's PaymentOptions and then StatusActivity, which
        // must show Failure and the amount due.
        assertTrue(open(nextStarted()) instanceof PaymentOptions);
        StatusActivity status = open(nextStarted());
        assertEquals("Failure", status.status_payment.getText().toString());
        assertEquals("₹350.00", status.amount_id.getText().toString());

        // Paytm (Meena): the declined transaction is sent back to the backend, then shown
        scan(login, R.id.scan_pay, "STBID:40012345670");
        assertTrue(open(nextStarted()) instanceof PaytmPGActivity);
        status = open(nextStarted());
        assertEquals("Failure", status.status_payment.getText().toString());
        assertEquals("₹499.00", status.amount_id.getText().toString());
        // The ORDERID from the response bundle handed to the status screen is looked up in the
        // backend's payment_history rows, whose FLD_STATUS must read FAILED.
        String order = status.getIntent().getBundleExtra("response").getString("ORDERID");
        assertEquals("FAILED", backend.find("payment_history", "FLD_PAY_MODE_REF_ID", order)
                .get("FLD_STATUS").getAsString());
    }

    /** The Play Store, as the app-update library's fake of it. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayStore {
        /**
         * Set by a test before Login opens; create hands it to whatever asks the factory.
         */
        static FakeAppUpdateManager fake;

        /**
         * Stands in for AppUpdateManagerFactory.create while this shadow is active, so Login gets
         * the fake manager.
         */
        @Implementation
        protected static AppUpdateManager create(Context context) {
            return fake;
        }
    }

    /**
     * The shadow only takes effect because the Config line also instruments the update library's
     * package.
     */
    @Test
    @Config(shadows = PlayStore.class, instrumentedPackages = "com.google.android.play.core.appupdate")
    public void playUpdateIsStartedThenCompleted() {
        FakeAppUpdateManager store = PlayStore.fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // With no update available, Login shows no confirmation dialog.
        store.setUpdateNotAvailable();
        openLogin();
        waitFor(() -> true);
        assertFalse(store.isConfirmationDialogVisible());

        // With a flexible update available, Login asks and the fake user accepts. Once the
        // download completes, a newly opened Login must show the install splash, and signing in
        // must still work.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        openLogin();
        waitFor(store::isConfirmationDialogVisible);
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        LoginActivity login = openLogin();
        waitFor(store::isInstallSplashScreenVisible);
        submit(login, 0, "21004500120", "ravi@123");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backTwiceExitsLoginAndHome() {
        MainActivity home = open(login("21004500120", "ravi@123"));
        waitFor(() -> home.customerInfo != null);
        // The same checks run first on a new Login screen and then on home.
        for (Activity screen : new Activity[] {openLogin(), home}) {
            screen.onBackPressed();
            assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
            // The looper is advanced by 2001 ms after the first press. The next press counts as a
            // new first press, so only the third press, right after the second, finishes the
            // screen.
            ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }
}
