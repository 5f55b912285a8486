/*
 * Fills four filter spinners with the distinct values found in the pack list that a
 * fragment-scoped PackViewModel supplies. onCreate gets the view model and empties the lists, and
 * onCreateView inflates the layout and binds the spinners. onViewCreated puts an "all" label at
 * index 0 of each list and then observes the packs. Each emission runs populateFilters, which
 * rebuilds every list after index 0 and gives each spinner a new adapter. onAttach keeps the host
 * as filterListener only when the host implements FilterListener.
 */
package in.scv.lite.customer.ui.fragment.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.PaymentUtilsKt;
import app.data.api.model.plan.PlanPackage;
import app.filter.binding.FilterCriteria;
import app.viewmodel.PackViewModel;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.purchase.AddonPurchaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterDialogFragment extends DialogFragment {

    /**
     * Set in onAttach only when the host context implements FilterListener; otherwise it stays
     * null.
     */
    public FilterListener filterListener;
    public View rootView;
    public PackViewModel viewModel;
    @BindView(R.id.spinner_service)
    public Spinner mSpinnerService;
    @BindView(R.id.spinner_group)
    public Spinner mGroupSpinner;
    @BindView(R.id.spinner_broadcaster)
    public Spinner mBroadcasterSpinner;
    @BindView(R.id.spinner_name)
    public Spinner mPlanSpinner;

    /**
     * Spinner value lists: index 0 holds the "all" label added in onViewCreated, and
     * populateFilters refills the rest. items keeps the most recent pack list.
     */
    public List<String> services = new ArrayList<>();
    public List<String> groups = new ArrayList<>();
    public List<String> broadcasters = new ArrayList<>();
    public List<String> plans = new ArrayList<>();
    public ArrayList<PlanPackage> items = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof AddonPurchaseActivity) {
            ;
        }

        if (context instanceof FilterListener) {
            this.filterListener = (FilterListener) context;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so each dialog
        // instance gets its own PackViewModel.
        viewModel = ViewModelProviders.of(this).get(PackViewModel.class);
        // Emptying the lists here means the add(0, ...) calls in onViewCreated start from empty
        // lists, so each list holds a single "all" label.
        items.clear();
        services.clear();
        groups.clear();
        broadcasters.clear();
        plans.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_filters, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs in onResume because the dialog window exists by then; it stretches the window
        // to full screen width and lets its height fit the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        services.add(0, this.getString(R.string.all_service));
        groups.add(0, this.getString(R.string.all_group));
        broadcasters.add(0, this.getString(R.string.all_broadcaster));
        plans.add(0, this.getString(R.string.all_plans));
        // With the fragment as lifecycle owner, pack lists arrive while it is at least started,
        // and each emission calls populateFilters.
        viewModel.getPacks().observe(this, this::populateFilters);
    }

    /**
     * Each emission replaces items and every spinner list but its "all" entry. The contains checks
     * keep each spinner list unique in first-seen order. For example, planIsHd values "HD", "SD",
     * "HD" give services = [all, "HD", "SD"].
     */
    public final void populateFilters(List<PlanPackage> data) {
        PaymentUtilsKt.checkMessage(data.size() + " ARRAY1 ");
        items.clear();
        // Clearing from index 1 keeps the "all" label at index 0. This needs onViewCreated to have
        // run first, because on an empty list subList(1, 0) throws IndexOutOfBoundsException.
        services.subList(1, services.size()).clear();
        groups.subList(1, groups.size()).clear();
        broadcasters.subList(1, broadcasters.size()).clear();
        plans.subList(1, plans.size()).clear();
        items.addAll(data);
        PaymentUtilsKt.checkMessage(Arrays.asList(items).toString() + " ARRAY ");
        // Each pack feeds services from planIsHd, broadcasters from groupName, groups from
        // planTypeName and plans from planName.
        for (int i = 0; i < items.size(); i++) {
            if (!services.contains(items.get(i).planIsHd))
                services.add(items.get(i).planIsHd);
            if (!broadcasters.contains(items.get(i).groupName))
                broadcasters.add(items.get(i).groupName);
            if (!groups.contains(items.get(i).planTypeName))
                groups.add(items.get(i).planTypeName);
            if (!plans.contains(items.get(i).planName))
                plans.add(items.get(i).planName);
            PaymentUtilsKt.checkMessage("SERVICE " + items.get(i).planIsHd);
        }
        setupSpinner(mSpinnerService, services);
        setupSpinner(mGroupSpinner, groups);
        setupSpinner(mBroadcasterSpinner, broadcasters);
        setupSpinner(mPlanSpinner, plans);
    }

    /**
     * Each call sets a new ArrayAdapter over the passed list, using the hosting activity as
     * context, so the fragment must be attached when this runs.
     */
    public final void setupSpinner(Spinner spinner, List<String> values) {
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }


    /**
     * A host activity implements this to receive FilterCriteria, and onAttach picks the host up
     * through this type.
     */
    public interface FilterListener {
        void onFilterChanged(FilterCriteria filterCriteria);
    }

}
