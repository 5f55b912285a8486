/*
 * A text view for the cart count whose setNumber updates both the text and the visibility.
 */
package in.scv.lite.customer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The cart count on the add-on screen.
 */
public class NotificationBadge extends AppCompatTextView {

    public NotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the count; an empty cart (0) hides the badge.
     */
    public void setNumber(int number) {
        setText(String.valueOf(number));
        // Example: setNumber(3) shows "3". Any count other than 0, including a negative one, keeps
        // the badge visible.
        setVisibility(number == 0 ? GONE : VISIBLE);
    }
}
