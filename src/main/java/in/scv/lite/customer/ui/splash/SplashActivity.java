/*
 * Runs the splash screen. After logging the screen to Firebase Analytics, it loads the
 * "native-lib" library through ReLinker. Only if that load succeeds does startSubscription run
 * SplashNetworkTask, with the outcome passed to SplashTaskObserver. Each subscription is added to
 * the activity's CompositeDisposable, and onDestroy clears it, which disposes a task still in
 * flight.
 */
package in.scv.lite.customer.ui.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import app.analytics.Analytics;
import app.splash.SplashTaskObserver;
import app.splash.SplashNetworkTask;
import app.splash.SplashViewModel;

import com.getkeepsafe.relinker.ReLinker;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import in.scv.lite.customer.R;
import in.scv.lite.customer.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    /**
     * This method is implemented in the native library, so calling it before the load succeeds
     * throws UnsatisfiedLinkError.
     */
    public native String stringFromTest(Context context);

    public CompositeDisposable disposables;
    public String custId;
    public String smcNumber;
    public String operatorCode;
    public String appVersion;
    public String screenName = "ONBOARDING";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splsh);

        Analytics.firebaseAnalytics.setCurrentScreen(this, screenName, getLocalClassName());
        SplashViewModel viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        // The set must exist before loadLibrary, because the success callback that leads to
        // startSubscription adds to it.
        disposables = new CompositeDisposable();

        ReLinker.LoadListener callback = new ReLinker.LoadListener() {
            @Override
            public void success() {
                startSubscription(SplashActivity.this);
            }

            @Override
            public void failure(Throwable t) {

            }
        };
        // The null version argument makes ReLinker load the library without a version.
        ReLinker.loadLibrary(getApplicationContext(), "native-lib", null, callback);
    }


    /**
     * The network task runs on the io scheduler, and its outcome reaches SplashTaskObserver on
     * the main thread.
     */
    public static void startSubscription(SplashActivity activity) {
        Completable completable = Completable.fromAction(new SplashNetworkTask(activity));

        // The disposable is recorded as soon as the subscription starts, so an onDestroy that
        // comes before completion can dispose it.
        completable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> activity.disposables.add(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashTaskObserver(activity));


    }


    @Override
    public void onDestroy() {
        // Clearing disposes every subscription still held, so SplashTaskObserver is not called for
        // an activity that has been destroyed.
        disposables.clear();
        super.onDestroy();
    }


}
