package in.scv.lite.customer.ui.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import shared.core.util.ui.helper.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.billdesk.sdk.PaymentOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ramotion.foldingcell.FoldingCell;

import d.f.a.c.i.g.oc;
import d.f.b.g.d.i0;
import d.f.b.g.d.i_2;
import d.f.b.g.d.q;
import d.i.a.d_2;
import d.l.a.r;
import d.l.a.u;
import d.l.a.y;

import app.core.customer.CommonUtils;
import app.core.customer.feature.analytics.AnalyticsHelper;
import app.core.customer.feature.billdesk.BillDeskCallback;
import app.core.customer.feature.model.pack.PackItem;
import app.core.customer.feature.model.request.PendingPackRequest;
import app.core.customer.feature.model.request.SearchRequest;
import app.core.customer.feature.model.response.customer.BouquetPack;
import app.customer.data.CustomerDetails;
import app.customer.data.CustomerResponse;
import app.core.customer.feature.model.response.customer.OperatorDetails;
import app.core.customer.feature.model.response.payment.PaymentInfo;
import app.core.customer.feature.model.response.pending.PendingPack;
import app.core.customer.feature.model.response.pending.PendingPackResponse;
import app.core.customer.feature.model.response.subscriber.Subscriber;
import app.core.customer.feature.model.response.subscriber.SubscriberList;
import app.core.customer.feature.model.transaction.PaymentResponse;
import app.network.callback.CustomerSearchCallback;
import app.core.customer.feature.network.Repository;
import app.core.customer.feature.network.Session;
import app.core.customer.feature.network.UpdateTransactionCallback;
import app.core.customer.feature.prefs.PrefsHelper;
import app.core.customer.feature.ui.main.MainViewModel;
import app.core.customer.feature.ui.main.MessageAction;
import app.core.customer.feature.ui.payment.PaymentLauncher;
import app.core.customer.feature.ui.smartcard.SmartcardAdapter;
import app.core.payment.api.model.response.TransactionUpdateResponse;

import in.scv.lite.customer.R;
import in.scv.lite.customer.base.BaseActivity;
import in.scv.lite.customer.ui.Adapter.MainPackAdapter;
import in.scv.lite.customer.ui.paymentStatus.StatusActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Home screen for one subscriber. It shows the details of the smartcard in currentSmc, its packs
 * and pending pack requests, and it receives the results that the shown payment flow reports back.
 */
