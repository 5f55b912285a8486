// Stand-in for the UPI app chooser screen of the BillDesk SDK, which no registry here serves. The
// app only names its type (EllipsizedArrayAdapter's constructor); nothing opens it.
package com.billdesk.sdk;

import android.app.Activity;

public class UpiActivity extends Activity {
}
