/*
 * Home screen of the customer app. onCreate reads the login session from the intent, saves the
 * first smart card's identifiers to preferences, and starts a customer search for that card. The
 * search result fills the header, the summary card and the add-on pack list, and then starts a
 * pending-request load whose result drives the pending cell. Choosing another card, or coming back
 * with RESULT_OK for request 494, runs the same search again. Payment results reach the d_2
 * callbacks, and h reports them to the transaction update API before opening StatusActivity;
 * searchResult and transactionUpdate are replaced with a new LiveData on each request.
 */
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.billdesk.sdk.PaymentOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.ramotion.foldingcell.FoldingCell;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import d.i.a.d_2;

import app.analytics.Analytics;
import app.auth.model.LoginResponse;
import app.auth.session.LoginSession;
import app.auth.session.SmartCardItem;
import app.billing.payment.PaymentUrlResponse;
import app.billing.plan.PlanDetails;
import app.core.customer.feature.billdesk.BillDeskCallback;
import app.data.api.model.plan.JobRecord;
import app.data.api.model.plan.RequestsResponse;
import app.data.model.request.MobileChangeRequest;
import app.data.model.request.SubscriptionRequest;
import app.customer.data.CustomerDetails;
import app.customer.data.CustomerResponse;
import app.customer.data.OperatorInfo;
import app.customer.data.PackPlan;
import app.helper.AppHelper;
import app.network.callback.ApiClient;
import app.network.callback.CustomerSearchCallback;
import app.network.callback.UpdateTransactionCallback;
import app.network.callback.SavedCredentials;
import app.packs.ui.CellCollapseAction;
import app.packs.ui.PackViewModel;
import app.payment.PaymentUtilsKt;
import app.payment.model.PaymentParams;
import app.payment.paytm.PaytmPaymentLauncher;
import app.prefs.CustomerPrefs;
import app.smartcard.dialog.SmartCardListDialog;