public class MainActivity extends BaseActivity implements MainPackAdapter.PackListener, SmartcardAdapter.OnSmartcardClickListener, d_2 {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.main_bouquet_content)
    public LinearLayout main_bouquet_content;
    @BindView(R.id.payment_layout)
    public RelativeLayout payment_layout;
    @BindView(R.id.btn_add_pack)
    public MaterialButton btn_add_pack;
    @BindView(R.id.user_image)
    public AppCompatImageView user_image;
    @BindView(R.id.iv_cc_logo_layout)
    public MaterialCardView iv_cc_logo_layout;
    @BindView(R.id.iv_cc_logo)
    public AppCompatImageView iv_cc_logo;
    @BindView(R.id.due_amt)
    public AppCompatTextView due_amt;
    @BindView(R.id.tv_cust_name)
    public AppCompatTextView tv_cust_name;
    @BindView(R.id.tv_cust_smc)
    public AppCompatTextView tv_cust_smc;
    @BindView(R.id.tv_usr_mobile)
    public AppCompatTextView tv_usr_mobile;
    @BindView(R.id.tv_usr_due)
    public AppCompatTextView tv_usr_due;
    @BindView(R.id.tv_usr_balance)
    public AppCompatTextView tv_usr_balance;
    @BindView(R.id.hamburger)
    public AppCompatTextView hamburger;
    @BindView(R.id.packRecyclerView)
    public RecyclerView packRecyclerView;
    @BindView(R.id.content_layout)
    public NestedScrollView content_layout;

    // Pending Pack cell
    @BindView(R.id.pending_pack_cell)
    public FoldingCell pending_pack_cell;
    @BindView(R.id.pending_count)
    public AppCompatTextView pending_count;
    @BindView(R.id.req_pack_id)
    public AppCompatTextView req_pack_id;
    @BindView(R.id.req_pack_name)
    public AppCompatTextView req_pack_name;
    @BindView(R.id.req_pack_amount)
    public AppCompatTextView req_pack_amount;
    @BindView(R.id.btn_add_new_pack)
    public MaterialButton btn_add_new_pack;
    @BindView(R.id.cell_content_view) public FlexboxLayout cell_content_view;

    // Summary
    @BindView(R.id.bp_name)  public AppCompatTextView bp_name;
    @BindView(R.id.bp_type) public AppCompatTextView bp_type;
    @BindView(R.id.bp_channel_count) public AppCompatTextView bp_channel_count;
    @BindView(R.id.bp_mrp) public AppCompatTextView bp_mrp;

    @BindView(R.id.iv_pack_type) public AppCompatImageView iv_pack_type;
    @BindView(R.id.home_pending_pack) public LinearLayout home_pending_pack;

    /**
     * This is static, so it is shared by every instance and lost when the process is recreated. It
     * changes only in onCreate and after a successful customer search.
     */
    public static String currentSmc;
    public double dueAmount;
    public boolean backPressedOnce = false;
    public MainViewModel viewModel;
    public List<Subscriber> subscriberList;
    public MainPackAdapter packAdapter;
    public List<PackItem> packList = new ArrayList<>();
    public CustomerDetails customerDetails;
    public String screenName = "HOME";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        AnalyticsHelper.firebaseAnalytics.setCurrentScreen(this, screenName, getLocalClassName());
        setSupportActionBar(toolbar);
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        // A retained ViewModel that already holds a search result keeps its existing repository.
        if (viewModel.customerResponse == null) {
            viewModel.repository = Repository.getInstance();
        }
        subscriberList = new ArrayList<>();
        content_layout.setVisibility(View.GONE);
        // The intent's list must hold at least one subscriber, because the first entry's
        // smartcard, customer id and due amount are read through get(0).
        if (getIntent().getParcelableExtra("SUBSCRIBER_LIST") != null) {
            subscriberList.clear();
            SubscriberList custData = getIntent().getParcelableExtra("SUBSCRIBER_LIST");
            subscriberList.addAll(custData.subscribers);
            currentSmc = subscriberList.get(0).smartcard;
            String customerId = subscriberList.get(0).customerId;
            /* Log Firebase Analytics */
            q controller = AnalyticsHelper.crashlytics.a.g;
            i0 userMetadata = controller.e;
            userMetadata.a = i0.a(customerId);
            i0 currentMetadata = controller.e;
            controller.f.b(new i_2(controller, currentMetadata));
            FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
            // Both branches pass the same customerId; only the way it is delivered differs.
            if (analytics.c) {
                oc measurement = analytics.b_4;
                d.f.a.c.i.g.c_2 setUserIdTask = new d.f.a.c.i.g.c_2(measurement, customerId);
                measurement.c.execute(setUserIdTask);
            } else {
                analytics.a.s().H("app", "_id", customerId, true);
            }
            /* Store Customer details in Shared Preference */
            PrefsHelper.save(this, "CUST_ID", subscriberList.get(0).customerId);
            PrefsHelper.save(this, "CUST_RMN", subscriberList.get(0).rmn);
            PrefsHelper.save(this, "CURRENT_SMC", currentSmc);
            PrefsHelper.save(this, "CUST_SMC_ID", subscriberList.get(0).smartcardId);
            PrefsHelper.save(this, "EASY_RSLR_ID", custData.easyResellerId);
            PrefsHelper.save(this, "EASY_CUST_ID", custData.easyCustomerId);
            // apply() writes asynchronously, so the flag may not be on disk if the process dies
            // right away.
            SharedPreferences.Editor customer = getSharedPreferences("SCV_CUSTOMER", MODE_PRIVATE).edit();
            customer.putBoolean("USER_LOGGED", true);
            customer.apply();

            dueAmount = subscriberList.get(0).dueAmount;

            // The search runs asynchronously, so customer details and packs fill in later through
            // showCustomerDetails.
            onContinueBtnClick(currentSmc);

            // The payment banner is shown only when payment is enabled and something is owed. A
            // due amount of 0 hides it even when payment is enabled.
            if(custData.paymentEnabled && subscriberList.get(0).dueAmount > 0){
                due_amt.setText("Total amount due ₹ "+ subscriberList.get(0).dueAmount);
                payment_layout.setVisibility(View.VISIBLE);
            }else{
                payment_layout.setVisibility(View.GONE);
            }
            // With a logo, the hamburger text is hidden. Without one, the hamburger shows the
            // operator's first letter, which is set in showCustomerDetails.
            if(!TextUtils.isEmpty(custData.logoUrl)){
                // Load the operator logo without network or memory caching
                y logoRequest = u.d().e(custData.logoUrl);
                r networkPolicy = r.NO_CACHE;
                if (networkPolicy == null) {
                    throw new IllegalArgumentException("Network policy cannot be null.");
                }
                // Policies are bit flags ORed into the existing value, so flags set earlier are
                // kept.
                logoRequest.h = networkPolicy.index | logoRequest.h;
                d.l.a.q memoryPolicy = d.l.a.q.NO_CACHE;
                if (memoryPolicy == null) {
                    throw new IllegalArgumentException("Memory policy cannot be null.");
                }
                logoRequest.g = memoryPolicy.index | logoRequest.g;
                logoRequest.b(iv_cc_logo, null);
                hamburger.setVisibility(View.GONE);
                iv_cc_logo_layout.setVisibility(View.VISIBLE);
            } else {
                hamburger.setVisibility(View.VISIBLE);
                iv_cc_logo_layout.setVisibility(View.GONE);
            }

        }
        pending_pack_cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onSmartcardClick(int position) {
        String custSmc = subscriberList.get(position).smartcard;
        AnalyticsHelper.logEvent(screenName, "CLICK", "SMARTCARD SELECTION");
        // currentSmc must already be set. Tapping the card that is already shown only logs the
        // click.
        if (!currentSmc.equals(custSmc))
            onContinueBtnClick(custSmc);
    }

    public void onContinueBtnClick(String custSmc) {
        SearchRequest searchCriteria = new SearchRequest();
        searchCriteria.setType(4);
        searchCriteria.mode = 1;
        searchCriteria.source = "CPortalV2";
        searchCriteria.smartcard = custSmc;

        // The search criteria are serialized and encoded before sending, and the token is sent
        // with a "Bearer_token " prefix.
        new Gson().toJson(searchCriteria);

        Repository repository = viewModel.repository;
        MutableLiveData<CustomerResponse> data = new MutableLiveData<>();
        repository.customerApi.custSearch("Bearer_token " + Session.token, UiHelper.encode(CommonUtils.serialize(searchCriteria), 2))
                .enqueue(new CustomerSearchCallback(repository, data));
        // Each search gets its own LiveData, so an observer only sees the reply to its own
        // request, and custSmc in the lambda matches that response.
        viewModel.customerResponse = data;
        showLoading();
        viewModel.customerResponse.observe(this, customer -> showCustomerDetails(custSmc, customer));
    }

    // Display Customer Details
    public void showCustomerDetails(String custSmc, CustomerResponse response) {
        hideLoading();
        // Only code 200 updates the screen. A null or failed response leaves the previous details
        // in place, and the pending-pack load below still runs.
        if (response != null && response.code == 200) {

            // Save SMC id for later use.
            currentSmc = custSmc;
            /* Get Customer Details from the response */
            CustomerDetails customer = response.data.get(0);
            customerDetails = customer;
            String pending_bal = getString(R.string.rupee)+" "+customer.dueAmount;
            String activeBal = getString(R.string.rupee)+" "+customer.balance;
            String custMobile = customer.mobile;
            String custSMC = customer.smartcard;
            String custName = customer.name;
            /* Display Customer Details */
            tv_usr_due.setText(pending_bal);
            tv_usr_balance.setText(activeBal);
            tv_usr_mobile.setText(custMobile);
            tv_cust_smc.setText(custSMC);
            tv_cust_name.setText(custName);
            AnalyticsHelper.setCustomerName(custName);

            /**
             *  Extract bouquet details from the response and store in @bouquetPackList & display
             */
            List<BouquetPack> bouquetPackList = customer.packs;
            packList.clear();
            for (BouquetPack bouquetPack : bouquetPackList) {
                // Pack type 1 fills the summary card and is kept out of packList. If several
                // type-1 packs arrive, the last one wins.
                if (bouquetPack.packType.intValue() == 1) {
                    // Pack of type 1 is shown in the summary card
                    bp_mrp.setText(String.format("%s%s", getString(R.string.rupee), bouquetPack.mrp.toString()));
                    bp_name.setText(bouquetPack.name);
                    // A definition takes precedence, and in that case the type icon is left as it
                    // was. Otherwise the name must contain " SD " with spaces on both sides:
                    // "Basic SD Pack" gives SD, but "Basic SD" falls through to HD.
                    if(bouquetPack.definition != null) {
                        bp_type.setText(bouquetPack.definition.toString());
                    } else if (bouquetPack.name.contains(" SD ")){
                        bp_type.setText("SD");
                        iv_pack_type.setImageDrawable(getDrawable(R.drawable.home_plan_sd));
                    } else {
                        bp_type.setText("HD");
                        iv_pack_type.setImageDrawable(getDrawable(R.drawable.home_plan_hd));
                    }
                    bp_channel_count.setText(bouquetPack.channelCount.toString());
                    PrefsHelper.save(this, "CUST_PACK", bouquetPack.name);
                    continue;
                }
                PackItem bp = new PackItem();
                bp.name = bouquetPack.name;
                bp.code = String.valueOf(bouquetPack.code);
                bp.id = String.valueOf(bouquetPack.id);
                bp.price = String.valueOf(bouquetPack.price);
                bp.packType = String.valueOf(bouquetPack.packType);
                bp.channelCount = String.valueOf(bouquetPack.channelCount);
                bp.validity = String.valueOf(bouquetPack.validity);
                packList.add(bp);
            }
            // Find Operator details and store it in SharedPreference
            OperatorDetails operator = customer.operators.get(0);
            PrefsHelper.save(this, "OPERATOR_MOB", operator.mobile);
            PrefsHelper.save(this, "OPERATOR_CC", operator.cc);
            PrefsHelper.save(this, "OPERATOR_ID", operator.id.toString());

            collapsingToolbarLayout.setTitle(operator.name);
            // The operator name must not be empty, because charAt(0) throws on an empty string.
            hamburger.setText(String.valueOf(operator.name.charAt(0)));
            // A new adapter is built on every successful search. If no non-summary packs are left,
            // the add-pack button is shown instead.
            if (packList.size() > 0) {
                packAdapter = new MainPackAdapter(this, this, packList);
                packRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                packRecyclerView.setAdapter(packAdapter);
                main_bouquet_content.setVisibility(View.VISIBLE);
                btn_add_pack.setVisibility(View.GONE);
            } else {
                btn_add_pack.setVisibility(View.VISIBLE);
                main_bouquet_content.setVisibility(View.GONE);
            }
        }
        // Operator and customer ids come from preferences, so after a failed search this request
        // uses values from an earlier success or from onCreate.
        PendingPackRequest pendingRequest = new PendingPackRequest();
        pendingRequest.operatorId = PrefsHelper.get(this, "OPERATOR_ID");
        pendingRequest.smartcard = currentSmc;
        pendingRequest.customerId = PrefsHelper.get(this, "CUST_ID");
        pendingRequest.requestType = "1";
        pendingRequest.source = "CMApp";
        pending_pack_cell.setVisibility(View.GONE);
        viewModel.loadPendingPacks(pendingRequest);
        viewModel.pendingPackResponse.observe(MainActivity.this, MainActivity.this::showPendingPacks);
        content_layout.setVisibility(View.VISIBLE);
    }

    public void showPendingPacks(PendingPackResponse pendingPackList) {
        if(pendingPackList != null){
            if(pendingPackList.code == 200 && pendingPackList.packs != null) {
                if(pendingPackList.packs.size() > 0) {
                    pending_pack_cell.setVisibility(View.VISIBLE);
                    pending_count.setText(R.string.act_pending_packs);
                    btn_add_new_pack.setVisibility(View.GONE);
                    btn_add_pack.setVisibility(View.GONE);
                }  else {
                    btn_add_new_pack.setVisibility(View.VISIBLE);
                    pending_pack_cell.setVisibility(View.GONE);
                }
                // Chips are cleared before rebuilding, so repeated responses do not stack
                // duplicates.
                cell_content_view.removeAllViews();
                // All pending requests add chips to the same cell, but the id and amount text end
                // up showing the last request.
                for(PendingPack dt :pendingPackList.packs){

                    // split(",") yields an empty list only when packNames consists of commas
                    // alone, e.g. ",,". An empty string still gives one empty chip.
                    List<String> bpName = Arrays.asList(dt.packNames.split(","));
                    if(bpName.size() > 0) {
                        for (String bp : bpName) {
                            View v = getLayoutInflater().inflate(R.layout.pending_pack_item, null);
                            Chip pack_value = v.findViewById(R.id.req_pack_values);
                            pack_value.setText(bp);
                            cell_content_view.addView(v);
                        }
                        req_pack_id.setText("#" + dt.requestId);
                        req_pack_name.setVisibility(View.GONE);
                        home_pending_pack.setVisibility(View.VISIBLE);
                    } else {
                        cell_content_view.setVisibility(View.GONE);
                        home_pending_pack.setVisibility(View.GONE);
                    }
                    // The amount must parse as a number. For example, "250" is shown as the rupee
                    // sign followed by "250.00", and non-numeric text throws
                    // NumberFormatException.
                    req_pack_amount.setText(String.format("%s %.2f", getString(R.string.rupee), Double.parseDouble(dt.amount)));
                }

            } else {
                home_pending_pack.setVisibility(View.GONE);
            }

        } else{
            home_pending_pack.setVisibility(View.GONE);
            UiHelper.showError(MainActivity.this, "Try again later");
        }
    }

    @Override
    public void onActivityResult(int reqCode, int status, @Nullable Intent data) {
        super.onActivityResult(reqCode, status, data);
        // Only request code 494 with RESULT_OK reloads the details. If currentSmc is empty, for
        // example because the static was reset with the process, the smartcard saved in
        // preferences is used.
        if (reqCode == 494 && status == RESULT_OK) {
           if(!TextUtils.isEmpty(currentSmc)) {
               onContinueBtnClick(currentSmc);
           } else {
               onContinueBtnClick(PrefsHelper.get(this, "CURRENT_SMC"));
           }
        }
    }
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. The delayed task clears the flag after that window.
        if (backPressedOnce)
            super.onBackPressed();
        else {
            this.backPressedOnce = true;
            Toast.makeText(this, "Press again to exit.", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000L);
        }
    }

    @Override
    public void h(Bundle bundle) {
        showLoading();
        String resp = CommonUtils.bundleToString(bundle);

        HashMap<String, String> updateDetails = new HashMap<>();
        updateDetails.put("ReturnMessege", resp);
        updateDetails.put("fld_client_mode", "PAYTM");
        updateDetails.put("payid", "-1");
        updateDetails.put("userip", "::1");

        Repository repository = viewModel.repository;
        MutableLiveData<TransactionUpdateResponse> data = new MutableLiveData<>();
        repository.paymentApi.updateTransaction(updateDetails).enqueue(new UpdateTransactionCallback(repository, data));
        viewModel.transactionResponse = data;
        viewModel.transactionResponse.observe(this, response -> onTransactionUpdated(bundle, response));
    }

    @Override
    public void f(String errorMessage, Bundle bundle) {
        Toast.makeText(this, "Transaction cancelled," + errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void b() {
        Toast.makeText(this, "Back pressed. Transaction cancelled", Toast.LENGTH_LONG).show();
    }

    @Override
    public void e(int i, String s, String s1) {

    }

    @Override
    public void i(String s) {

    }

    @Override
    public void g(String s) {

    }

    @Override
    public void d() {

    }

    public void onTransactionUpdated(Bundle bundle, TransactionUpdateResponse response) {
        hideLoading();
        // A null update response only hides the loader; no status screen opens.
        if (response != null) {
            Log.e("RESP_PAYTM", response.message);
            Intent intent = new Intent(this, StatusActivity.class);
            intent.putExtra("response", bundle);
            intent.putExtra("mode", "PAYTM");
            startActivity(intent);
        }
    }

    public void handlePaymentResponse(PaymentResponse paymentResponse) {
        hideLoading();
        if (paymentResponse != null) {
            // Status "0" is the only value that proceeds to a gateway. Anything else shows the
            // server's message.
            if (paymentResponse.status.equals("0")) {
                // The gateway name is compared without case, so "billdsk" also matches.
                if(paymentResponse.data.gateway.equalsIgnoreCase("BILLDSK")) {
                    BillDeskCallback callback = new BillDeskCallback();
                    Intent i = new Intent(this, PaymentOptions.class);
                    String str = paymentResponse.data.payload;
                    // Only the text after the first "=" is passed on: "msg=ABC" gives "ABC". A
                    // payload without "=" is passed whole, since indexOf returns -1 and the
                    // substring starts at 0.
                    i.putExtra("msg", str.substring(str.indexOf("=") + 1));
                    i.putExtra("user_email", "test");
                    i.putExtra("user-mobile", PrefsHelper.get(this, "CUST_RMN"));
                    i.putExtra("callback", callback);
                    startActivity(i);
                } else {
                    // Every other gateway expects the payload to be PaymentInfo JSON.
                    PaymentInfo payuInfo = new Gson().fromJson(paymentResponse.data.payload, PaymentInfo.class);
                    PaymentLauncher paymentData = new PaymentLauncher(this, payuInfo, this);
                    paymentData.start();
                }
            } else {
                UiHelper.showError(this, paymentResponse.message);
            }
        } else {
            UiHelper.showError(this, "Try again later");
        }
    }

    /**
     * The item is dropped from packList only when an adapter exists. Any exception raised while
     * updating the screen ends in the generic error.
     */
    public void onPackRemoved(final PackItem bouquet_pack_details, CustomerResponse response) {
        hideLoading();
        try {
            if (response != null) {
                if (response.code == 200) {
                    UiHelper.showMessage(this, response.message, MessageAction.INSTANCE);
                    if (packAdapter != null) {
                        // The item to drop is matched with List.remove, which uses equals.
                        packList.remove(bouquet_pack_details);
                        packAdapter.notifyDataSetChanged();
                    }
                } else {
                    UiHelper.showError(this, response.message);
                }
            } else {
                UiHelper.showError(this, "Try again later");
            }
        } catch (Exception e) {
            UiHelper.showError(this, "Try again later..");
        }
    }


}
