/*
 * Layout that paints its own rounded background instead of the standard one. setBackgroundColor
 * stores the colour in a Paint, setGravity allocates the bounds, and onDraw fills a rounded
 * rectangle whose corner radius is half of paymentWebView.h.
 */
package app.payment.web;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.LinearLayout;

import com.billdesk.sdk.PaymentWebView;

public final class RoundedLayout extends LinearLayout {

    public final PaymentWebView paymentWebView;
    public Paint backgroundPaint;
    public RectF bounds;

    public RoundedLayout(PaymentWebView paymentWebView, Context context) {
        super(context);
        this.paymentWebView = paymentWebView;
    }

    @Override
    public final void setBackgroundColor(int color) {
        // The real background is made transparent so that only the rounded rectangle drawn in
        // onDraw shows, leaving the corners see-through.
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(color);
        super.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void setGravity(int gravity) {
        // onDraw dereferences both bounds and backgroundPaint, so setGravity and
        // setBackgroundColor must each run before the first draw.
        bounds = new RectF(0.0F, 0.0F, getWidth(), getHeight());
        super.setGravity(gravity);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is refreshed on every draw, because width and height may still be zero when
        // setGravity creates the rectangle.
        bounds.set(0.0F, 0.0F, getWidth(), getHeight());
        canvas.drawRoundRect(bounds, paymentWebView.h / 2, paymentWebView.h / 2, backgroundPaint);
    }
}
