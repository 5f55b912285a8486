// Stand-in for the BillDesk SDK (not served by any registry here): the "continue" button of
// PaymentWebView's SSL error dialog, under the class name the app's files use. The page goes on
// loading.
package com.billdesk.sdk;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class PaymentWebView$a implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public PaymentWebView$a(PaymentWebView view, SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
