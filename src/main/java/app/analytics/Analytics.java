/*
 * Static helpers that report app events and failures to Firebase. Two shared fields carry all the
 * calls: Crashlytics, fetched when the class loads, and Analytics, which init must set before any
 * logging method runs. logException sends each failure both ways: a shortened stack trace goes to
 * a Crashlytics key and an analytics event, then the throwable itself is recorded.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.payment.PaymentUtilsKt;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Analytics {
    /**
     * Stays null until init runs, and every method that logs an event or sets a user property
     * dereferences it.
     */
    public static FirebaseAnalytics firebaseAnalytics;
    public static FirebaseCrashlytics crashlytics;

    static {
        String tag = Analytics.class.getSimpleName();
        if (tag.length() > 18) {
            tag.substring(0, 17);
        }
        // Look up the Crashlytics component of the default Firebase app
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    public static void init(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void logLogin() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, "LOGIN");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    /**
     * The caller's type both labels the reference-check message and names the event parameter.
     */
    public static void logException(String type, Throwable throwable) {
        String m;
        PaymentUtilsKt.checkMessage("EXCPTN " + type + " " + throwable);
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        m = sw.toString();
        // A 250-character trace keeps its first 90 characters, but a trace of exactly 100
        // characters is kept whole, because only lengths above 100 are cut.
        if (m.length() > 100)
            m = m.substring(0, 90);
        // Each call overwrites this one key, so Crashlytics keeps only the most recent trace text.
        crashlytics.setCustomKey("API", m);

        Bundle bundle = new Bundle();
        // The parameter name comes from the caller's type string, and its value is the trimmed
        // trace.
        bundle.putString(type, m);
        firebaseAnalytics.logEvent("API_LOG", bundle);
        // Hand the throwable to the Crashlytics background worker
        crashlytics.recordException(throwable);
    }

    public static void logSelectContent(String screenName, String itemType, String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        // The item name repeats the id, because no separate name is passed in.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemId);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, itemType);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public static void logAddToCart(String amount, String itemId, String itemType, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        // Each event counts exactly one item, priced by the caller's string in a fixed INR
        // currency.
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemId);

        bundle.putString(FirebaseAnalytics.Param.PRICE, amount);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemType);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        firebaseAnalytics.logEvent("add_to_cart", bundle);
    }

    public static void logCustomer(String customerId) {
        // The same id goes to Crashlytics and to the analytics user property, so both carry one
        // customer id.
        crashlytics.setCustomKey("CUSTOMER", customerId);
        firebaseAnalytics.setUserProperty("CUSTOMER", customerId);
    }
}
