/*
 * Holds one operator entry that Gson maps from JSON, with an id and contact and address strings,
 * and makes it Parcelable so it can pass between Android components. The Parcel constructor and
 * writeToParcel handle the fields in the same fixed order. Only recordId needs special handling,
 * because it is the one boxed number.
 */
package app.customer.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorInfo implements Parcelable {

    @Expose
    @SerializedName("FLD_ID")
    public Integer recordId;
    @Expose
    @SerializedName("FLD_CC_CODE")
    public String ccCode;
    @Expose
    @SerializedName("FLD_COMPANY_NAME")
    public String companyName;
    @Expose
    @SerializedName("FLD_NAME")
    public String name;
    @Expose
    @SerializedName("FLD_MOBILE")
    public String mobile;
    @Expose
    @SerializedName("FLD_EMAIL_ID")
    public String emailId;
    @Expose
    @SerializedName("FLD_ADDRESS")
    public String address;
    @Expose
    @SerializedName("FLD_CITY")
    public String city;
    @Expose
    @SerializedName("FLD_STATE")
    public String state;
    @Expose
    @SerializedName("FLD_PINCODE")
    public String pincode;

    /**
     * Mirrors writeToParcel: a presence byte and then an int for recordId, then the nine strings
     * in declaration order. An extra or missing read here would misalign every field that follows.
     */
    public OperatorInfo(Parcel in) {
        if (in.readByte() == 0) {
            recordId = null;
        } else {
            recordId = in.readInt();
        }
        ccCode = in.readString();
        companyName = in.readString();
        name = in.readString();
        mobile = in.readString();
        emailId = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        pincode = in.readString();
    }

    public static final Creator<OperatorInfo> CREATOR = new Creator<OperatorInfo>() {
        @Override
        public OperatorInfo createFromParcel(Parcel in) {
            return new OperatorInfo(in);
        }

        @Override
        public OperatorInfo[] newArray(int size) {
            return new OperatorInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null recordId is written as byte 0 alone, while a value such as 7 is written as byte 1
        // followed by int 7.
        if (recordId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recordId);
        }
        dest.writeString(ccCode);
        dest.writeString(companyName);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(emailId);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(pincode);
    }
}
