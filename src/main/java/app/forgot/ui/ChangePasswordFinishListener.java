/*
 * Closes the ChangePasswordActivity it was built with when the SweetAlertDialog button it is set
 * on is clicked; the dialog argument is ignored.
 */
package app.forgot.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.scv.lite.customer.ui.forgot.ChangePasswordActivity;

/**
 * Callback to finish activity
 */
public class ChangePasswordFinishListener implements SweetAlertDialog.OnSweetClickListener {
    public final ChangePasswordActivity activity;

    public ChangePasswordFinishListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(SweetAlertDialog sender) {
        activity.finish();
    }
}
