/*
 * Gson model of a reply that carries a BilldeskPayment plus message and status strings; equality
 * and hashing cover all three fields, the nested payment through its own equals and hashCode.
 */
package app.billing.payment;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentUrlResponse {

    @SerializedName("Billdesk")
    public BilldeskPayment billdesk;

    /**
     * The JSON key is spelled "Messege", so the reply must use that exact key for this field to be
     * filled.
     */
    @SerializedName("Messege")
    public String message;

    @SerializedName("status")
    public String status;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentUrlResponse) {
                PaymentUrlResponse paymentUrlResponse = (PaymentUrlResponse) obj;
                // The Billdesk objects are compared with their own equals, so two replies match
                // only when the status, URL and mode inside them match too.
                if (Intrinsics.areEqual(billdesk, paymentUrlResponse.billdesk) && Intrinsics.areEqual
                        (message, paymentUrlResponse.message) && Intrinsics.areEqual(status, paymentUrlResponse.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BilldeskPayment billdeskPayment = billdesk;
        int i = 0;
        // This uses the same 31-multiplier scheme as BilldeskPayment, with null fields adding 0,
        // so equal replies get equal hashes.
        int hashCode = (billdeskPayment != null ? billdeskPayment.hashCode() : 0) * 31;
        String str = message;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = status;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PaymentUrl(billdesk=");
        sb.append(this.billdesk);
        sb.append(", messege=");
        sb.append(this.message);
        sb.append(", status=");
        return StringHelper.appendTwo(sb, this.status, ")");
    }
}
