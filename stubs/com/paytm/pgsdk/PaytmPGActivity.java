// Stand-in for the payment screen of the Paytm PG SDK, which no registry here serves. No gateway is
// reached and nothing is paid: the screen answers every order with a declined transaction for that
// order's ORDER_ID and TXN_AMOUNT, hands the response to the callback's h(Bundle), ends the payment
// session and finishes. Only a test, by setting approveNext, makes the next order report a payment.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

import d.i.a.c_2;
import d.i.a.d_2;
import d.i.a.p;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PaytmPGActivity extends Activity {

    /** Set only by tests: the next order is reported paid. Cleared when used. */
    public static boolean approveNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle parameters = getIntent().getBundleExtra("Parameters");
        if (parameters == null) {
            parameters = new Bundle();
        }
        boolean paid = approveNext;
        approveNext = false;

        Date now = new Date();
        Bundle response = new Bundle();
        response.putString("MID", getIntent().getStringExtra("mid"));
        response.putString("ORDERID", parameters.getString("ORDER_ID"));
        response.putString("TXNAMOUNT", parameters.getString("TXN_AMOUNT"));
        response.putString("CURRENCY", "INR");
        response.putString("TXNID", new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(now));
        response.putString("BANKTXNID", "");
        response.putString("TXNDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
        if (paid) {
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("RESPCODE", "01");
            response.putString("RESPMSG", "Txn Success");
        } else {
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("RESPCODE", "227");
            response.putString("RESPMSG", "Payment declined by the bank");
        }

        d_2 callback = p.a().a;
        c_2.a().d();
        if (callback != null) {
            callback.h(response);
        }
        finish();
    }
}
