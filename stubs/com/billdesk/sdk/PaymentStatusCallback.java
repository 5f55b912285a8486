// Stand-in for the status callback of the BillDesk SDK, which no registry here serves. The app
// hands an implementation to PaymentOptions as extra "callback"; the payment's '|'-separated
// status string comes back through paymentStatus.
package com.billdesk.sdk;

import android.app.Activity;
import android.os.Parcelable;

public interface PaymentStatusCallback extends Parcelable {

    void paymentStatus(String status, Activity activity);
}
