/*
 * Receives the result of a single-value request for add-on packs and shows it on the purchase
 * screen by replacing the list and refreshing the adapter. Subscription and errors are ignored, so
 * a failure leaves the old list in place.
 */
package app.ui.addon;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.data.api.model.plan.PlanPackage;

import in.scv.lite.customer.ui.purchase.AddonPurchaseActivity;

import java.util.List;

public class AddonPacksObserver implements SingleObserver {
    public final AddonPurchaseActivity activity;
    public AddonPacksObserver(AddonPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object packs) {
        List<PlanPackage> planPackages = (List<PlanPackage>) packs;
        activity.addonPacks.clear();
        activity.addonPacks.addAll(planPackages);
        activity.packAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
    }
}
