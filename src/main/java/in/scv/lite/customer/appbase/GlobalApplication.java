/*
 * Stores a static reference to itself in onCreate and initializes Analytics, so both are ready
 * before any activity starts.
 */
package in.scv.lite.customer.appbase;

import android.app.Application;

import app.analytics.Analytics;

/**
 * The app's Application. getInstance serves code that has no Context of its own, such as the
 * preference reads in SavedCredentials; it is null until onCreate has run.
 */
public class GlobalApplication extends Application {

    public static GlobalApplication instance;

    public static GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned once per process, since Android creates a single Application object.
        instance = this;
        // Analytics' log methods read firebaseAnalytics, so it is set before any screen starts.
        Analytics.init(this);
    }
}
