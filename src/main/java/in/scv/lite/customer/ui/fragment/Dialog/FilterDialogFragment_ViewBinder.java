package in.scv.lite.customer.ui.fragment.Dialog;

import butterknife.Unbinder;

import app.filter.binding.FilterDialogBinding;

import c.a.b_2;
import c.a.d_2;

/**
 * Creates the FilterDialogBinding that binds a FilterDialogFragment target's annotated views.
 */
public final class FilterDialogFragment_ViewBinder implements d_2 {
  @Override
  public Unbinder a(final b_2 finder, final Object target, Object source) {
    return new FilterDialogBinding<>((FilterDialogFragment) target, finder, source);
  }
}
