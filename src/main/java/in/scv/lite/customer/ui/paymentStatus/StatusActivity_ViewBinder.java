/*
 * Supplies ButterKnife with the binder for StatusActivity: the target is cast to that activity and
 * wrapped, with the finder and source, in a StatusActivityBinding that serves as the returned
 * Unbinder.
 */
package in.scv.lite.customer.ui.paymentStatus;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.status.binding.StatusActivityBinding;

public final class StatusActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    StatusActivity activity = (StatusActivity) target;
    return new StatusActivityBinding<>(activity, finder, source);
  }
}
