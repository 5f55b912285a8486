// Stand-in for the Firebase Crashlytics SDK, which no registry here serves: only the calls the app
// makes. No report leaves the device; keys and the user id are kept on the instance and recorded
// exceptions are written to the log with their stack trace.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseCrashlytics {

    public static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;

    public String userId;
    public final Map<String, String> customKeys = new HashMap<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setCustomKey(String key, String value) {
        // Keys pile up without limit here, while Crashlytics keeps at most 64 custom keys and
        // ignores further ones.
        customKeys.put(key, value);
    }

    public synchronized void recordException(Throwable throwable) {
        Log.e(TAG, "non-fatal exception, user " + userId + ", keys " + customKeys, throwable);
    }

    public void setUserId(String id) {
        userId = id;
    }
}
