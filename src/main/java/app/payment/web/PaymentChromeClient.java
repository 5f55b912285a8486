/*
 * Watches page-load progress for a PaymentWebView. It records each URL once it passes 20 percent,
 * and it swaps the view's f and d_4 visibility when a load completes.
 */
package app.payment.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.billdesk.sdk.PaymentWebView;

import app.payment.util.WebUtils;

public final class PaymentChromeClient extends WebChromeClient {

    public final PaymentWebView paymentView;

    public PaymentChromeClient(PaymentWebView paymentView) {
        this.paymentView = paymentView;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        // URLs for which WebUtils.safeUrl returns "NA" are ignored entirely, including the
        // visibility swap below.
        if (WebUtils.safeUrl(webView.getUrl()).equals("NA")) {
            return;
        }

        // The contains check means each URL is added to b only once, on the first callback above
        // 20 percent.
        if (!paymentView.b.contains(webView.getUrl()) && progress > 20) {
            // Message is built but never used
            new StringBuilder("Progress done [")
                    .append(webView.getUrl()).append("][")
                    .append(progress).append("]");
            paymentView.b.add(webView.getUrl());
        }

        // Runs on every load that reaches 100, so it can fire again for each later page.
        if (progress == 100) {
            paymentView.f.setVisibility(View.GONE);
            paymentView.d_4.setVisibility(View.VISIBLE);
        }
    }
}
