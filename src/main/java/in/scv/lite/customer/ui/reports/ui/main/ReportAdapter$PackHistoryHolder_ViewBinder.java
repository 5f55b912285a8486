/*
 * Connects ReportAdapter.PackHistoryHolder to ButterKnife: bind returns a PackHistoryHolderBinding
 * made from the holder, finder and source, and it serves as the Unbinder.
 */
package in.scv.lite.customer.ui.reports.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.reports.main.PackHistoryHolderBinding;

public final class ReportAdapter$PackHistoryHolder_ViewBinder implements ViewBinder<ReportAdapter.PackHistoryHolder> {
  @Override
  public Unbinder bind(Finder finder, final ReportAdapter.PackHistoryHolder target,
      Object source) {
    return new PackHistoryHolderBinding<>(target, finder, source);
  }
}
