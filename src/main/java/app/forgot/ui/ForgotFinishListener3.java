package app.forgot.ui;

import in.scv.lite.customer.ui.forgot.ForgotActivity;

public class ForgotFinishListener3 implements d.h.a.a.a.a.k_2.c_2 {
    public final ForgotActivity activity;
    public ForgotFinishListener3(ForgotActivity activity) {
        this.activity = activity;
    }
    /**
     * Same as ForgotFinishListener: finishes the activity, ignoring sender.
     */
    @Override
    public void a(d.h.a.a.a.a.k_2 sender) {
        activity.finish();
    }
}
