/*
 * Gson-mapped request with type codes, content, client key, log id, subscription and user ids, and
 * paging fields; the numbers are boxed Integers so each can be left null.
 */
package app.data.model.request;

import com.google.gson.annotations.SerializedName;

public class SubscriptionRequest {

    @SerializedName("Request_type")
    public Integer requestType;

    @SerializedName("type")
    public Integer type;

    @SerializedName("fld_content")
    public String content;

    @SerializedName("client_ref_sec_key")
    public String clientRefSecKey;

    @SerializedName("fld_logidv2")
    public String logId;

    @SerializedName("subscription_id")
    public String subscriptionId;

    @SerializedName("fld_r_id")
    public Integer rId;

    @SerializedName("Out_Type")
    public Integer outType;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("page_no")
    public Integer pageNo;

    @SerializedName("page_size")
    public Integer pageSize;

    /**
     * Takes a primitive and boxes it, so this setter cannot set the type back to null.
     */
    public void setType(int type) {
        this.type = type;
    }
}
