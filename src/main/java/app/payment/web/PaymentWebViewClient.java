package app.payment.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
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
        super.onReceivedError(webview, errorCode, description, failingUrl);
    }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);

        if (paymentView.e) {
            ((PageLoadTracker) paymentView.d_4).setIsPageLoaded(true);
        }
    }

    @Override
    public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
        super.onPageStarted(webview, url, bitmap);
        paymentView.f.setVisibility(0);

        if (paymentView.e) {
            ((PageLoadTracker) paymentView.d_4).setIsPageLoaded(false);
        }
    }

    // A page with a certificate error is never loaded; when the view's flag is "Y" the user is
    // told why before the payment screen closes
    @Override
    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
        if (paymentView.j.equalsIgnoreCase("Y")) {
            PaymentWebView view = paymentView;
            PaymentWebView$b cancelListener = new PaymentWebView$b(view, sslerrorhandler);
            StringBuilder stringbuilder = new StringBuilder(
                    "The webpage you are trying to access has security certificate (SSL) related error. \n\nError Description: ");
            String errorDescription;
            switch (sslerror.getPrimaryError()) {
                default:
                    errorDescription = "Certificate error.";
                    break;

                case 0:
                    errorDescription = "The certificate is not yet valid";
                    break;

                case 1:
                    errorDescription = "The certificate has expired";
                    break;

                case 2:
                    errorDescription = "Hostname mismatch";
                    break;

                case 3:
                    errorDescription = "The certificate authority is not trusted";
                    break;

                case 4:
                    errorDescription = "The date of the certificate is invalid";
                    break;

                case 5:
                    errorDescription = "A generic error occurred";
                    break;

                case 6:
                    errorDescription = "The number of different SSL errors.";
                    break;
            }
            WebUtils.showSslDialog(view, "SSL Error!", StringHelper.appendTwo(stringbuilder, errorDescription, "\n\nThe page can't be opened."), cancelListener);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
