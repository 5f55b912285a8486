/*
 * ButterKnife view binder for MainPackAdapter.ViewHolder; bind casts the target to that holder and
 * returns a MainPackBinder of holder, finder and source, passing no resources or theme.
 */
package in.scv.lite.customer.ui.Adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.pack.MainPackBinder;

public final class MainPackAdapter$ViewHolder_ViewBinder
    implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    MainPackAdapter.ViewHolder holder = (MainPackAdapter.ViewHolder) target;
    return new MainPackBinder<>(holder, finder, source);
  }
}
