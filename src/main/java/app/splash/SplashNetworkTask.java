/*
 * Connectivity and setup step for the splash screen, run as an RxJava Action. It checks for a
 * connected network and shows a warning when none is found, as long as the check did not throw.
 * When connected, it splits a string from the activity on "~" and writes derived values into the
 * activity's custId, smcNumber, operatorCode and appVersion fields. Errors while deriving those
 * values are logged through PaymentUtilsKt.checkMessage with the screen name instead of being
 * thrown.
 */
package app.splash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.helper.AppHelper;
import app.payment.PaymentUtilsKt;
import app.util.StringHelper;

import in.scv.lite.customer.ui.splash.SplashActivity;

import io.reactivex.functions.Action;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SplashNetworkTask implements Action {


  public final SplashActivity activity;

  public SplashNetworkTask(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() throws Exception {
    boolean isConnected = false;
    boolean checkFailed = false;
    try {
      ConnectivityManager manager =
          (ConnectivityManager)
              activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo network = manager.getActiveNetworkInfo();
      // When the first lookup finds no network or one that is not CONNECTED, a second lookup is
      // made, and only a CONNECTED result from it counts.
      if (network == null
          || network.getState() != NetworkInfo.State.CONNECTED) {
        network =
            manager.getActiveNetworkInfo();
        if (network != null
            && network.getState() == NetworkInfo.State.CONNECTED) {
          isConnected = true;
        }
      } else {
        isConnected = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
      checkFailed = true;
    }
    // no warning is shown when the connectivity check itself failed
    if (!isConnected && !checkFailed) {
      AppHelper.showWarning(activity, "No Network Available");
    }

    if (isConnected) {
      PaymentUtilsKt.checkMessage("SUCC C");
      try {
        // The split must give at least four pieces: 0 then 1 form custId, 1 then 0 form the length
        // source, piece 2 is appended for smcNumber, and piece 3 is copied as is. Fewer pieces
        // throw an index error that the outer catch logs, and fields assigned before that point
        // keep their new values.
        String[] val =
            TextUtils.split(activity.stringFromTest(activity.getApplicationContext()), "~");

        String pass1 = StringHelper.concat(val[0], val[1]);
        String pass;
        try {
          pass = URLEncoder.encode(pass1, "utf-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          pass = null;
        }
        activity.custId = pass;

        String shSource = StringHelper.concat(val[1], val[0]);
        String sh;
        try {
          sh = URLEncoder.encode(shSource, "utf-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          sh = null;
        }
        int length = sh.length();

        String smcSource = StringHelper.concat(val[1], val[0]).concat(val[2]);
        String smc = null;
        try {
          smc = URLEncoder.encode(smcSource, "utf-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }

        activity.smcNumber = smc;
        activity.operatorCode = val[3];
        // appVersion is three times the encoded length, written as decimal text; for example, an
        // encoded length of 12 gives "36".
        activity.appVersion = ""+(length * 3);

        PaymentUtilsKt.checkMessage(activity.screenName + " api " + val[0]);

      } catch (Exception ee) {
        PaymentUtilsKt.checkMessage(activity.screenName + " " + ee.getLocalizedMessage());
      }
    }
  }
}
