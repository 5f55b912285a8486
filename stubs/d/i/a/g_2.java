// Stand-in for the helper class of the Paytm PG SDK (not served by any registry here), under the
// name the app's files use: network check and the launch log.
package d.i.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class g_2 {

    public static final String TAG = "PaytmPG";

    /** Whether the device has a connected network. */
    public static boolean d(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Logs the step of the launch that called it. */
    public static void a() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d(TAG, caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber());
    }

    /** Logs an exception raised while starting a payment. */
    public static void e(Exception e) {
        Log.e(TAG, "payment could not start", e);
    }
}
