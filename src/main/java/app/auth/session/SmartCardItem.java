/*
 * Holds one smartcard record as Gson fills it from the login reply and lets it travel between
 * screens as a Parcelable. CREATOR rebuilds it through the Parcel constructor, which reads the six
 * strings and then the due amount in exactly the sequence writeToParcel writes them.
 */
package app.auth.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One smartcard of the logged-in subscriber, from the login reply's "subscriber" list. Parcel
 * fields are positional, so the constructor reads in the order writeToParcel writes.
 */
public class SmartCardItem implements Parcelable {

    @SerializedName("FLD_CUST_NAME")
    public String customerName;

    @SerializedName("FLD_SMC_NO")
    public String smartCardNumber;

    /**
     * "0" means active.
     */
    @SerializedName("FLD_SMC_STATUS")
    public String status;

    @SerializedName("FLD_CUST_ID")
    public String customerId;

    @SerializedName("FLD_RMN")
    public String rmn;

    @SerializedName("FLD_SMC_ID")
    public String smartcardId;

    @SerializedName("FLD_DUE_AMT")
    public double dueAmount;

    /**
     * Reads six strings and then a double. A field added to or moved in writeToParcel needs the
     * same change here, or every later value is read from the wrong offset.
     */
    public SmartCardItem(Parcel in) {
        customerName = in.readString();
        smartCardNumber = in.readString();
        status = in.readString();
        customerId = in.readString();
        rmn = in.readString();
        smartcardId = in.readString();
        // dueAmount is a primitive, so a card whose JSON lacks FLD_DUE_AMT keeps Java's default
        // 0.0 and parcels as 0.0.
        dueAmount = in.readDouble();
    }

    public static final Creator<SmartCardItem> CREATOR = new Creator<SmartCardItem>() {
        @Override
        public SmartCardItem createFromParcel(Parcel in) {
            return new SmartCardItem(in);
        }

        @Override
        public SmartCardItem[] newArray(int size) {
            return new SmartCardItem[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a string missing from the reply comes back as null after
        // the round trip.
        dest.writeString(customerName);
        dest.writeString(smartCardNumber);
        dest.writeString(status);
        dest.writeString(customerId);
        dest.writeString(rmn);
        dest.writeString(smartcardId);
        dest.writeDouble(dueAmount);
    }
}
