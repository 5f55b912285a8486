/*
 * Gson-mapped payment request: customer, SMC, reseller, mode and IP strings, an amount and a
 * mobile-view flag.
 */
package app.data.model.request;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    @SerializedName("EasyPay_LoginCustID")
    public String loginCustId;

    @SerializedName("CustomerSMC")
    public String customerSmc;

    @SerializedName("EasyPay_ResellerID")
    public String resellerId;

    /**
     * Primitive, so Gson writes it even when unset, as 0.0; the flag below likewise defaults to
     * false.
     */
    @SerializedName("amount")
    public double amount;

    @SerializedName("FLD_MODE")
    public String mode;

    @SerializedName("IsMobileView")
    public boolean isMobileView;

    @SerializedName("userip")
    public String userIp;

}
