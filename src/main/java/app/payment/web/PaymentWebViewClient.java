/*
 * Page-lifecycle client for a PaymentWebView. onPageStarted shows the view's f and marks d_4 as
 * not loaded, and onPageFinished marks it loaded again. Certificate errors can raise a dialog, and
 * every link is loaded inside the same WebView. The loaded flag is only touched when the view's e
 * is true.
 */
package app.payment.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.billdesk.sdk.PaymentWebView;
import com.billdesk.sdk.PaymentWebView$b;

import app.payment.tracking.PageLoadTracker;
import app.payment.util.WebUtils;
import app.util.StringHelper;

public final class PaymentWebViewClient extends WebViewClient {

    public final PaymentWebView paymentView;

    public PaymentWebViewClient(PaymentWebView paymentView) {
        this.paymentView = paymentView;
    }

    @Override
    public final void onReceivedError(
            WebView webview,
            int errorCode,
            String description,
            String failingUrl) {
        // Only delegates, so load errors get no handling of their own here.
        super.onReceivedError(webview, errorCode, description, failingUrl);
    }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);

        // d_4 is cast to PageLoadTracker only under e. This pairs with onPageStarted, which sets
        // the flag back to false at the start of each load.
        if (paymentView.e) {
            ((PageLoadTracker) paymentView.d_4).setIsPageLoaded(true);
        }
    }

    @Override
    public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
        super.onPageStarted(webview, url, bitmap);
        // Nothing in this class hides f again; PaymentChromeClient does that when progress reaches
        // 100.
        paymentView.f.setVisibility(View.VISIBLE);

        if (paymentView.e) {
            ((PageLoadTracker) paymentView.d_4).setIsPageLoaded(false);
        }
    }

    // A page with a certificate error is never loaded; when the view's flag is "Y" the user is
    // told why before the payment screen closes
    @Override
    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
        // When j is anything but "Y", nothing here calls proceed or cancel on the handler.
        if (paymentView.j.equalsIgnoreCase("Y")) {
            // The listener is built with both the view and the handler, so the dialog's dismissal
            // can act on that same pending error.
            PaymentWebView$b cancelListener = new PaymentWebView$b(paymentView, sslerrorhandler);
            StringBuilder stringbuilder = new StringBuilder(
                    "The webpage you are trying to access has security certificate (SSL) related error. \n\nError Description: ");
            String errorDescription;
            // Only the primary error is described. For example, SSL_EXPIRED yields "The
            // certificate has expired", and any unlisted code falls to "Certificate error."
            switch (sslerror.getPrimaryError()) {
                default:
                    errorDescription = "Certificate error.";
                    break;

                case SslError.SSL_NOTYETVALID:
                    errorDescription = "The certificate is not yet valid";
                    break;

                case SslError.SSL_EXPIRED:
                    errorDescription = "The certificate has expired";
                    break;

                case SslError.SSL_IDMISMATCH:
                    errorDescription = "Hostname mismatch";
                    break;

                case SslError.SSL_UNTRUSTED:
                    errorDescription = "The certificate authority is not trusted";
                    break;

                case SslError.SSL_DATE_INVALID:
                    errorDescription = "The date of the certificate is invalid";
                    break;

                case SslError.SSL_INVALID:
                    errorDescription = "A generic error occurred";
                    break;

                case SslError.SSL_MAX_ERROR:
                    errorDescription = "The number of different SSL errors.";
                    break;
            }
            // appendTwo adds the description and the closing sentence to the prefix already in the
            // builder and returns the full message text.
            WebUtils.showSslDialog(paymentView, "SSL Error!", StringHelper.appendTwo(stringbuilder, errorDescription, "\n\nThe page can't be opened."), cancelListener);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true after loading the URL keeps every navigation inside this WebView instead
        // of handing it to another app.
        webView.loadUrl(url);
        return true;
    }
}
