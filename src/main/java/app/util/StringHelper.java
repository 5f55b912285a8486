/*
 * Static helpers that compose arithmetic, string concatenation and simple view setup. Each one
 * does a single expression or a short fixed sequence, so callers can inline them freely.
 */
package app.util;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.payment.util.WebUtils;

// Small string and view utility helpers used by UI classes
public class StringHelper {

    /**
     * Subtracts first, then scales, then adds: combine(10, 4, 2, 1) = (10 - 4) * 2 + 1 = 13.
     */
    public static float combine(float base, float delta, float factor, float addend) {
        return (base - delta) * factor + addend;
    }

    /**
     * Integer division truncates before the addend, so proportion(7, 3, 2, 1) = 21 / 2 + 1 = 11. A
     * zero divisor throws ArithmeticException, and a large base * factor overflows and wraps.
     */
    public static int proportion(int base, int factor, int divisor, int addend) {
        return (base * factor) / divisor + addend;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Mutates sb in place, so the returned text also keeps whatever sb already held.
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilderWithInt(String prefix, int position, String suffix) {
        return new StringBuilder().append(prefix).append(position).append(suffix);
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * The size is applied to target, but it is child that gets added to parent; the two can be
     * different views.
     */
    public static void setupTextView(TextView target, boolean value, FragmentActivity activity, int sizeUnit, float size, LinearLayout parent, TextView child) {
        WebUtils.configureView(target, value, activity);
        target.setTextSize(sizeUnit, size);
        parent.addView(child);
    }

    /**
     * Concatenates tag and the fragment's toString into one verbose log message.
     */
    public static void logFragment(String tag, Fragment fragment, String logTag) {
        Log.v(logTag, tag + fragment);
    }

    /**
     * Returns nothing; the result exists only in the caller's builder.
     */
    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * String.valueOf turns null into "null", so lengthPlus(null, 1) returns 5 rather than
     * throwing.
     */
    public static int lengthPlus(String value, int offset) {
        return String.valueOf(value).length() + offset;
    }

    /**
     * capacity only sizes the initial buffer; the builder grows if the text is longer.
     */
    public static String buildString(int capacity, String a, int b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String buildSequence(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String buildPair(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String buildTriple(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    /**
     * A null value becomes the text "null", so concatInt(null, 3) gives "null3".
     */
    public static String concatInt(String value, int number) {
        return value + number;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
}
