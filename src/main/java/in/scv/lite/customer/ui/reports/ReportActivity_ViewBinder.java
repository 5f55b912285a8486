/*
 * Connects ReportActivity to ButterKnife: bind returns a ReportActivityBinding built from the
 * target, finder and source, and that binding serves as the Unbinder.
 */
package in.scv.lite.customer.ui.reports;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.reports.binding.ReportActivityBinding;

public final class ReportActivity_ViewBinder implements ViewBinder<ReportActivity> {
  @Override
  public Unbinder bind(Finder finder, final ReportActivity target, Object source) {
    return new ReportActivityBinding<>(target, finder, source);
  }
}
