/*
 * Confirm listener for a SweetAlertDialog that closes the ForgotActivity it was built with, so
 * confirming the dialog ends the screen.
 */
package app.forgot.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.scv.lite.customer.ui.forgot.ForgotActivity;

public class RegisterFinishListener implements SweetAlertDialog.OnSweetClickListener {
    /**
     * Holds the activity until this listener is released.
     */
    public final ForgotActivity activity;
    public RegisterFinishListener(ForgotActivity activity) {
        this.activity = activity;
    }
    /**
     * Same as ForgotFinishListener: finishes the activity, ignoring sender.
     */
    @Override
    public void onClick(SweetAlertDialog sender) {
        activity.finish();
    }
}
