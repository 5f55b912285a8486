/*
 * Confirm listener for SweetAlertDialog that finishes the given ForgotActivity. It behaves like
 * RegisterFinishListener and can be passed to AppHelper.showSuccess.
 */
package app.forgot.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.scv.lite.customer.ui.forgot.ForgotActivity;

/**
 * Callback to finish activity
 */
public class UpdateRmnFinishListener implements SweetAlertDialog.OnSweetClickListener {
    /**
     * Set once in the constructor; the activity must still be alive when the dialog is confirmed.
     */
    public final ForgotActivity activity;

    public UpdateRmnFinishListener(ForgotActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity on each callback regardless of sender.
     */
    @Override
    public void onClick(SweetAlertDialog sender) {
        activity.finish();
    }
}
