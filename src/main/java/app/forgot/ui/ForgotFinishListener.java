package app.forgot.ui;

import in.scv.lite.customer.ui.forgot.ForgotActivity;

/**
 * Callback to finish activity
 */
public class ForgotFinishListener implements d.h.a.a.a.a.k_2.c_2 {
    public final ForgotActivity activity;

    public ForgotFinishListener(ForgotActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity on each callback regardless of sender.
     */
    @Override
    public void a(d.h.a.a.a.a.k_2 sender) {
        activity.finish();
    }
}
