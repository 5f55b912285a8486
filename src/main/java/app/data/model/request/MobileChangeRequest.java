/*
 * Gson-mapped request of thirteen string fields covering customer, SMC, plan, price, mode and
 * mobile details, each under its annotated JSON key.
 */
package app.data.model.request;

import com.google.gson.annotations.SerializedName;

public class MobileChangeRequest {

    @SerializedName("Fld_CC_Code")
    public String ccCode;

    @SerializedName("Fld_CC_Mobile")
    public String ccMobile;

    @SerializedName("Fld_Cust_RMN")
    public String custRmn;

    @SerializedName("client_ref_sec_key")
    public String clientRefSecKey;

    /**
     * The SMC keys start with lowercase fld_ while the others start with Fld_; Gson keys are
     * case-sensitive, so keep each prefix as written.
     */
    @SerializedName("fld_Cust_SMC")
    public String custSmc;

    @SerializedName("fld_Cust_SMC_ID")
    public String custSmcId;

    @SerializedName("Fld_Mode")
    public String mode;

    @SerializedName("Fld_CustID")
    public String custId;

    @SerializedName("Fld_R_ID")
    public String rId;

    @SerializedName("Fld_CPlan_ID")
    public String cPlanId;

    @SerializedName("Fld_Type")
    public String type;

    @SerializedName("Fld_Price_ID")
    public String priceId;

    @SerializedName("Fld_Action_Type")
    public String actionType;

}
