/*
 * Static helpers read and write values in the private "SCV_CUSTOMER" SharedPreferences file,
 * looking it up again from the given Context on each call, so no state is kept between calls.
 * Writes use apply, which updates memory at once and saves to disk in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

public final class CustomerPrefs {

    public static int daysSince(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("SCV_CUSTOMER", Context.MODE_PRIVATE);
        // A key that was never set reads as 0, so the result is then the whole days since the
        // epoch rather than since a save.
        long saved = sp.getLong(key, 0);
        // whole days (86400000 ms each) since the stored timestamp
        return (int) ((System.currentTimeMillis() - saved) / DateUtils.DAY_IN_MILLIS);
    }

    public static void setLongPref(Context context, String key, long value) {
        SharedPreferences pref = context.getSharedPreferences("SCV_CUSTOMER", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static void setStringPref(Context context, String key, @NonNull String value) {
        SharedPreferences pref = context.getSharedPreferences("SCV_CUSTOMER", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.apply();
    }

    @NonNull
    public static String getPrefString(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("SCV_CUSTOMER", Context.MODE_PRIVATE);
        // A missing key returns the string "-1" rather than null, which is what lets the return
        // stay @NonNull.
        return pref.getString(key, "-1");
    }

}
