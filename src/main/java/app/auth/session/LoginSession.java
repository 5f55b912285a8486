/*
 * Holds a session reply that Gson maps from JSON, with a token, flags, reseller and customer
 * identifiers and a subscriber list, and makes it Parcelable so it can pass between Android
 * components. Reading and writing walk the fields in one fixed order, so a new field must go in at
 * the same position on both sides.
 */
package app.auth.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginSession implements Parcelable
{

    @SerializedName("status")
    public Integer statusCode;

    @SerializedName("message")
    public String message;

    @SerializedName("accessToken")
    public String accessToken;

    @SerializedName("tokenType")
    public String tokenType;

    @SerializedName("cc_Logo")
    public String ccLogo;

    @SerializedName("FLD_LCO_PG")
    public boolean lcoPg;

    @SerializedName("FLD_EASY_RSLR_ID")
    public String easyResellerId;

    @SerializedName("FLD_EASY_CUST_ID")
    public String easyCustomerId;

    @SerializedName("subscriber")
    public List<SmartCardItem> subscribers;

    /**
     * Each step mirrors writeToParcel: a presence byte and then an int for statusCode, the strings
     * in the order they were written, and lcoPg taken from a single byte where any nonzero value
     * means true.
     */
    public LoginSession(Parcel in) {
        if (in.readByte() == 0) {
            statusCode = null;
        } else {
            statusCode = in.readInt();
        }
        message = in.readString();
        accessToken = in.readString();
        tokenType = in.readString();
        ccLogo = in.readString();
        lcoPg = in.readByte() != 0;
        easyResellerId = in.readString();
        easyCustomerId = in.readString();
        subscribers = in.createTypedArrayList(SmartCardItem.CREATOR);
    }

    public static final Creator<LoginSession> CREATOR = new Creator<LoginSession>() {
        @Override
        public LoginSession createFromParcel(Parcel in) {
            return new LoginSession(in);
        }

        @Override
        public LoginSession[] newArray(int size) {
            return new LoginSession[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (statusCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(statusCode);
        }
        dest.writeString(message);
        dest.writeString(accessToken);
        dest.writeString(tokenType);
        dest.writeString(ccLogo);
        // A primitive boolean cannot be null, so it is stored as one byte, 1 for true and 0 for
        // false, with no presence flag.
        dest.writeByte((byte) (lcoPg ? 1 : 0));
        dest.writeString(easyResellerId);
        dest.writeString(easyCustomerId);
        dest.writeTypedList(subscribers);
    }
}
