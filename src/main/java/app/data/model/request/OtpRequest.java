/*
 * Gson-mapped request holding identifiers, an auth token, two OTP strings, old and new password,
 * new RMN and user id, action and type fields, client key and subscription id.
 */
package app.data.model.request;

import com.google.gson.annotations.SerializedName;

public class OtpRequest {

    @SerializedName("cons_identifier")
    public String consIdentifier;

    @SerializedName("auth_token")
    public String authToken;

    @SerializedName("osdotp")
    public String osOtp;

    @SerializedName("smsotp")
    public String smsOtp;

    @SerializedName("fld_action_type")
    public String actionType;

    @SerializedName("type")
    public String type;

    @SerializedName("fld_new_pwd")
    public String newPwd;

    @SerializedName("fld_old_pwd")
    public String oldPwd;

    @SerializedName("fld_new_rmn")
    public String newRmn;

    /**
     * Distinct from the lowercase fld_action_type string above: Gson keys are case-sensitive, so
     * both can be sent, this one as a number.
     */
    @SerializedName("Fld_Action_Type")
    public Integer actionTypeCode;

    @SerializedName("fld_new_userid")
    public String newUserId;

    @SerializedName("fld_uid")
    public String uid;

    @SerializedName("client_ref_sec_key")
    public String clientRefSecKey;

    @SerializedName("subscription_id")
    public String subscriptionId;
}
