/*
 * Handles a tap on an add-on pack's add button. It marks the pack selected in AddPackAdapter, then
 * adds a row for it to the owning AddonPurchaseActivity's cart and updates that activity's cart
 * list, running total, total label and badge. All this state lives in the activity's public
 * fields. The adapter's listener must be that activity, because it is cast without a check. The
 * new row's delete icon is wired to an AddonRemoveClickListener for the same pack.
 */
package app.ui.pack;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.Analytics;
import app.data.api.model.plan.PlanPackage;
import app.ui.addon.AddonRemoveClickListener;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.Adapter.AddPackAdapter;
import in.scv.lite.customer.ui.purchase.AddonPurchaseActivity;

public class AddonAddListener implements View.OnClickListener {

    public final AddPackAdapter adapter;
    public final PlanPackage pack;
    public final int position;

    public AddonAddListener(AddPackAdapter adapter, PlanPackage pack, int position) {
        this.adapter = adapter;
        this.pack = pack;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Log.e("addon_added ", pack.selected+" "+position);

        // A pack that is already selected is ignored, so repeated taps never add it to the cart
        // twice; with no listener the tap does nothing.
        if(adapter.listener!=null && !pack.selected){
            pack.selected = true;
            adapter.items.set(position, pack);
            adapter.notifyDataSetChanged();
            AddonPurchaseActivity activity = (AddonPurchaseActivity) adapter.listener;
            // The row is inflated with a null parent, so the layout params on its XML root are
            // dropped and addView gives it default ones.
            View cartItem = activity.getLayoutInflater().inflate(R.layout.add_pack_item, null);
            // The row's tag is the cartItems entry that AddonRemoveClickListener removes.
            cartItem.setTag(pack);
            TextView packName = cartItem.findViewById(R.id.cust_pack);
            ImageView deleteImage = cartItem.findViewById(R.id.delet_img);
            // This is always true here, because selected was set just above.
            if (pack.selected) {
                packName.setText(pack.planName);
                activity.cart_item_layout.addView(cartItem);
                activity.cartItems.add(pack);
                activity.cartTotal += pack.planRate;
                // A row has just been added, so the label shows whenever the total is above zero;
                // for example, a single pack with rate 0.0 leaves the label hidden.
                if (activity.cart_item_layout.getChildCount() > 0 && activity.cartTotal > 0.0) {
                    activity.total_pack_amt.setText(String.format("Total: %s%s", activity.getString(R.string.rupee),
                            AddonPurchaseActivity.priceFormat.format(activity.cartTotal)));
                    activity.total_pack_amt.setVisibility(View.VISIBLE);
                } else if (activity.cart_item_layout.getChildCount() == 0) {
                    activity.total_pack_amt.setVisibility(View.GONE);
                    activity.bottom_sheet.post(() -> activity.collapseCart());
                } else {
                    activity.total_pack_amt.setVisibility(View.GONE);
                }
                // The badge counts rows in cart_item_layout, not entries in cartItems.
                activity.badge.setNumber(activity.cart_item_layout.getChildCount());
                Analytics.logAddToCart(pack.planRate.toString(), pack.planName, "ADDON", "ADDON_PURCHASE");
            }
            deleteImage.setOnClickListener(new AddonRemoveClickListener(activity, pack));
            activity.cart_item_layout.invalidate();
        }
    }
}
