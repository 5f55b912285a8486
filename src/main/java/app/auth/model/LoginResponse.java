/*
 * Holds the login reply that Gson maps from JSON keys such as status and token, and lets it travel
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the fields in the same order, because a Parcel stores values by position, not by name.
 */
package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.auth.session.SmartCardItem;

import java.util.List;

public class LoginResponse implements Parcelable
{

    @SerializedName("status")
    public Integer statusCode;

    @SerializedName("message")
    public String message;

    @SerializedName("token")
    public String token;

    @SerializedName("tokenType")
    public String tokenType;

    @SerializedName("subscriber")
    public List<SmartCardItem> subscribers;

    /**
     * Reads in exactly the order writeToParcel writes. A leading 0 byte means statusCode was null,
     * so no int follows it.
     */
    public LoginResponse(Parcel in) {
        if (in.readByte() == 0) {
            statusCode = null;
        } else {
            statusCode = in.readInt();
        }
        message = in.readString();
        token = in.readString();
        tokenType = in.readString();
        subscribers = in.createTypedArrayList(SmartCardItem.CREATOR);
    }

    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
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
        dest.writeString(token);
        dest.writeString(tokenType);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(subscribers);
    }
}
