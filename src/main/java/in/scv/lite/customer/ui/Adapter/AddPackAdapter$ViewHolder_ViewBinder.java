/*
 * ButterKnife view binder for AddPackAdapter.ViewHolder; bind casts the target to that holder and
 * returns an AddPackBinder built from it, the finder, the source, and the resources and theme of
 * the source's context.
 */
package in.scv.lite.customer.ui.Adapter;

import android.content.Context;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.pack.AddPackBinder;

public final class AddPackAdapter$ViewHolder_ViewBinder
    implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    AddPackAdapter.ViewHolder holder = (AddPackAdapter.ViewHolder) target;
    Context context = finder.getContext(source);
    return new AddPackBinder<>(holder, finder, source, context.getResources(),
        context.getTheme());
  }
}