import in.scv.lite.customer.R;
import in.scv.lite.customer.base.BaseActivity;
import in.scv.lite.customer.ui.Adapter.MainPackAdapter;
import in.scv.lite.customer.ui.paymentStatus.StatusActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements MainPackAdapter.MainPackCallback, SmartCardListDialog.SelectionListener, d_2 {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.collapse_toolbar)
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
    @BindView(R.id.packListView)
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
     * Static, so every instance shares it for the life of the process. onCreate sets it, and
     * showCustomerDetails changes it only after a successful search, so after a failed search it
     * still names the previous card.
     */
    public static String currentSmc;
    /**
     * Parsed again from each successful search response and shown in the due banner.
     */
    public double dueAmount;
    /**
     * Set by the first back press and cleared 2000 ms later, so only a second press inside that
     * window exits.
     */
    public boolean backPressedOnce = false;
    public PackViewModel mainViewModel;
    public List<SmartCardItem> subscriberList;
    public MainPackAdapter packAdapter;
    /**
     * The same list object is handed to MainPackAdapter, so it is cleared and refilled in place,
     * and onPackRemoved removes entries from it directly before notifying the adapter.
     */
    public List<PlanDetails> packList = new ArrayList<>();
    /**
     * Holds the first CustomerDetails of the latest successful search.
     */
    public CustomerDetails customerInfo;
    public String screenName = "HOME";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        Analytics.firebaseAnalytics.setCurrentScreen(this, screenName, getLocalClassName());
        setSupportActionBar(toolbar);
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

        // ViewModelProviders.of(this) returns the same PackViewModel across configuration changes.
        // The repository is assigned only while no search has stored a result; once a search has
        // run, the repository was already set before that call.
        mainViewModel = ViewModelProviders.of(this).get(PackViewModel.class);
        if (mainViewModel.searchResult == null) {
            mainViewModel.repository = ApiClient.getInstance();
        }
        subscriberList = new ArrayList<>();
        // Content stays hidden until showCustomerDetails makes it visible at the end of a search.
        content_layout.setVisibility(View.GONE);
        if (getIntent().getParcelableExtra("SUBSCRIBER_LIST") != null) {
            subscriberList.clear();
            LoginSession custData = getIntent().getParcelableExtra("SUBSCRIBER_LIST");
            subscriberList.addAll(custData.subscribers);
            // The first subscriber in the session is the card loaded by default.
            currentSmc = subscriberList.get(0).smartCardNumber;
            String customerId = subscriberList.get(0).customerId;
            /* Log Firebase Analytics */
            Analytics.crashlytics.setUserId(customerId);
            Analytics.firebaseAnalytics.setUserId(customerId);
            /* Store Customer details in Shared Preference */
            CustomerPrefs.setStringPref(this, "CUST_ID", subscriberList.get(0).customerId);
            CustomerPrefs.setStringPref(this, "CUST_RMN", subscriberList.get(0).rmn);
            CustomerPrefs.setStringPref(this, "CURRENT_SMC", currentSmc);
            CustomerPrefs.setStringPref(this, "CUST_SMC_ID", subscriberList.get(0).smartcardId);
            CustomerPrefs.setStringPref(this, "EASY_RSLR_ID", custData.easyResellerId);
            CustomerPrefs.setStringPref(this, "EASY_CUST_ID", custData.easyCustomerId);
            SharedPreferences.Editor editor = getSharedPreferences("SCV_CUSTOMER", MODE_PRIVATE).edit();
            editor.putBoolean("USER_LOGGED", true);
            editor.apply();

            dueAmount = subscriberList.get(0).dueAmount;

            onContinueBtnClick(currentSmc);

            // The due banner shows only when the session flag lcoPg is true and the due is
            // positive; a due of 0 hides it even if the flag is set.
            if(custData.lcoPg && subscriberList.get(0).dueAmount > 0){
                due_amt.setText("Total amount due ₹ "+ subscriberList.get(0).dueAmount);
                payment_layout.setVisibility(View.VISIBLE);
            }else{
                payment_layout.setVisibility(View.GONE);
            }
            // A non-empty logo URL replaces the hamburger initial with the logo card; otherwise
            // the initial is shown, and showCustomerDetails later fills it in.
            if(!TextUtils.isEmpty(custData.ccLogo)){
                // Load the operator logo without network or memory caching
                Picasso.get().load(custData.ccLogo).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_cc_logo);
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
    public void onItemSelected(int position) {
        // position indexes subscriberList directly. Selecting the card already on screen does not
        // start a new search.
        String custSmc = subscriberList.get(position).smartCardNumber;
        Analytics.logSelectContent(screenName, "CLICK", "SMARTCARD SELECTION");
        if (!currentSmc.equals(custSmc))
            onContinueBtnClick(custSmc);
    }

    /**
     * Builds the search request, encodes its JSON with AppHelper.encode and sends it with the
     * stored access token. CustomerSearchCallback posts the response into a new LiveData, and
     * observing that LiveData with this activity's lifecycle calls showCustomerDetails. The
     * showProgress call here is matched by hideProgress at the start of showCustomerDetails.
     */
    public void onContinueBtnClick(String custSmc) {
        SubscriptionRequest searchCriteria = new SubscriptionRequest();
        searchCriteria.setType(4);
        searchCriteria.outType = 1;
        searchCriteria.clientRefSecKey = "CPortalV2";
        searchCriteria.subscriptionId = custSmc;

        new Gson().toJson(searchCriteria);

        ApiClient repository = mainViewModel.repository;
        MutableLiveData<CustomerResponse> data = new MutableLiveData<>();
        repository.clientApi.custSearch("Bearer_token " + SavedCredentials.accessToken, AppHelper.encode(PaymentUtilsKt.toJson(searchCriteria), 2))
                .enqueue(new CustomerSearchCallback(repository, data));
        // The view model keeps the newest search LiveData, and the observer below is attached to
        // it, not to an earlier one.
        mainViewModel.searchResult = data;
        showProgress();
        mainViewModel.searchResult.observe(this, customer -> showCustomerDetails(custSmc, customer));
    }

    // Display Customer Details
    public void showCustomerDetails(String custSmc, CustomerResponse response) {
        hideProgress();
        // A null response or a non-200 status leaves the header and list as they were. Execution
        // still reaches the pending-request load below, and the content is still shown.
        if (response != null && response.statusCode == 200) {

            // Save SMC id for later use.
            currentSmc = custSmc;
            /* Get Customer Details from the response */
            CustomerDetails customer = response.customerData.get(0);
            customerInfo = customer;
            // The card shown is the current card for purchase, reports and share, and its due is
            // the one paid, with the banner rule of onCreate.
            CustomerPrefs.setStringPref(this, "CURRENT_SMC", custSmc);
            CustomerPrefs.setStringPref(this, "CUST_SMC_ID", String.valueOf(customer.csmcId));
            // Going through String.valueOf lets the due parse whatever numeric type the field has;
            // for example, 250 becomes 250.0 and the banner reads "Total amount due ₹ 250.0".
            dueAmount = Double.parseDouble(String.valueOf(customer.dueAmount));
            due_amt.setText("Total amount due ₹ "+ dueAmount);
            LoginSession custData = getIntent().getParcelableExtra("SUBSCRIBER_LIST");
            payment_layout.setVisibility(custData.lcoPg && dueAmount > 0 ? View.VISIBLE : View.GONE);
            String pending_bal = getString(R.string.rupee)+" "+customer.dueAmount;
            String activeBal = getString(R.string.rupee)+" "+customer.balance;
            String custMobile = customer.mobile;
            String custSMC = customer.smc;
            String custName = customer.custName;
            /* Display Customer Details */
            tv_usr_due.setText(pending_bal);
            tv_usr_balance.setText(activeBal);
            tv_usr_mobile.setText(custMobile);
            tv_cust_smc.setText(custSMC);
            tv_cust_name.setText(custName);
            Analytics.logCustomer(custName);

            /**
             *  Extract bouquet details from the response and store in @bouquetPackList & display
             */
            List<PackPlan> bouquetPackList = customer.summaryList;
            // Cleared before refilling so that a new search does not append to the previous card's
            // packs.
            packList.clear();
            for (PackPlan bouquetPack : bouquetPackList) {
                // Plans of type 1 fill only the summary card and are kept out of the list. If
                // there are several, the last one overwrites the card and CUST_PACK.
                if (bouquetPack.planType == 1) {
                    // Pack of type 1 is shown in the summary card
                    bp_mrp.setText(String.format("%s%s", getString(R.string.rupee), bouquetPack.planTotal.toString()));
                    bp_name.setText(bouquetPack.planName);
                    // When planIsHd is present its text is shown and the icon is left as it was.
                    // Otherwise the name decides: "Basic SD Pack" contains " SD " and shows SD,
                    // while "BasicSD" has no surrounding spaces and falls to HD.
                    if(bouquetPack.planIsHd != null) {
                        bp_type.setText(bouquetPack.planIsHd.toString());
                    } else if (bouquetPack.planName.contains(" SD ")){
                        bp_type.setText("SD");
                        iv_pack_type.setImageDrawable(getDrawable(R.drawable.home_plan_sd));
                    } else {
                        bp_type.setText("HD");
                        iv_pack_type.setImageDrawable(getDrawable(R.drawable.home_plan_hd));
                    }
                    bp_channel_count.setText(bouquetPack.channelCount.toString());
                    CustomerPrefs.setStringPref(this, "CUST_PACK", bouquetPack.planName);
                    continue;
                }
                // String.valueOf turns a null field into the text "null" rather than failing.
                PlanDetails bp = new PlanDetails();
                bp.planName = bouquetPack.planName;
                bp.planId = String.valueOf(bouquetPack.planId);
                bp.priceId = String.valueOf(bouquetPack.priceId);
                bp.channelList = String.valueOf(bouquetPack.channelList);
                bp.isHd = String.valueOf(bouquetPack.planIsHd);
                bp.planRate = String.valueOf(bouquetPack.planRate);
                bp.channelCount = String.valueOf(bouquetPack.channelCount);
                bp.groupData = bouquetPack.grpData;
                packList.add(bp);
            }
            // Find Operator details and store it in SharedPreference
            OperatorInfo operator = customer.operatorInfoList.get(0);
            CustomerPrefs.setStringPref(this, "OPERATOR_MOB", operator.mobile);
            CustomerPrefs.setStringPref(this, "OPERATOR_CC", operator.ccCode);
            CustomerPrefs.setStringPref(this, "OPERATOR_ID", operator.recordId.toString());

            collapsingToolbarLayout.setTitle(operator.name);
            hamburger.setText(String.valueOf(operator.name.charAt(0)));
            // A new adapter is built for every successful search. An empty list hides the pack
            // section and offers the add-pack button instead.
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
        // This request is built even when the search failed. It reads OPERATOR_ID and CUST_ID back
        // from preferences, so on failure it uses the values saved by the last successful search.
        MobileChangeRequest pendingRequest = new MobileChangeRequest();
        pendingRequest.rId = CustomerPrefs.getPrefString(this, "OPERATOR_ID");
        pendingRequest.custSmc = currentSmc;
        pendingRequest.custId = CustomerPrefs.getPrefString(this, "CUST_ID");
        pendingRequest.type = "1";
        pendingRequest.clientRefSecKey = "CMApp";
        // The cell stays hidden until showPendingPacks decides from the result.
        pending_pack_cell.setVisibility(View.GONE);
        mainViewModel.loadPendingPacks(pendingRequest);
        mainViewModel.pendingPacks.observe(MainActivity.this, MainActivity.this::showPendingPacks);
        content_layout.setVisibility(View.VISIBLE);
    }

    public void showPendingPacks(RequestsResponse response) {
        // A null response hides the pending section and shows an error. A non-200 status or a
        // missing request list only hides the section.
        if(response != null){
            if(response.status == 200 && response.requests != null) {
                if(response.requests.size() > 0) {
                    pending_pack_cell.setVisibility(View.VISIBLE);
                    pending_count.setText(R.string.act_pending_packs);
                    btn_add_new_pack.setVisibility(View.GONE);
                    btn_add_pack.setVisibility(View.GONE);
                }  else {
                    btn_add_new_pack.setVisibility(View.VISIBLE);
                    pending_pack_cell.setVisibility(View.GONE);
                }
                // Old chips are removed before the loop. Chips from every request are then added
                // into one container, but the id and amount views are overwritten on each pass, so
                // they end up showing the last request.
                cell_content_view.removeAllViews();
                for(JobRecord request :response.requests){

                    // split(",") yields an empty list only when packName consists of commas
                    // alone, e.g. ",,". An empty string still gives one empty chip.
                    List<String> bpName = Arrays.asList(request.packName.split(","));
                    if(bpName.size() > 0) {
                        for (String bp : bpName) {
                            View v = getLayoutInflater().inflate(R.layout.pending_pack_item, null);
                            Chip pack_value = v.findViewById(R.id.req_pack_values);
                            pack_value.setText(bp);
                            cell_content_view.addView(v);
                        }
                        req_pack_id.setText("#" + request.jobId);
                        req_pack_name.setVisibility(View.GONE);
                        home_pending_pack.setVisibility(View.VISIBLE);
                    } else {
                        cell_content_view.setVisibility(View.GONE);
                        home_pending_pack.setVisibility(View.GONE);
                    }
                    // Formats with two decimals; for example, an amount of "150" shows as the
                    // rupee string followed by " 150.00". Double.parseDouble throws on text that
                    // is not numeric.
                    req_pack_amount.setText(String.format("%s %.2f", getString(R.string.rupee), Double.parseDouble(request.amount)));
                }

            } else {
                home_pending_pack.setVisibility(View.GONE);
            }

        } else{
            home_pending_pack.setVisibility(View.GONE);
            AppHelper.showError(MainActivity.this, "Try again later");
        }
    }

    @Override
    public void onActivityResult(int reqCode, int status, @Nullable Intent data) {
        super.onActivityResult(reqCode, status, data);
        // When the screen started with request code 494 returns RESULT_OK, the current card is
        // searched again. If the static field is empty, the card saved in preferences is used
        // instead.
        if (reqCode == 494 && status == RESULT_OK) {
           if(!TextUtils.isEmpty(currentSmc)) {
               onContinueBtnClick(currentSmc);
           } else {
               onContinueBtnClick(CustomerPrefs.getPrefString(this, "CURRENT_SMC"));
           }
        }
    }
    @Override
    public void onBackPressed() {
        if (backPressedOnce)
            super.onBackPressed();
        else {
            this.backPressedOnce = true;
            Toast.makeText(this, "Press again to exit.", Toast.LENGTH_SHORT).show();
            // The Handler is created on the main thread, where onBackPressed runs, so the reset
            // runs there too.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000L);
        }
    }

    @Override
    public void h(Bundle bundle) {
        showProgress();
        String resp = PaymentUtilsKt.bundleToQueryString(bundle);

        HashMap<String, String> updateDetails = new HashMap<>();
        updateDetails.put("ReturnMessege", resp);
        updateDetails.put("fld_client_mode", "PAYTM");
        updateDetails.put("payid", "-1");
        // "::1" is the IPv6 loopback address literal.
        updateDetails.put("userip", "::1");

        ApiClient repository = mainViewModel.repository;
        MutableLiveData<LoginResponse> data = new MutableLiveData<>();
        repository.updateApi.updateTransaction(updateDetails).enqueue(new UpdateTransactionCallback(repository, data));
        mainViewModel.transactionUpdate = data;
        // The original bundle is captured in the lambda so that StatusActivity receives the
        // gateway result, not the update response.
        mainViewModel.transactionUpdate.observe(this, response -> onTransactionUpdated(bundle, response));
    }

    @Override
    public void f(String errorMessage, Bundle bundle) {
        // The message is joined right after the comma, with no space between them.
        Toast.makeText(this, "Transaction cancelled," + errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void b() {
        // Shows only a toast; no status update or status screen follows.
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

    public void onTransactionUpdated(Bundle bundle, LoginResponse response) {
        // A null update response only clears the progress indicator, and no status screen opens. A
        // non-null response opens StatusActivity with the gateway bundle.
        hideProgress();
        if (response != null) {
            Log.e("RESP_PAYTM", response.message);
            Intent intent = new Intent(this, StatusActivity.class);
            intent.putExtra("response", bundle);
            intent.putExtra("mode", "PAYTM");
            startActivity(intent);
        }
    }

    public void onPaymentOrderResponse(PaymentUrlResponse paymentResponse) {
        hideProgress();
        if (paymentResponse != null) {
            // Status is compared as the string "0". Any other value shows the server's message.
            if (paymentResponse.status.equals("0")) {
                // The BILLDSK mode is matched ignoring case and goes to the PaymentOptions screen.
                // Every other mode is parsed as PaymentParams and started with
                // PaytmPaymentLauncher.
                if(paymentResponse.billdesk.mode.equalsIgnoreCase("BILLDSK")) {
                    BillDeskCallback callback = new BillDeskCallback();
                    Intent i = new Intent(this, PaymentOptions.class);
                    String url = paymentResponse.billdesk.url;
                    // Passes everything after the first "=": for "a=b=c" this is "b=c". With no
                    // "=", indexOf returns -1 and the whole url is passed.
                    i.putExtra("msg", url.substring(url.indexOf("=") + 1));
                    i.putExtra("user_email", "test");
                    i.putExtra("user-mobile", CustomerPrefs.getPrefString(this, "CUST_RMN"));
                    i.putExtra("callback", callback);
                    startActivity(i);
                } else {
                    // Every other gateway expects the url to be PaymentParams JSON.
                    PaymentParams paymentParams = new Gson().fromJson(paymentResponse.billdesk.url, PaymentParams.class);
                    PaytmPaymentLauncher paytmLauncher = new PaytmPaymentLauncher(this, paymentParams, this);
                    paytmLauncher.startPayment();
                }
            } else {
                AppHelper.showError(this, paymentResponse.message);
            }
        } else {
            AppHelper.showError(this, "Try again later");
        }
    }

    public void onPackRemoved(final PlanDetails bouquet_pack_details, CustomerResponse response) {
        // On status 200 the removed pack is taken out of the shared list and the adapter is
        // refreshed. If no adapter exists yet, the list is left unchanged and only the success
        // message is shown.
        hideProgress();
        try {
            if (response != null) {
                if (response.statusCode == 200) {
                    AppHelper.showSuccess(this, response.message, CellCollapseAction.INSTANCE);
                    if (packAdapter != null) {
                        // List.remove relies on PlanDetails equality to find the entry.
                        packList.remove(bouquet_pack_details);
                        packAdapter.notifyDataSetChanged();
                    }
                } else {
                    AppHelper.showError(this, response.message);
                }
            } else {
                AppHelper.showError(this, "Try again later");
            }
        } catch (Exception e) {
            AppHelper.showError(this, "Try again later..");
        }
    }


}
