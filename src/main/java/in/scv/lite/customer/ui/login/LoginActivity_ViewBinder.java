/*
 * Butter Knife ViewBinder for LoginActivity: bind casts the target and returns a
 * LoginActivityBinding built with finder and source as the Unbinder.
 */
package in.scv.lite.customer.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.login.ui.LoginActivityBinding;

public final class LoginActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return new LoginActivityBinding<>((LoginActivity) target, finder, source);
  }
}
