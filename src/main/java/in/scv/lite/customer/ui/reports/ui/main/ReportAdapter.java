/*
 * Lists history entries for a single report tab, with every row of one kind. The fixed viewType
 * given at construction is reported for every position. onCreateViewHolder turns type 1 into a
 * pack-history holder and type 2 into a payment holder. onBindViewHolder reads the holder's type
 * again and casts it the same way before filling its text views from the entry. Each holder binds
 * its own views through ButterKnife when it is constructed.
 */
package in.scv.lite.customer.ui.reports.ui.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.billing.history.HistoryEntry;

import in.scv.lite.customer.R;

import java.text.DecimalFormat;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static DecimalFormat format = new DecimalFormat(".##");
    /**
     * This is the tab's section number, and the same value is used for every row.
     */
    public int viewType;
    /**
     * The list is kept by reference, so later changes to it show up only after the adapter is
     * notified.
     */
    public List<HistoryEntry> items;

    public ReportAdapter(Activity activity, int viewType, List<HistoryEntry> items) {
        this.items = items;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns the same type, so RecyclerView never mixes the two holder kinds in
        // one list.
        return this.viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HistoryEntry listItem = items.get(position);
        // view type 2 is the payment history tab, any other shows pack history
        if (holder.getItemViewType() == 2) {
            PaymentViewHolder viewHolder = (PaymentViewHolder) holder;

            viewHolder.rp_date.setText(listItem.getFormattedDate());
            viewHolder.rp_smc.setText(listItem.smc);
            viewHolder.rp_action.setText(listItem.payAction);
            viewHolder.rp_mode.setText(listItem.payMode);
            viewHolder.rp_mod_ref.setText(listItem.payModeRefId);
            // The customer ID is shown with a "CUST ID: #" prefix, so customer 42 appears as "CUST
            // ID: #42".
            viewHolder.rp_cust_id.setText("CUST ID: #" + listItem.customerId);
        } else {
            PackHistoryHolder packHistoryHolder = (PackHistoryHolder) holder;
            // The ID gets an "ID : #" prefix, for example "ID : #7".
            packHistoryHolder.rp_id.setText("ID : #" + listItem.id);
            packHistoryHolder.rp_packs.setText(listItem.name);
            packHistoryHolder.rp_date.setText(listItem.getFormattedDate());
            // A status string of "0" shows ACTIVE and any other value shows INACTIVE. status must
            // not be null, because equals is called on it.
            packHistoryHolder.rp_status.setText(listItem.status.equals("0") ? "ACTIVE" : "INACTIVE");

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the pack row, and type 2 inflates the payment row layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_pack_item, null);
            return new PackHistoryHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_list_item, null);
            return new PaymentViewHolder(view);
        }
    }

    /**
     * Holds a payment row's six text views, which are filled in by onBindViewHolder.
     */
    public static class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rp_date)
        public AppCompatTextView rp_date;

        @BindView(R.id.rp_smc)
        public AppCompatTextView rp_smc;

        @BindView(R.id.rp_action)
        public AppCompatTextView rp_action;

        @BindView(R.id.rp_mode)
        public AppCompatTextView rp_mode;

        @BindView(R.id.rp_mod_ref)
        public AppCompatTextView rp_mod_ref;

        @BindView(R.id.rp_cust_id)
        public AppCompatTextView rp_cust_id;


        public PaymentViewHolder(View itemView) {
            super(itemView);
            // The views are bound once when the holder is created, and the holder is then reused
            // for many positions.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a pack-history row's ID, pack name, date and status views.
     */
    public static class PackHistoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rp_date)
        public AppCompatTextView rp_date;

        @BindView(R.id.rp_packs)
        public AppCompatTextView rp_packs;

        @BindView(R.id.rp_status)
        public AppCompatTextView rp_status;

        @BindView(R.id.rp_id)
        public AppCompatTextView rp_id;

        public PackHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
