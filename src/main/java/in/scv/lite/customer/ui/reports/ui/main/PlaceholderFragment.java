/*
 * Shows one report tab. onAttach keeps the hosting ReportActivity, and onCreate reads the tab's
 * section number and hands it to the view model. onCreateView builds a request from stored
 * customer preferences, starts the load, shows progress and observes the reports LiveData.
 * onReportsLoaded then hides progress and either fills the list with a sorted copy of the history
 * or shows an error. The activity field must be set before onCreateView runs, since both use it.
 */
package in.scv.lite.customer.ui.reports.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.data.model.request.CustomerSmcRequest;
import app.helper.AppHelper;
import app.billing.history.HistoryEntry;
import app.billing.history.HistoryResponse;
import app.network.callback.ApiClient;
import app.prefs.CustomerPrefs;
import app.reports.main.ReportViewModel;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.reports.ReportActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlaceholderFragment extends Fragment {

    public ReportViewModel viewModel;
    public ReportActivity activity;

    @BindView(R.id.report_recyclerview)
    public RecyclerView report_recyclerView;

    /**
     * Stays 1 when the fragment has no arguments, which sends actionType "0" and makes the adapter
     * use the pack layout.
     */
    public int sectionNumber = 1;

    public void onReportsLoaded(HistoryResponse response) {
        activity.hideProgress();
        // A null response and a non-200 status both end in an error message, and the progress
        // indicator is hidden first in every case.
        if (response != null) {
            if (response.status == 200) {

                // The copy is sorted by HistoryEntry's natural ordering, so the list in the
                // response keeps its order.
                List<HistoryEntry> history = new ArrayList<>(response.history);
                Collections.sort(history);
                // The section number doubles as the adapter's view type, so tab 1 uses pack rows
                // and tab 2 uses payment rows.
                ReportAdapter adapter = new ReportAdapter(activity, sectionNumber, history);
                report_recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                report_recyclerView.setAdapter(adapter);
            } else {
                AppHelper.showError(activity, response.message);
            }
        } else AppHelper.showError(activity, "Try again later..");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host activity other than ReportActivity fails this cast with ClassCastException.
        activity = (ReportActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ReportViewModel.class);
        if (getArguments() != null) {
            sectionNumber = getArguments().getInt("section_number");
        }
        viewModel.sectionNumber.setValue(sectionNumber);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_report, container, false);
        ButterKnife.bind(this, root);

        // observe below dereferences reports, so it must be non-null by the time the load call
        // returns.
        if (viewModel.reports == null) {
            viewModel.repository = ApiClient.getInstance();
        }
        CustomerSmcRequest request = new CustomerSmcRequest();
        request.custId=CustomerPrefs.getPrefString(activity,"CUST_ID");
        request.clientRefSecKey = "CMApp";
        request.rId=CustomerPrefs.getPrefString(activity,"OPERATOR_ID");
        request.custSmc=CustomerPrefs.getPrefString(activity,"CURRENT_SMC");
        // the action type is zero-based while section numbers start at 1
        request.actionType=String.valueOf(sectionNumber-1);
        // Section 2, for example, sends actionType "1".
        viewModel.loadReports(request);

        activity.showProgress();

        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.anim_rc_view);
        report_recyclerView.setLayoutAnimation(animation);

        // Tying the observer to the view's lifecycle removes it when the view is destroyed, so a
        // recreated view does not add a second observer.
        viewModel.reports.observe(getViewLifecycleOwner(), this::onReportsLoaded);

        return root;
    }
}
