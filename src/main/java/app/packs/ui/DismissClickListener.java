/*
 * Closes the dialog whose button was pressed; the MainActivity passed to the constructor is
 * ignored and not stored.
 */
package app.packs.ui;

import android.content.DialogInterface;

import in.scv.lite.customer.ui.main.MainActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(MainActivity mainActivity) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
