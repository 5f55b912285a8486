/*
 * Plain mutable holder of string values with no behaviour; callers read and write the public
 * fields directly. Any field stays null until something assigns it.
 */
package app.payment.model;

public final class PaymentParams {

    /**
     * These five stored values are independent of the order parameters below; nothing in this
     * class links the two groups.
     */
    public String storedShareBaseUrl;
    public String storedImageExportScope;
    public String storedImmersiveEdgeMode;
    public String storedMomentumStrength;
    public String storedNotificationScope;

    /**
     * Paytm order parameters, parsed from the gateway payload JSON under these field names.
     * PaytmPaymentLauncher puts each under its Paytm key (CALLBACK_URL, CHANNEL_ID, ...).
     */
    public String callbackUrl;
    public String channelId;
    public String checksumHash;
    public String custId;
    public String industryTypeId;
    public String mobileNo;
    public String email;
    public String mid;
    public String orderId;
    public String txnAmount;
    public String website;
    public String mercUnqRef;

}
