/*
 * Receives BillDesk's payment result and forwards it to StatusActivity. Because it is Parcelable,
 * it can ride inside an Intent, and CREATOR recreates it from its empty parcel through the Parcel
 * constructor.
 */
package app.core.customer.feature.billdesk;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.billdesk.sdk.PaymentStatusCallback;

import in.scv.lite.customer.ui.paymentStatus.StatusActivity;

/**
 * Handed to BillDesk's PaymentOptions as extra "callback". It carries no state, so the parcel is
 * empty.
 */
public class BillDeskCallback implements PaymentStatusCallback {

    public BillDeskCallback() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing.
     */
    public BillDeskCallback(Parcel in) {
    }

    /**
     * Opens the status screen with BillDesk's '|'-separated status string.
     */
    @Override
    public void paymentStatus(String status, Activity activity) {
        // The screen is started from the activity BillDesk passes in, so no Context has to be kept
        // in this object.
        Intent intent = new Intent(activity, StatusActivity.class);
        // The raw string is passed on unparsed; StatusActivity reads it under the key "status".
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    public static final Creator<BillDeskCallback> CREATOR = new Creator<BillDeskCallback>() {
        @Override
        public BillDeskCallback createFromParcel(Parcel in) {
            return new BillDeskCallback(in);
        }

        @Override
        public BillDeskCallback[] newArray(int size) {
            return new BillDeskCallback[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
