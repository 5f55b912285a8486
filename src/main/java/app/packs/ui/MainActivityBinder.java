/*
 * Binds MainActivity's layout views to its fields and attaches click handlers that drive the home
 * screen's actions. The constructor looks up each view in the source once, stores it on the
 * target, and wires debounced listeners. One opens a smart-card picker, two start the add-on
 * purchase screen, one opens user settings with a shared-element transition, one opens reports,
 * and one starts a payment. The payment handler builds a request from activity state and stored
 * preferences, sends it through the view model's ApiClient, and observes a fresh LiveData for the
 * answer. Every handler reads the target's fields at click time, not at bind time.
 */
package app.packs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.ramotion.foldingcell.FoldingCell;

import app.analytics.Analytics;
import app.billing.payment.PaymentUrlResponse;
import app.data.model.request.PaymentRequest;
import app.auth.session.SmartCardItem;
import app.network.callback.ApiClient;
import app.network.callback.PaymentInitCallback;
import app.network.callback.SavedCredentials;
import app.prefs.CustomerPrefs;
import app.smartcard.dialog.SmartCardListDialog;

import app.helper.AppHelper;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.main.MainActivity;
import in.scv.lite.customer.ui.purchase.AddonPurchaseActivity;
import in.scv.lite.customer.ui.reports.ReportActivity;
import in.scv.lite.customer.ui.userinfo.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter lets the same binder serve MainActivity or a subclass; every listener below
 * captures the target and calls into it.
 */
