package app.billing.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Sorts newest first by the parsed time of date; see compareTo.
 */
public class HistoryEntry implements Comparable {

    @SerializedName("FLD_ID")
    @Expose
    public String id;
    @SerializedName("FLD_DATE")
    @Expose
    public String date;
    @SerializedName("FLD_CUST_ID")
    @Expose
    public String customerId;
    @SerializedName("FLD_SMC")
    @Expose
    public String smc;
    @SerializedName("FLD_PAY_MODE_REF_ID")
    @Expose
    public String payModeRefId;
    @SerializedName("FLD_PAY_MODE")
    @Expose
    public String payMode;
    @SerializedName("FLD_PAY_ACTION")
    @Expose
    public String payAction;
    @SerializedName("FLD_NAME")
    @Expose
    public String name;
    @SerializedName("FLD_STATUS")
    @Expose
    public String status;

    public String getFormattedDate() {
        // Expects seconds followed by a numeric zone offset such as +0530.
        SimpleDateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        // Output uses the device's default time zone and a 12-hour clock with an AM/PM marker.
        SimpleDateFormat outFmt = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
        try {
            return outFmt.format(inFmt.parse(date));
        } catch (ParseException | NullPointerException e) {
            // Unparseable or absent input comes back unchanged, so callers may receive either
            // format, or null.
            return date;
        }
    }

    @Override
    public int compareTo(Object o) {
        HistoryEntry other = (HistoryEntry) o;
        if (getFormattedDate() == null || other.getFormattedDate() == null) {
            return 0;
        }
        // The other entry's time is compared first, so the newest sorts first. Dates in another
        // format compare as their text.
        SimpleDateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            return inFmt.parse(other.date).compareTo(inFmt.parse(date));
        } catch (ParseException e) {
            return other.getFormattedDate().compareTo(getFormattedDate());
        }
    }
}
