/*
 * Observes the splash screen's startup Completable. On success it logs and schedules
 * SplashNavigator for the activity after one second.
 */
package app.splash;

import android.os.Handler;

import app.payment.PaymentUtilsKt;

import in.scv.lite.customer.ui.splash.SplashActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class SplashTaskObserver implements CompletableObserver {

  /**
   * The activity handed to SplashNavigator when the delay ends.
   */
  public final SplashActivity activity;

  public SplashTaskObserver(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Throwable throwable) {
    // Errors are only logged; nothing here navigates away from the splash screen.
    PaymentUtilsKt.checkMessage("ERR_LIs " + throwable.getLocalizedMessage());
  }

  @Override
  public void onComplete() {
    PaymentUtilsKt.checkMessage("ERR_LIB1 complete");
    // Handler() uses the looper of the calling thread. Login opens one second after completion.
    new Handler().postDelayed(new SplashNavigator(activity), 1000L);
  }

  /**
   * The Disposable is not kept, so the subscription is never cancelled from here.
   */
  @Override
  public void onSubscribe(Disposable disposable) {

  }
}
