/*
 * Connects ButterKnife view binding for ForgotActivity by returning a ForgotActivityBinding, built
 * from the target, finder and source, as the Unbinder.
 */
package in.scv.lite.customer.ui.forgot;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.forgot.ui.ForgotActivityBinding;

public final class ForgotActivity_ViewBinder implements ViewBinder<ForgotActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgotActivity target, Object source) {
    return new ForgotActivityBinding<>(target, finder, source);
  }
}
