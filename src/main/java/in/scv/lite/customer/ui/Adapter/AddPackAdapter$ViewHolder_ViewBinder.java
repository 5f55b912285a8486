package in.scv.lite.customer.ui.Adapter;

import android.content.Context;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.d_2;

import app.ui.pack.AddPackBinder;

public final class AddPackAdapter$ViewHolder_ViewBinder
    implements d_2 {
  @Override
  public Unbinder a(b_2 finder, Object target, Object source) {
    // Any target that is not an AddPackAdapter.ViewHolder throws ClassCastException. The resources
    // and the theme come from the source's context.
    AddPackAdapter.ViewHolder holder = (AddPackAdapter.ViewHolder) target;
    Context context = finder.getContext(source);
    return new AddPackBinder<>(holder, finder, source, context.getResources(),
        context.getTheme());
  }
}
