/*
 * Connects ReportAdapter.PaymentViewHolder to ButterKnife: bind returns a PaymentViewHolderBinding
 * made from the holder, finder and source, and it serves as the Unbinder.
 */
package in.scv.lite.customer.ui.reports.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.reports.main.PaymentViewHolderBinding;

public final class ReportAdapter$PaymentViewHolder_ViewBinder implements ViewBinder<ReportAdapter.PaymentViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final ReportAdapter.PaymentViewHolder target,
      Object source) {
    return new PaymentViewHolderBinding<>(target, finder, source);
  }
}
