/*
 * Gson model of the payment block inside a payment-URL reply, holding status, URL and mode
 * strings, with value equality over all three fields.
 */
package app.billing.payment;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BilldeskPayment {
    @SerializedName("status")
    public String status;

    @SerializedName("url")
    public String url;

    @SerializedName("Fld_Mode")
    public String mode;

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be a
        // BilldeskPayment whose three fields each match under null-safe Intrinsics.areEqual, where
        // two nulls count as equal.
        if (this != obj) {
            if (obj instanceof BilldeskPayment) {
                BilldeskPayment billdeskPayment = (BilldeskPayment) obj;
                if (Intrinsics.areEqual(status, billdeskPayment.status) && Intrinsics.areEqual
                        (url, billdeskPayment.url) && Intrinsics.areEqual(mode, billdeskPayment.mode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.status;
        int i = 0;
        // The hash is (h(status)*31 + h(url))*31 + h(mode), with null counting as 0, so equal
        // objects hash alike; for example, only mode "a" set gives 0, then 0, then 97.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.url;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.mode;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Billdesk(status=");
        sb.append(this.status);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", Fld_Mode=");
        return StringHelper.appendTwo(sb, this.mode, ")");
    }
}
