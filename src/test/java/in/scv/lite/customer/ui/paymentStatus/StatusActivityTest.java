/*
 * Robolectric tests for the payment status screen as each gateway opens it. paytm builds the
 * intent that the Paytm path sends, with a response bundle and mode "PAYTM". billDesk passes a
 * pipe-delimited string to BillDeskCallback and opens the screen that the callback starts.
 * assertShown checks the status word, icon, amount, transaction id and description together for
 * each reply code tried.
 */
package in.scv.lite.customer.ui.paymentStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.core.customer.feature.billdesk.BillDeskCallback;

import in.scv.lite.customer.BackendTestBase;
import in.scv.lite.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The status screen after a Paytm or a BillDesk payment. */
@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest extends BackendTestBase {

    /** The screen as Home and Scan & Pay open it after Paytm: "mode" and the gateway's bundle. */
    static StatusActivity paytm(String respCode, String bankTxnId, String amount, String date) {
        // ORDERID is fixed; only the fields the tests vary are parameters, and null is passed
        // straight into the bundle.
        Bundle response = new Bundle();
        response.putString("ORDERID", "LCV10001");
        response.putString("RESPCODE", respCode);
        response.putString("BANKTXNID", bankTxnId);
        response.putString("TXNAMOUNT", amount);
        response.putString("TXNDATE", date);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("mode", "PAYTM");
        return open(intent);
    }

    /** The screen as BillDesk's callback opens it with the '|' status string. */
    static StatusActivity billDesk(String status) {
        // BillDeskCallback needs an activity to start the next screen from, so a plain set-up
        // Activity stands in as the payment screen.
        Activity payment = Robolectric.buildActivity(Activity.class).setup().get();
        new BillDeskCallback().paymentStatus(status, payment);
        return open(nextStarted());
    }

    /**
     * The string has 23 '|' fields: the transaction id is field 2, the amount field 4, the date
     * field 13 and the reply code field 14, counting from 0.
     */
    static String billDeskStatus(String txnId, String amount, String date, String code) {
        return "LCV0501|LCV10001|" + txnId + "|NA|" + amount + "|NA|NA|INR|NA|R|lcv0501|NA|NA|" + date + "|" + code
                + "|21004500120|100101|9876543210|NA|NA|NA|NA|CHK";
    }

    static void assertShown(StatusActivity screen, String status, int icon, String amount, String id, String text) {
        assertEquals(status, screen.status_payment.getText().toString());
        // Two loads of the same drawable are different objects, so their ConstantState is compared
        // instead.
        assertEquals(screen.getDrawable(icon).getConstantState(), screen.payment_icon.getDrawable().getConstantState());
        // The amount is shown after the rupee string with two decimals, for example "150" becomes
        // "150.00" and "99.5" becomes "99.50".
        assertEquals(screen.getString(R.string.rupee) + amount, screen.amount_id.getText().toString());
        assertEquals(id, screen.trans_id.getText().toString());
        assertEquals(text, screen.payment_desc.getText().toString());
    }

    @Test
    public void paymentStatus() {
        // Paytm code "01" is expected to show SUCCESS with the tick, the bank transaction id and
        // the gateway's own date.
        StatusActivity paid = paytm("01", "BK778812", "150", "2024-03-01 10:20:30");
        assertShown(paid, "SUCCESS", R.drawable.payment_status_tick, "150.00", "BK778812", "Payment Success!!");
        assertEquals("2024-03-01 10:20:30", paid.datetime_id.getText().toString());

        StatusActivity failed = billDesk(billDeskStatus("TXN4455", "350.00", "01-03-2024 10:20:30", "0399"));
        assertShown(failed, "Failure", R.drawable.payment_status_cancel, "350.00", "TXN4455",
                "Invalid Authentication at Bank");
        assertEquals("01-03-2024 10:20:30", failed.datetime_id.getText().toString());
    }

    /** The other branches: pending, no bank id, no date, a BillDesk success and short strings. */
    @Test
    public void parsesBothGatewayReplies() {
        // An empty bank id shows "-", and an empty date still leaves the date field non-empty.
        StatusActivity pending = paytm("402", "", "99.5", "");
        assertShown(pending, "PENDING", R.drawable.payment_status_pending, "99.50", "-",
                "Looks like the payment is not complete. Please wait while we confirm the status with your bank.");
        assertFalse(pending.datetime_id.getText().toString().isEmpty());
        // null bank id and date behave like empty ones, and code "334" is expected to map to
        // "Invalid Order ID".
        assertShown(paytm("334", null, "10", null), "Failure", R.drawable.payment_status_cancel, "10.00", "-",
                "Invalid Order ID");

        assertShown(billDesk(billDeskStatus("TXN1", "1", "d", "0300")), "SUCCESS", R.drawable.payment_status_tick,
                "1.00", "TXN1", "Payment Success!!");
        // The BillDesk pending word is "Pending", while the Paytm one is "PENDING".
        assertShown(billDesk(billDeskStatus("TXN2", "2", "d", "0002")), "Pending", R.drawable.payment_status_pending,
                "2.00", "TXN2", "BillDesk is waiting for Response from Bank");
        // With only 5 fields neither the code nor a formatted amount is shown, so both stay empty
        // and no exception ends the test.
        StatusActivity shortString = billDesk("LCV0501|LCV10001|TXN3|NA|5.00");
        assertEquals("", shortString.status_payment.getText().toString());
        assertEquals("", shortString.amount_id.getText().toString());
        // Twelve fields reach neither field 13 nor field 14, so the status stays empty.
        StatusActivity noCode = billDesk("LCV0501|LCV10001|TXN4|NA|5.00|NA|NA|INR|NA|R|lcv0501|NA");
        assertEquals("", noCode.status_payment.getText().toString());
    }
}
