package app.forgot.ui;

import in.scv.lite.customer.ui.forgot.ChangePasswordActivity;

/**
 * Callback to finish activity
 */
public class ChangePasswordFinishListener implements d.h.a.a.a.a.k_2.c_2 {
    public final ChangePasswordActivity activity;

    public ChangePasswordFinishListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }
    /**
     * Finishes the activity on each callback; sender is ignored.
     */
    @Override
    public void a(d.h.a.a.a.a.k_2 sender) {
        activity.finish();
    }
}
