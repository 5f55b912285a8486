// Stand-in for the web payment screen of the BillDesk SDK, which no registry here serves: only the
// fields the app's web clients (app/payment/web) read and write. Nothing in the app opens it.
package com.billdesk.sdk;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PaymentWebView extends Activity {

    /** URLs whose loading has passed 20%. */
    public List<String> b = new ArrayList<>();
    /** The content view, shown once a page has loaded. */
    public View d_4;
    /** Whether d_4 tracks page loads (then it is a PageLoadTracker). */
    public boolean e;
    /** The progress view, shown while a page loads. */
    public View f;
    /** Corner radius of the rounded layout, in pixels. */
    public float h;
    /** "Y" when the user is told of an SSL error before the screen closes. */
    public String j = "Y";
}
