package app.forgot.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.scv.lite.customer.ui.forgot.ForgotActivity;

public class ForgotFinishListener3 implements SweetAlertDialog.OnSweetClickListener {
    public final ForgotActivity activity;
    public ForgotFinishListener3(ForgotActivity activity) {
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
