/*
 * Butter Knife binder that casts the target to MainActivity and passes it with the finder and
 * source to MainActivityBinder, returning that as the Unbinder.
 */
package in.scv.lite.customer.ui.main;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.packs.ui.MainActivityBinder;

public final class MainActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
      MainActivity activity = (MainActivity) target;
      return new MainActivityBinder<>(activity, finder, source);
  }
}
