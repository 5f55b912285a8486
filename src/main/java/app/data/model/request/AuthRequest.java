/*
 * Gson-mapped login payload: user id, password, type, consumer identifier, client key and action
 * type, all strings, each under its annotated JSON key.
 */
package app.data.model.request;

import com.google.gson.annotations.SerializedName;

public class AuthRequest {
    @SerializedName("sys_UID")
    public String sysUid;

    @SerializedName("sys_PWD")
    public String sysPwd;

    @SerializedName("type")
    public String type;

    @SerializedName("cons_identifier")
    public String consIdentifier;

    @SerializedName("client_ref_sec_key")
    public String clientRefSecKey;

    @SerializedName("fld_action_type")
    public String actionType;
}
