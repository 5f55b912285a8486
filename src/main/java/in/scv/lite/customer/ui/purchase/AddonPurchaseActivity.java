/*
 * Lists add-on packs with a bottom-sheet cart and a filter dialog. After creation it watches the
 * row count of the "packages" table. If rows exist and the stored fetch time is at most a day old,
 * packs come from PackViewModel's LiveData; otherwise they are fetched through ApiClient. A
 * fetched list replaces addonPacks, is written to the database on a background executor, and the
 * fetch time is stored. addonPacks is the list instance held by AddPackAdapter, so it is always
 * changed in place and the adapter notified. Filtering takes the packs already loaded, runs them
 * through AddonFilter on an io thread and hands the matching list to AddonPacksObserver.
 */
package in.scv.lite.customer.ui.purchase;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import app.helper.AppHelper;
import app.payment.PaymentUtilsKt;
import app.data.plan.FirstIntCallable;
import app.data.plan.PackageDao_Impl;
import app.data.model.request.SubscriptionRequest;
import app.data.api.model.plan.PackageListResponse;
import app.data.api.model.plan.PlanPackage;
import app.network.callback.AddonPackCallback;
import app.network.callback.ApiClient;
import app.network.callback.SavedCredentials;
import app.prefs.CustomerPrefs;
import app.ui.addon.AddonFilter;
import app.ui.addon.AddonPacksObserver;
import app.ui.addon.AddonPurchaseViewModel;
import app.filter.binding.FilterCriteria;
import app.viewmodel.PackRepository;
import app.viewmodel.PackViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import in.scv.lite.customer.R;
import in.scv.lite.customer.base.BaseActivity;
import in.scv.lite.customer.database.SCVDatabase;
import in.scv.lite.customer.ui.Adapter.AddPackAdapter;
import in.scv.lite.customer.ui.fragment.Dialog.FilterDialogFragment;
import in.scv.lite.customer.ui.views.NotificationBadge;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AddonPurchaseActivity extends BaseActivity implements AddPackAdapter.AddPackCallback, FilterDialogFragment.FilterListener {

    /**
     * At most two decimals with trailing zeros dropped: 150.0 formats as "150" and 150.456 as
     * "150.46".
     */
    public static DecimalFormat priceFormat = new DecimalFormat("#.##");
    public FilterDialogFragment filterDialog;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Reset to 0 with cartItems and the cart views in onDestroy.
     */
    public double cartTotal = 0;
    public AddPackAdapter packAdapter;

    public List<PlanPackage> cartItems = new ArrayList<>();
    /**
     * The same instance is given to each AddPackAdapter, so it is filled and cleared in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    public ArrayList<PlanPackage> addonPacks = new ArrayList<>();

    @BindView(R.id.recyclerView)
    public RecyclerView packRecyclerView;
    @BindView(R.id.text_current_sort_by)
    public TextView text_current_sort_by;
    @BindView(R.id.cart_item_layout)
    public LinearLayout cart_item_layout;
    @BindView(R.id.cart_text)
    public AppCompatTextView cart_text;
    @BindView(R.id.no_data)
    public AppCompatTextView no_data;
    @BindView(R.id.total_pack_amt)
    public AppCompatTextView total_pack_amt;
    @BindView(R.id.badge)
    public NotificationBadge badge;
    @BindView(R.id.bottom_sheet)
    public LinearLayout bottom_sheet;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public PackViewModel packViewModel;
    public AddonPurchaseViewModel purchaseViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addon_purchase);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both view models are scoped to this activity, so they outlive configuration changes and
        // keep cachedPacks and repository.
        purchaseViewModel = ViewModelProviders.of(this).get(AddonPurchaseViewModel.class);
        packViewModel = ViewModelProviders.of(this).get(PackViewModel.class);

        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the expanded and collapsed states change the header; all other states keep
                // the last label.
                switch (newState) {

                    case BottomSheetBehavior.STATE_EXPANDED:
                        cart_text.setText("My Cart");
                        break;

                    case BottomSheetBehavior.STATE_COLLAPSED:
                        cart_text.setText("View Cart");
                        break;

                    case BottomSheetBehavior.STATE_HIDDEN:
                    case BottomSheetBehavior.STATE_DRAGGING:
                    case BottomSheetBehavior.STATE_SETTLING:
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Posting defers this until after layout. A peek height of 0 makes the collapsed sheet
        // fully hidden until showCart expands it.
        bottom_sheet.post(() -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheetBehavior.setPeekHeight(0);
        });
        filterDialog = new FilterDialogFragment();
    }

    @Override
    public void onDestroy() {
        // packAdapter is still null if the screen closes before any packs were shown, so the reset
        // is skipped then.
        if (cart_item_layout != null && packAdapter !=null) {
            for (PlanPackage pack: addonPacks) {
                if (pack.selected) {
                    pack.selected = false;
                }
            }
            cartItems.clear();
            cart_item_layout.removeAllViews();
            cart_item_layout.invalidate();
            cartTotal = 0;
            packAdapter.notifyDataSetChanged();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow acts as back, and the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Starting empty lets the cached branch below fill the list only once, through its isEmpty
        // check.
        addonPacks.clear();
        AtomicInteger rowCount = new AtomicInteger();
        // The cast requires the repository's dao to be this class; it is done to reach its
        // database for the invalidation tracker.
        PackageDao_Impl packageDao = (PackageDao_Impl) packViewModel.repository.dao;
        // The count query has no bind arguments, hence 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM packages", 0);
        // Use the cached packages when available, otherwise fetch them from the server
        packageDao.__db.getInvalidationTracker().createLiveData(new String[]{"packages"}, false, new FirstIntCallable(packageDao, query))
                .observe(this, count -> {
            rowCount.set(count);
            // The cache is used only when it is non-empty and fresh. For example, 40 rows stamped
            // a day ago load from the database, while 0 rows, or any count stamped two days ago,
            // trigger a server fetch.
            if (count != 0 && CustomerPrefs.daysSince(this, "TIMESTAMP_ADDON") <= 1) {
                packRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.anim_rc_view));
                packRecyclerView.setLayoutManager(new LinearLayoutManager(this));

                // Observed once: the table's later changes reach the observer already added.
                if (!packViewModel.getPacks().hasObservers()) packViewModel.getPacks().observe(this, packList -> {
                    if (packList != null) {
                        // A null list shows a toast; an empty list leaves the adapter unset.
                        // A list already shown (just fetched, or loaded before) is kept.
                        if (packList.size() > 0 && addonPacks.isEmpty()) {
                            addonPacks.addAll(packList);
                            packAdapter = new AddPackAdapter(this, this, addonPacks);
                            packRecyclerView.setAdapter(packAdapter);
                        }
                    } else {
                        AppHelper.showToast(this, "Try again later..");
                    }
                });
            } else {
                fetchAddonPacks();
            }
        });
    }

    /**
     * Shows an empty adapter over addonPacks and a progress indicator, then sends the request
     * asynchronously. The callback is given a new LiveData, and onPacksResponse receives whatever
     * value is set on it.
     */
    public final void fetchAddonPacks() {
        AddonPurchaseViewModel viewModel = purchaseViewModel;
        // The ApiClient is assigned only while no fetch has been made for this view model; later
        // fetches reuse the repository already set.
        if (viewModel.cachedPacks == null) {
            viewModel.repository = ApiClient.getInstance();
        }
        SubscriptionRequest request = new SubscriptionRequest();
        request.requestType = 123;
        request.userId = "";
        request.pageNo = 1;
        request.pageSize = -1;

        // The adapter is attached before the response so that onPacksResponse only has to notify
        // it.
        packAdapter = new AddPackAdapter(this, this, addonPacks);
        packRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        packRecyclerView.setAdapter(packAdapter);
        showProgress();

        ApiClient apiClient = viewModel.repository;
        new Gson().toJson(request);
        MutableLiveData<PackageListResponse> data = new MutableLiveData<>();
        apiClient.clientApi.getAddonPacks("Bearer_token " + SavedCredentials.accessToken, AppHelper.encode(PaymentUtilsKt.toJson(request), 9))
                .enqueue(new AddonPackCallback(apiClient, data));
        // Each fetch replaces cachedPacks with a new LiveData and adds a lifecycle-bound
        // observer to it.
        viewModel.cachedPacks = data;
        // The observer is tied to this activity's lifecycle and is removed on destroy.
        purchaseViewModel.cachedPacks.observe(this, this::onPacksResponse);
    }

    /**
     * A null list is ignored. The adapter is not notified here.
     */
    public void addPacks(List<PlanPackage> packs) {
        if (packs != null) {
            addonPacks.addAll(packs);
        }
    }

    public void collapseCart() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Progress is hidden first so it closes on every outcome. A 200 status replaces the list and
     * saves it; any other status shows the server message; a null response shows a generic toast.
     */
    public void onPacksResponse(PackageListResponse response){
        hideProgress();
        if (response != null) {
            if (response.status.intValue() == 200) {
                addonPacks.clear();
                addonPacks.addAll(response.packages);
                packAdapter.notifyDataSetChanged();
                List<PlanPackage> packages = response.packages;
                PackRepository repository = packViewModel.repository;
                // Done on the database executor because Room rejects main-thread writes by
                // default.
                SCVDatabase.databaseWriteExecutor.execute(() -> repository.insertPacks(packages));
                // Every emission of the packs LiveData rewrites the fetch time, and each
                // successful response adds another such observer.
                packViewModel.getPacks().observe(this, plans -> {
                    CustomerPrefs.setLongPref(this, "TIMESTAMP_ADDON", System.currentTimeMillis());
                });
            } else {
                AppHelper.showToast(this, response.message);
            }
        } else {
            AppHelper.showToast(this, "Try again later..");
        }
    }

    /**
     * A null response only hides the progress, with no message shown.
     */
    public void onPurchaseResponse(PackageListResponse response) {
        hideProgress();
        if (response != null) {
            if (response.status.intValue() == 200) {
                AppHelper.showSuccess(this, response.message, (dialog -> {
                    cartItems.clear();
                    finish();
                }));
                // The result is set while the success dialog is open, so it is already in place
                // when the dialog callback calls finish.
                setResult(RESULT_OK);
            } else {
                AppHelper.showToast(this, response.message);
            }
        }
    }

    /**
     * An empty cart has no child views, so the sheet stays collapsed at peek height 0.
     */
    public void showCart() {
        if (cart_item_layout.getChildCount() > 0) {
            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public void onFilterChanged(FilterCriteria filterCriteria) {
        // The label shows each set field in bold on its own line, in the order service, group,
        // broadcaster, plan; with none set it shows "All".
        boolean defaultFilter = true;
        StringBuilder builder = new StringBuilder();
        if (filterCriteria.service != null) {
            defaultFilter = false;
            builder.append("<b>").append(filterCriteria.service).append("<b><br>");
        }
        if (filterCriteria.group != null) {
            defaultFilter = false;
            builder.append("<b>").append(filterCriteria.group).append("<b><br>");
        }
        if (filterCriteria.broadcaster != null) {
            defaultFilter = false;
            builder.append("<b>").append(filterCriteria.broadcaster).append("<b><br>");
        }
        if (filterCriteria.plan != null) {
            defaultFilter = false;
            builder.append("<b>").append(filterCriteria.plan).append("<b>");
        }
        if (defaultFilter) {
            builder.append("<b>").append("All").append("<b>");
        }
        text_current_sort_by.setText(Html.fromHtml(builder.toString()));

        List<String> queryList = new ArrayList<>();

        // An "all" selection means no filter for that field
        final String broadcasterName = filterCriteria.broadcaster != null && !filterCriteria.broadcaster.equals(getString(R.string.all_broadcaster)) ? filterCriteria.broadcaster : "";
        final String groupName = filterCriteria.group != null && !
                filterCriteria.group.equals(getString(R.string.all_group)) ? filterCriteria.group : "";
        final String serviceName = filterCriteria.service != null && !
                filterCriteria.service.equals(getString(R.string.all_service)) ? filterCriteria.service : "";
        final String planName = filterCriteria.plan != null && !filterCriteria.plan.equals(getString(R.string.all_plans)) ? filterCriteria.plan : "";
        PaymentUtilsKt.checkMessage("RES_QUR1 " + TextUtils.join(" AND ", queryList).toString());
        // The packs are taken once from the LiveData that the screen already observes, so a
        // filter leaves no observer behind.
        List<PlanPackage> response = packViewModel.getPacks().getValue();
        // With no packs loaded yet the value is null: the label still changes but no filtering
        // runs.
        if (response != null) {
            // Packs are emitted on an io thread. The packs that pass the filter are collected
            // into a single list and delivered to AddonPacksObserver on the main thread.
            Observable.fromIterable(response)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new AddonFilter(this,serviceName, planName, groupName, broadcasterName))
                    .toList()
                    .subscribe(new AddonPacksObserver(this));
        }
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
