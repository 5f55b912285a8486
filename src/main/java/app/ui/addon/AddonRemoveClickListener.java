/*
 * Removes one pack from the cart when its remove control is tapped. The row is dropped from the
 * cart layout and from cartItems, the pack is deselected and saved on the database executor, and
 * the total, total label, sheet state and badge are updated from what is left.
 */
package app.ui.addon;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.data.api.model.plan.PlanPackage;

import app.viewmodel.PackRepository;

import in.scv.lite.customer.R;
import in.scv.lite.customer.database.SCVDatabase;
import in.scv.lite.customer.ui.purchase.AddonPurchaseActivity;

public class AddonRemoveClickListener implements View.OnClickListener {
    public final AddonPurchaseActivity activity;
    public final PlanPackage plan;

    public AddonRemoveClickListener(AddonPurchaseActivity activity, PlanPackage plan) {
        this.activity = activity;
        this.plan = plan;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's parent is the cart row, and that row's tag is the key passed to
        // cartItems.remove.
        activity.cart_item_layout.removeView((View) view.getParent());
        activity.cartItems.remove(((View) view.getParent()).getTag());
        plan.selected = false;
        PackRepository repository = activity.packViewModel.repository;
        // Store the deselected pack on the database executor
        SCVDatabase.databaseWriteExecutor.execute(() -> repository.insertPack(plan));
        activity.packAdapter.notifyDataSetChanged();
        // The total drops by planRate: removing a 50.5 pack from 150.5 leaves 100.0, which is
        // shown while rows remain; a total at or below zero with rows left hides the label.
        activity.cartTotal -= plan.planRate;
        if(activity.cart_item_layout.getChildCount()>0 && activity.cartTotal>0) {
            activity.total_pack_amt.setText(String.format("Total: %s%s", activity.getString(R.string.rupee), AddonPurchaseActivity.priceFormat.format(activity.cartTotal)));
            activity.total_pack_amt.setVisibility(View.VISIBLE);
        } else if(activity.cart_item_layout.getChildCount()==0) {
            activity.total_pack_amt.setVisibility(View.GONE);
            activity.bottom_sheet.post(() -> activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
        }else{
            activity.total_pack_amt.setVisibility(View.GONE);
        }
activity.badge.setNumber(activity.cart_item_layout.getChildCount());
    }
}
