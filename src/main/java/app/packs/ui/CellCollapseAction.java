package app.packs.ui;

import d.h.a.a.a.a.k_2;

public final class CellCollapseAction implements k_2.c_2 {
    /**
     * Stateless, so one shared instance serves every cell; the constructor is private.
     */
    public static final CellCollapseAction INSTANCE = new CellCollapseAction();

    @Override
    public final void a(k_2 cell) {
        cell.G = false;
        cell.B.startAnimation(cell.e);
        cell.a.startAnimation(cell.d_4);
    }

    private CellCollapseAction() {
    }
}
