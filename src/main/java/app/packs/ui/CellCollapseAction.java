package app.packs.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CellCollapseAction implements SweetAlertDialog.OnSweetClickListener {
    /**
     * Stateless, so one shared instance serves every dialog; the constructor is private.
     */
    public static final CellCollapseAction INSTANCE = new CellCollapseAction();

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }

    private CellCollapseAction() {
    }
}
