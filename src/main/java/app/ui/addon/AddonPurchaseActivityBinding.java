/*
 * Binds the add-on purchase screen's views into fields of AddonPurchaseActivity and wires four
 * click handlers through DebouncingOnClickListener, which drops a repeat tap that follows another
 * too closely. The pay button turns every selected pack into an XML row and totals the prices. It
 * fills an AddonPacksRequest from stored customer and operator prefs and sends it through the view
 * model's ApiClient; the response arrives in fresh LiveData that the activity observes. The filter
 * bar opens the filter dialog with the current list, the clear button restores all packs and
 * resets the dialog, and the cart bar opens the cart sheet.
 */
package app.ui.addon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.gson.Gson;

import app.data.api.model.plan.PlanPackage;
import app.data.model.request.AddonPacksRequest;
import app.data.api.model.plan.PackageListResponse;
import app.helper.AppHelper;
import app.network.callback.ApiClient;
import app.network.callback.PurchaseAddonPackCallback;
import app.network.callback.SavedCredentials;
import app.payment.PaymentUtilsKt;
import app.prefs.CustomerPrefs;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.fragment.Dialog.FilterDialogFragment;
import in.scv.lite.customer.ui.purchase.AddonPurchaseActivity;
import in.scv.lite.customer.ui.views.NotificationBadge;

import java.util.ArrayList;

