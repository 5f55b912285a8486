/*
 * Static helpers used around BillDesk's PaymentWebView. One sets a TextView's line mode, one maps
 * a missing url to a fixed marker, and one shows a blocking SSL error dialog with a single Cancel
 * button.
 */
package app.payment.util;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.billdesk.sdk.PaymentWebView;
import com.billdesk.sdk.PaymentWebView$b;

/**
 * Helpers for the BillDesk web payment screen.
 */
public class WebUtils {

    /**
     * Keeps the text to one line, cut with an ellipsis, or lets it wrap.
     */
    public static void configureView(TextView view, boolean singleLine, FragmentActivity activity) {
        view.setSingleLine(singleLine);
        // Passing null clears any earlier ellipsis, so wrapped text is shown in full.
        view.setEllipsize(singleLine ? TextUtils.TruncateAt.END : null);
    }

    /**
     * "NA" for a missing url, so callers can compare without a null check.
     */
    public static String safeUrl(String url) {
        // TextUtils.isEmpty treats both null and a zero-length string as missing. For example,
        // safeUrl(null) returns "NA", while any non-empty url is returned as given.
        return TextUtils.isEmpty(url) ? "NA" : url;
    }

    /**
     * Tells of an SSL error. The dialog cannot be dismissed without its button, because the page
     * waits until the handler is told to cancel.
     */
    public static void showSslDialog(PaymentWebView view, String title, String message, PaymentWebView$b cancelListener) {
        new AlertDialog.Builder(view)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("Cancel", cancelListener)
                .setCancelable(false)
                .show();
    }
}
