// Stand-in for the payment screen of the BillDesk SDK, which no registry here serves. No gateway is
// reached and nothing is paid. It reads the '|'-separated request in extra "msg" ([0] merchant id,
// [1] order reference, [3] amount), answers with a declined transaction for that order through the
// PaymentStatusCallback in extra "callback", and finishes. The status string has 15 fields:
// [0] merchant id, [1] order reference, [2] transaction reference, [4] amount, [13] date and
// [14] the auth status ("0399" declined); the others are "NA". Only a test, by setting
// approveNext, makes the next payment report success ("0300").
package com.billdesk.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class PaymentOptions extends Activity {

    /** Set only by tests: the next payment is reported paid. Cleared when used. */
    public static boolean approveNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String msg = getIntent().getStringExtra("msg");
        PaymentStatusCallback callback = getIntent().getParcelableExtra("callback");
        boolean paid = approveNext;
        approveNext = false;

        String[] request = msg == null ? new String[0] : msg.split("\\|");
        Date now = new Date();
        String[] status = new String[15];
        Arrays.fill(status, "NA");
        status[0] = field(request, 0);
        status[1] = field(request, 1);
        status[2] = new SimpleDateFormat("yyMMddHHmmssSSS", Locale.US).format(now);
        status[4] = field(request, 3);
        status[13] = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(now);
        status[14] = paid ? "0300" : "0399";

        if (callback != null) {
            callback.paymentStatus(TextUtils.join("|", status), this);
        }
        finish();
    }

    private static String field(String[] parts, int index) {
        return index < parts.length && !parts[index].isEmpty() ? parts[index] : "NA";
    }
}
