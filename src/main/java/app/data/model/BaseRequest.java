/*
 * Gson-mapped request body carrying an int type, client key, string request type, content and
 * subscription id under the annotated JSON keys.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class BaseRequest {
    @SerializedName("type")
    public int type;

    @SerializedName("client_ref_sec_key")
    public String clientRefSecKey;

    @SerializedName("Request_type")
    public String requestType;

    @SerializedName("fld_content")
    public String content;

    @SerializedName("subscription_id")
    public String subscriptionId;
}
