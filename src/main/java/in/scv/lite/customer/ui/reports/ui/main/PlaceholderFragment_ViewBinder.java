/*
 * Connects PlaceholderFragment to ButterKnife: bind returns a PlaceholderFragmentBinding made from
 * the target, finder and source, and that binding acts as the Unbinder.
 */
package in.scv.lite.customer.ui.reports.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.reports.main.PlaceholderFragmentBinding;

public final class PlaceholderFragment_ViewBinder implements ViewBinder<PlaceholderFragment> {
  @Override
  public Unbinder bind(Finder finder, final PlaceholderFragment target, Object source) {
    return new PlaceholderFragmentBinding<>(target, finder, source);
  }
}
