/*
 * Gson-mapped reply with a numeric status, a message and the JobRecord list under "requests". Each
 * field stays null when its key is absent.
 */
package app.data.api.model.plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestsResponse {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("requests")
    @Expose
    public List<JobRecord> requests;
}
