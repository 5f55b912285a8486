/*
 * Binder for UserInfoActivity that passes the target, finder and source to UserInfoActivityBinding
 * and returns that object.
 */
package in.scv.lite.customer.ui.userinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.userinfo.UserInfoActivityBinding;

public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, final UserInfoActivity target, Object source) {
    // All view lookups and click handlers are set up by UserInfoActivityBinding, which also serves
    // as the Unbinder.
    return new UserInfoActivityBinding<>(target, finder, source);
  }
}
