/*
 * Holds a status reply that Gson fills from the status, message, url and fld_mode keys, and that
 * can be passed between Android components as a Parcelable. The parcel layout is a presence byte,
 * then the status int only when that byte is 1, then message and url. The constructor reads
 * exactly what writeToParcel writes.
 */
package app.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StatusResponse implements Parcelable {

    @SerializedName("status")
    public Integer status;
    @SerializedName("message")
    public String message;
    @SerializedName("url")
    public String url;

    @SerializedName("fld_mode")
    public String mode;

    public StatusResponse(Parcel in) {
        // A 0 byte marks a null status, so no int follows it; reading an int here anyway would
        // shift message and url by four bytes.
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        message = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(message);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatusResponse> CREATOR = new Creator<StatusResponse>() {
        @Override
        public StatusResponse createFromParcel(Parcel in) {
            return new StatusResponse(in);
        }

        @Override
        public StatusResponse[] newArray(int size) {
            return new StatusResponse[size];
        }
    };
}
