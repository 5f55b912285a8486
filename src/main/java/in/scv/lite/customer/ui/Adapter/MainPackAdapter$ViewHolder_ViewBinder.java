package in.scv.lite.customer.ui.Adapter;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.d_2;

import app.ui.pack.MainPackBinder;

public final class MainPackAdapter$ViewHolder_ViewBinder
    implements d_2 {
  @Override
  public Unbinder a(b_2 finder, Object target, Object source) {
    // No resources or theme are passed, unlike the add-pack binder. A wrong target type throws
    // ClassCastException.
    MainPackAdapter.ViewHolder holder = (MainPackAdapter.ViewHolder) target;
    return new MainPackBinder<>(holder, finder, source);
  }
}
