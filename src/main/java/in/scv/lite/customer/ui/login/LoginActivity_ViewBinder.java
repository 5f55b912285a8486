package in.scv.lite.customer.ui.login;

import butterknife.Unbinder;

import app.login.ui.LoginActivityBinding;

import c.a.b_2;
import c.a.d_2;

/**
 * Creates the LoginActivityBinding that binds a LoginActivity target's annotated views.
 */
public final class LoginActivity_ViewBinder implements d_2 {
  @Override
  public Unbinder a(final b_2 finder, final Object target, Object source) {
    return new LoginActivityBinding<>((LoginActivity) target, finder, source);
  }
}