public class AddonPurchaseActivityBinding<T extends AddonPurchaseActivity> implements Unbinder {
    public AddonPurchaseActivityBinding(final T target, Finder finder, Object source) {
        // Each required lookup throws if its view id is missing from the inflated layout, so the
        // layout must contain every one of these ids.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.packRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'packRecyclerView'", RecyclerView.class);
        target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", AppCompatTextView.class);
        target.bottom_sheet = finder.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
        target.cart_text = finder.findRequiredViewAsType(source, R.id.cart_text, "field 'cart_text'", AppCompatTextView.class);
        finder.findRequiredViewAsType(source, R.id.bottom_title_sheet, "field 'bottom_title_sheet'", LinearLayout.class);
        target.total_pack_amt = finder.findRequiredViewAsType(source, R.id.total_pack_amt, "field 'total_pack_amt'", AppCompatTextView.class);
        target.cart_item_layout = finder.findRequiredViewAsType(source, R.id.cart_item_layout, "field 'cart_item_layout'", LinearLayout.class);
        target.badge = finder.findRequiredViewAsType(source, R.id.badge, "field 'badge'", NotificationBadge.class);
        target.text_current_sort_by = finder.findRequiredViewAsType(source, R.id.text_current_sort_by, "field 'text_current_sort_by'", TextView.class);
        finder.findRequiredView(source, R.id.pay_btn_addon, "method 'pay_btn'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AddonPurchaseActivity activity = target;
                ArrayList<String> selectedItems = new ArrayList<>();
                selectedItems.clear();
                StringBuilder packagesXml = new StringBuilder();
                String custId = CustomerPrefs.getPrefString(activity, "CUST_ID");
                ArrayList<String> planNames = new ArrayList<>();
                ArrayList<String> planIds = new ArrayList<>();
                float totalAmount = 0.0F;
                // One PLAN row per selected pack
                packagesXml.append("<PACKAGES>");
                // ROW takes the pack's index in addonPacks, not a count of selected packs: with
                // packs 0 and 2 selected, the rows are ROW="0" and ROW="2".
                for (int i = 0; i < activity.addonPacks.size(); i++) {
                    PlanPackage plan = activity.addonPacks.get(i);
                    if (plan.selected) {
                        // FLD_PLAN_NAME is filled from groupName and FLD_PLAN_PARENT_ID is fixed
                        // at 1; FLD_ID repeats the same stored CUST_ID on every row.
                        packagesXml.append("<PLAN ROW=\"" + i + "\"  FLD_ID=\"" + custId
                                + "\" FLD_PLAN_PARENT_ID=\"1\"  FLD_PLAN_ID=\"" + plan.planId + "\"  FLD_PRICE_ID=\"" + plan.priceId
                                + "\" FLD_PLAN_NAME=\"" + plan.groupName + "\"  FLD_PLAN_RATE=\"" + plan.planRate + "\"  FLD_PLAN_TYPE=\""
                                + plan.planType + "\"  FLD_PLAN_TYPE_NAME=\"" + plan.planTypeName + "\" />");
                        // planIds and planNames keep the list order and are later joined with
                        // commas, so ids 7 and 9 become "7,9".
                        planIds.add(plan.planId.toString());
                        planNames.add(plan.groupName.toString());
                        // The total sums planTotal while the XML rows carry planRate. Two packs
                        // of 100.0 and 50.5 give totalAmount "150.5".
                        totalAmount = plan.planTotal + totalAmount;
                    }
                }
                packagesXml.append("</PACKAGES>");
                PaymentUtilsKt.checkMessage("SELCT " + TextUtils.join("$", selectedItems));
                String joinedPlanIds = TextUtils.join(",", planIds);
                String joinedPlanNames = TextUtils.join(",", planNames);
                String packages = packagesXml.toString();
                AddonPacksRequest request = new AddonPacksRequest();
                // Every identity field is read from CustomerPrefs at click time, so the request
                // carries whatever values were last stored.
                request.operatorMobile = CustomerPrefs.getPrefString(activity, "OPERATOR_MOB");
                request.operatorCc = CustomerPrefs.getPrefString(activity, "OPERATOR_CC");
                request.operatorId = CustomerPrefs.getPrefString(activity, "OPERATOR_ID");
                request.custId = CustomerPrefs.getPrefString(activity, "CUST_ID");
                request.custRmn = CustomerPrefs.getPrefString(activity, "CUST_RMN");
                request.currentSmc = CustomerPrefs.getPrefString(activity, "CURRENT_SMC");
                request.custSmcId = CustomerPrefs.getPrefString(activity, "CUST_SMC_ID");
                request.planIds = joinedPlanIds;
                request.planNames = joinedPlanNames;
                request.packagesXml = packages;
                request.totalAmount = String.valueOf(totalAmount);
                request.requestType = "15";
                request.appSource = "CMApp";
                request.createdBy = "CMApp";
                activity.showProgress();
                AddonPurchaseViewModel viewModel = activity.purchaseViewModel;
                // A new ApiClient is assigned only while cachedPacks is null; otherwise the
                // existing repository field is reused, and the call below dereferences it.
                if (viewModel.cachedPacks == null) {
                    viewModel.repository = ApiClient.getInstance();
                }
                AddonPurchaseViewModel purchaseViewModel = activity.purchaseViewModel;
                ApiClient repository = purchaseViewModel.repository;
                new Gson().toJson(request);
                MutableLiveData<PackageListResponse> data = new MutableLiveData<>();
                // The request is serialized to JSON, passed through AppHelper.encode with 3 and
                // sent with the access token behind a "Bearer_token " prefix;
                // PurchaseAddonPackCallback gets the repository and the new LiveData to deliver
                // the response into.
                repository.clientApi.getAddonPacks("Bearer_token " + SavedCredentials.accessToken,
                        AppHelper.encode(PaymentUtilsKt.toJson(request), 3)).enqueue(new PurchaseAddonPackCallback(repository, data));
                // Each click builds a new LiveData and attaches a new lifecycle-bound observer to
                // it, so onPurchaseResponse runs for this request's result; observers from earlier
                // clicks stay on their own LiveData.
                purchaseViewModel.packsLiveData = data;
                activity.purchaseViewModel.packsLiveData.observe(activity, response -> activity.onPurchaseResponse(response));
            }
        });
        finder.findRequiredView(source, R.id.filter_bar, "method 'onFilterClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AddonPurchaseActivity activity = target;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Bundle bundle = new Bundle();
                // The dialog receives addonPacks as it stands at click time, and the arguments are
                // replaced on every click.
                bundle.putParcelableArrayList("filter", activity.addonPacks);
                activity.filterDialog.setArguments(bundle);
                // FragmentManager rejects showing a fragment that is already added, so a tap while
                // the dialog is open does nothing.
                if (!activity.filterDialog.isAdded()) {
                    activity.filterDialog.show(supportFragmentManager, "FilterDialog");
                }
            }
        });
        finder.findRequiredView(source, R.id.button_clear_filter, "method 'onClearFilterClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AddonPurchaseActivity activity = target;
                // The list view is shown and the empty-state text hidden because the full list is
                // restored below.
                activity.packRecyclerView.setVisibility(View.VISIBLE);
                activity.no_data.setVisibility(View.GONE);
                // All packs are taken once from the LiveData that the screen already observes.
                activity.addonPacks.clear();
                activity.addPacks(activity.packViewModel.getPacks().getValue());
                FilterDialogFragment filterDialog = activity.filterDialog;
                // Reset the dialog's selections once its view exists
                if (filterDialog.rootView != null) {
                    PaymentUtilsKt.checkMessage("RESET FILTER---");
                    filterDialog.mSpinnerService.setSelection(0, true);
                    filterDialog.mBroadcasterSpinner.setSelection(0, true);
                    filterDialog.mGroupSpinner.setSelection(0, true);
                    filterDialog.mPlanSpinner.setSelection(0, true);
                    filterDialog.services.clear();
                    filterDialog.broadcasters.clear();
                    filterDialog.groups.clear();
                    filterDialog.plans.clear();
                }
                // Refreshes with all packs.
                activity.packAdapter.notifyDataSetChanged();
                // The sort label shows "All" to match the unfiltered list.
                activity.text_current_sort_by.setText("All");
            }
        });
        finder.findRequiredView(source, R.id.cart_layout, "method 'showBottomSheet'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AddonPurchaseActivity activity = target;
                // View.post queues showCart on the UI thread behind work already pending for the
                // sheet, instead of running it inside the click.
                activity.bottom_sheet.post(() -> activity.showCart());
            }
        });
    }

    public void unbind() {
    }
}
