/*
 * Butter Knife ViewBinder for FilterDialogFragment: bind casts the target and hands it, with
 * finder and source, to a FilterDialogBinding, which it returns as the Unbinder.
 */
package in.scv.lite.customer.ui.fragment.Dialog;

import butterknife.Unbinder;

import app.filter.binding.FilterDialogBinding;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterDialogFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return new FilterDialogBinding<>((FilterDialogFragment) target, finder, source);
  }
}
