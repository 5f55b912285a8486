/*
 * Gives each screen a lazily built, reusable progress dialog. Subclasses call showProgress before
 * a request and hideProgress when its reply arrives.
 */
package in.scv.lite.customer.base;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Base of every screen. Holds the one progress dialog a screen shows while a request runs.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showProgress and reused after that.
     */
    public SweetAlertDialog progressDialog;

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            // Back does not close it; hideProgress does once the reply has arrived.
            progressDialog.setCancelable(false);
        }
        // Showing a dialog that is already showing keeps the one window rather than stacking a
        // second.
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing if showProgress has never run, so hideProgress may be called on any path.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
