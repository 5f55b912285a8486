/*
 * Binds the six views of the payment status screen into StatusActivity fields and makes the submit
 * button call PaymentUtilsKt.redirectToLogin with the activity.
 */
package app.ui.status.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import app.payment.PaymentUtilsKt;
import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.paymentStatus.StatusActivity;

public class StatusActivityBinding<T extends StatusActivity> implements Unbinder {
    public StatusActivityBinding(final T target, Finder finder, Object source) {
        // Each required lookup throws when its id is absent, so the layout must contain all six
        // ids; note that payment_desc is filled from the payment_dt_desc id.
        target.payment_desc = finder.findRequiredViewAsType(source, R.id.payment_dt_desc, "field 'payment_desc'", AppCompatTextView.class);
        target.trans_id = finder.findRequiredViewAsType(source, R.id.trans_id, "field 'trans_id'", AppCompatTextView.class);
        target.amount_id = finder.findRequiredViewAsType(source, R.id.amount_id, "field 'amount_id'", AppCompatTextView.class);
        target.datetime_id = finder.findRequiredViewAsType(source, R.id.datetime_id, "field 'datetime_id'", AppCompatTextView.class);
        target.status_payment = finder.findRequiredViewAsType(source, R.id.status_payment, "field 'status_payment'", AppCompatTextView.class);
        target.payment_icon = finder.findRequiredViewAsType(source, R.id.payment_icon, "field 'payment_icon'", AppCompatImageView.class);
        // DebouncingOnClickListener drops a tap that follows another too closely, so a quick
        // double tap calls redirectToLogin only once.
        finder.findRequiredView(source, R.id.btn_pay_submit, "method 'onSubmit'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                PaymentUtilsKt.redirectToLogin(target);
            }
        });
    }

    public void unbind() {
    }
}
