/*
 * Connects ButterKnife view binding for ChangePasswordActivity by handing the target, finder and
 * source to ChangePasswordActivityBinding and returning it as the Unbinder.
 */
package in.scv.lite.customer.ui.forgot;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.forgot.ui.ChangePasswordActivityBinding;

public final class ChangePasswordActivity_ViewBinder implements ViewBinder<ChangePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePasswordActivity target, Object source) {
    return new ChangePasswordActivityBinding<>(target, finder, source);
  }
}
