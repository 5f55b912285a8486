/*
 * Runnable that starts LoginActivity from the splash activity and then finishes the splash
 * activity, so Back does not return to it.
 */
package app.splash;

import android.content.Intent;

import in.scv.lite.customer.ui.login.LoginActivity;
import in.scv.lite.customer.ui.splash.SplashActivity;

public class SplashNavigator implements Runnable {

  public final SplashActivity activity;

  public SplashNavigator(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.startActivity(new Intent(activity, LoginActivity.class));
    activity.finish();
  }
}