public class MainActivityBinder<T extends MainActivity> implements Unbinder {
    /**
     * All lookups run eagerly here; findRequiredView throws if an id is absent from the source
     * layout, and the quoted description strings only appear in that error message.
     */
    public MainActivityBinder(T target, Finder finder, Object source) {

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.packRecyclerView = finder.findRequiredViewAsType(source, R.id.packListView, "field 'packRecyclerView'", RecyclerView.class);
        finder.findRequiredViewAsType(source, R.id.bouqet_layout, "field 'bouqet_layout'", RelativeLayout.class);
        target.tv_cust_name = finder.findRequiredViewAsType(source, R.id.tv_cust_name, "field 'tv_cust_name'", AppCompatTextView.class);
        target.user_image = finder.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", AppCompatImageView.class);
        target.iv_cc_logo = finder.findRequiredViewAsType(source, R.id.iv_cc_logo, "field 'iv_cc_logo'", AppCompatImageView.class);
        target.iv_cc_logo_layout = finder.findRequiredViewAsType(source, R.id.iv_cc_logo_layout, "field 'iv_cc_logo_layout'", MaterialCardView.class);
        // Found as a plain View first so the same instance can be cast into the field and also
        // receive the click listener.
        View smcView = finder.findRequiredView(source, R.id.tv_cust_smc, "field 'tv_cust_smc' and method 'onClickSMC'");
        target.tv_cust_smc = finder.castView(smcView, R.id.tv_cust_smc, "field 'tv_cust_smc'", AppCompatTextView.class);
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not open two
        // picker dialogs.
        smcView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MainActivity mainActivity = target;
                // With an empty subscriber list the tap does nothing; with one or more entries the
                // whole list goes to the dialog under the key item_count.
                if (mainActivity.subscriberList.size() > 0) {
                    List<SmartCardItem> list = mainActivity.subscriberList;
                    SmartCardListDialog smartCardListDialog = new SmartCardListDialog();
                    Bundle bundle = new Bundle();
                    // putParcelableArrayList needs an ArrayList, so subscriberList must really be
                    // one or this cast throws.
                    bundle.putParcelableArrayList("item_count", (ArrayList) list);
                    smartCardListDialog.setArguments(bundle);
                    // getTag is read before the fragment is added, so the dialog is shown with a
                    // null tag.
                    smartCardListDialog.show(mainActivity.getSupportFragmentManager(), smartCardListDialog.getTag());
                }
            }
        });
        target.tv_usr_due = finder.findRequiredViewAsType(source, R.id.tv_usr_due, "field 'tv_usr_due'", AppCompatTextView.class);
        target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", NestedScrollView.class);
        target.tv_usr_balance = finder.findRequiredViewAsType(source, R.id.tv_usr_balance, "field 'tv_usr_balance'", AppCompatTextView.class);
        target.tv_usr_mobile = finder.findRequiredViewAsType(source, R.id.tv_usr_mobile, "field 'tv_usr_mobile'", AppCompatTextView.class);
        target.payment_layout = finder.findRequiredViewAsType(source, R.id.payment_layout, "field 'payment_layout'", RelativeLayout.class);
        target.bp_name = finder.findRequiredViewAsType(source, R.id.bp_name, "field 'bp_name'", AppCompatTextView.class);
        target.bp_type = finder.findRequiredViewAsType(source, R.id.bp_type, "field 'bp_type'", AppCompatTextView.class);
        target.bp_mrp = finder.findRequiredViewAsType(source, R.id.bp_mrp, "field 'bp_mrp'", AppCompatTextView.class);
        target.iv_pack_type = finder.findRequiredViewAsType(source, R.id.iv_pack_type, "field 'iv_pack_type'", AppCompatImageView.class);
        target.bp_channel_count = finder.findRequiredViewAsType(source, R.id.bp_channel_count, "field 'bp_channel_count'", AppCompatTextView.class);
        target.main_bouquet_content = finder.findRequiredViewAsType(source, R.id.main_bouquet_content, "field 'main_bouquet_content'", LinearLayout.class);
        View addPackView = finder.findRequiredView(source, R.id.btn_add_pack, "field 'btn_add_pack' and method 'onPakcClick'");
        target.btn_add_pack = finder.castView(addPackView, R.id.btn_add_pack, "field 'btn_add_pack'", MaterialButton.class);
        // Both add-pack buttons get identical handlers that log the same analytics event and
        // launch AddonPurchaseActivity for a result.
        addPackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MainActivity mainActivity = target;
                Analytics.logSelectContent(mainActivity.screenName, "CLICK", "ADDON PACK");
                // Request code 494 is how the activity's result callback tells this launch apart
                // from its other launches.
                mainActivity.startActivityForResult(new Intent(mainActivity, AddonPurchaseActivity.class), 494);
            }
        });
        // Second entry point to the add-on purchase flow, with the same event label and request
        // code 494.
        View addNewPackView = finder.findRequiredView(source, R.id.btn_add_new_pack, "field 'btn_add_new_pack' and method 'onPakcClick'");
        target.btn_add_new_pack = finder.castView(addNewPackView, R.id.btn_add_new_pack, "field 'btn_add_new_pack'", MaterialButton.class);
        addNewPackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MainActivity mainActivity = target;
                Analytics.logSelectContent(mainActivity.screenName, "CLICK", "ADDON PACK");
                mainActivity.startActivityForResult(new Intent(mainActivity, AddonPurchaseActivity.class), 494);
            }
        });
        target.pending_pack_cell = finder.findRequiredViewAsType(source, R.id.pending_pack_cell, "field 'pending_pack_cell'", FoldingCell.class);
        target.home_pending_pack = finder.findRequiredViewAsType(source, R.id.home_pending_pack, "field 'home_pending_pack'", LinearLayout.class);
        target.cell_content_view = finder.findRequiredViewAsType(source, R.id.cell_content_view, "field 'cell_content_view'", FlexboxLayout.class);
        target.pending_count = finder.findRequiredViewAsType(source, R.id.pending_count, "field 'pending_count'", AppCompatTextView.class);
        target.hamburger = finder.findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", AppCompatTextView.class);
        target.req_pack_name = finder.findRequiredViewAsType(source, R.id.req_pack_name, "field 'req_pack_name'", AppCompatTextView.class);
        target.due_amt = finder.findRequiredViewAsType(source, R.id.due_amt, "field 'due_amt'", AppCompatTextView.class);
        target.req_pack_id = finder.findRequiredViewAsType(source, R.id.req_pack_id, "field 'req_pack_id'", AppCompatTextView.class);
        target.req_pack_amount = finder.findRequiredViewAsType(source, R.id.req_pack_amount, "field 'req_pack_amount'", AppCompatTextView.class);
        finder.findRequiredView(source, R.id.img_user_settings, "method 'settings'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MainActivity mainActivity = target;
                Analytics.logSelectContent(mainActivity.screenName, "CLICK", "SETTINGS");
                Intent intent = new Intent(mainActivity, UserInfoActivity.class);
                intent.putExtra("user_info", mainActivity.customerInfo);
                // Opening settings needs customerInfo to be loaded and its operatorInfoList to
                // hold at least one entry; otherwise get(0) throws and the tap crashes.
                intent.putExtra("opr_info", mainActivity.customerInfo.operatorInfoList.get(0));
                // The name and avatar views are shared with UserInfoActivity by their transition
                // names, so the destination layout must use matching names for the animation to
                // link them.
                Pair[] sharedElements = new Pair[]{Pair.create(mainActivity.tv_cust_name, mainActivity.tv_cust_name.getTransitionName()), Pair.create(mainActivity.user_image, mainActivity.user_image.getTransitionName())};
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(mainActivity, sharedElements).toBundle();
                mainActivity.startActivity(intent, bundle);
            }
        });
        finder.findRequiredView(source, R.id.report, "method 'reports'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Reports opens with no extras and no analytics event, unlike the other handlers.
                target.startActivity(new Intent(target, ReportActivity.class));
            }
        });
        finder.findRequiredView(source, R.id.btn_pay_now, "method 'onPayment'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MainActivity mainActivity = target;
                Analytics.logSelectContent(mainActivity.screenName, "CLICK", "PAYMENT NOW");
                PaymentRequest paymentRequest = new PaymentRequest();
                // The amount is the activity's current dueAmount and the card is the static
                // currentSmc; both must already be set when the tap happens, since nothing here
                // checks them.
                paymentRequest.amount = mainActivity.dueAmount;
                paymentRequest.customerSmc = MainActivity.currentSmc;
                paymentRequest.loginCustId = CustomerPrefs.getPrefString(mainActivity, "EASY_CUST_ID");
                paymentRequest.resellerId = CustomerPrefs.getPrefString(mainActivity, "EASY_RSLR_ID");
                paymentRequest.isMobileView = true;
                paymentRequest.mode = "CMApp";
                PackViewModel vm = mainActivity.mainViewModel;
                ApiClient repository = vm.repository;
                String json = new Gson().toJson(paymentRequest);
                // Logs the plain request JSON before it is encoded for sending.
                Log.e("packget_pending_req ", " " + json);
                // A new LiveData is made per tap and handed to PaymentInitCallback, so the server
                // answer lands in this object rather than one from an earlier tap.
                MutableLiveData<PaymentUrlResponse> data = new MutableLiveData<>();
                // This call uses 13 as the second argument to AppHelper.encode; the other requests
                // use their own values.
                repository.clientApi.paymentInitRequest("Bearer_token " + SavedCredentials.accessToken,
                        AppHelper.encode(json, 13)).enqueue(new PaymentInitCallback(repository, data));
                // Stored on the view model before observing, because the observe call reaches the
                // LiveData through mainViewModel.paymentResult; swapping these steps would observe
                // the previous tap's object.
                vm.paymentResult = data;
                // The progress indicator is shown before the observer is attached; nothing in this
                // handler hides it.
                mainActivity.showProgress();
                // The observer is bound to the activity's lifecycle, so it stops when the activity
                // is destroyed; each tap attaches another observer to its own new LiveData.
                mainActivity.mainViewModel.paymentResult.observe(mainActivity, response -> mainActivity.onPaymentOrderResponse(response));
            }
        });
    }

    /**
     * Empty, so the view fields and listeners set in the constructor are not cleared and the
     * target keeps its view references after unbind.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
