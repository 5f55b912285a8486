/*
 * Gson-mapped request naming a customer and SMC, an action type, client key and R ID, all strings
 * under the annotated keys.
 */
package app.data.model.request;

import com.google.gson.annotations.SerializedName;

public class CustomerSmcRequest {
    @SerializedName("fld_Cust_SMC")
    public String custSmc;

    @SerializedName("fld_CustID")
    public String custId;

    @SerializedName("fld_Action_Type")
    public String actionType;

    @SerializedName("client_ref_sec_key")
    public String clientRefSecKey;

    @SerializedName("fld_R_ID")
    public String rId;
}
