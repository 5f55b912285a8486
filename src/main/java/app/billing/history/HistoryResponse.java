/*
 * Gson model of a history reply holding a numeric status, a message and the HistoryEntry records,
 * each bound to its JSON key.
 */
package app.billing.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("history")
    @Expose
    public List<HistoryEntry> history = null;

}
