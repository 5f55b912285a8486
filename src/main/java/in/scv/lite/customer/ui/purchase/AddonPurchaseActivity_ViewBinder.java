/*
 * Supplies ButterKnife with the binder for AddonPurchaseActivity: the target is cast to that
 * activity and wrapped, with the finder and source, in an AddonPurchaseActivityBinding that serves
 * as the returned Unbinder.
 */
package in.scv.lite.customer.ui.purchase;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.ui.addon.AddonPurchaseActivityBinding;

public final class AddonPurchaseActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    AddonPurchaseActivity activity = (AddonPurchaseActivity) target;
    return new AddonPurchaseActivityBinding<>(activity, finder, source);
  }
}
