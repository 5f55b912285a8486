/*
 * RecyclerView adapter listing PlanDetails packs, each row showing name, price and channel count
 * with a remove control handled by MainPackRemoveListener. It works like the add-on adapter: items
 * is what is shown, and allItems keeps the caller's list. The Filter sets items to allItems or to
 * the plans whose channelList contains HD, then redraws every row.
 */
package in.scv.lite.customer.ui.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.billing.plan.PlanDetails;
import app.ui.pack.MainPackRemoveListener;

import in.scv.lite.customer.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MainPackAdapter extends RecyclerView.Adapter<MainPackAdapter.ViewHolder> implements Filterable {
    private static DecimalFormat priceFormat = new DecimalFormat(".##");
    public List<PlanDetails> items;
    public List<PlanDetails> filteredItems;
    /** The caller's list; every filter starts from it, and an empty query brings it back. */
    public List<PlanDetails> allItems;
    public Activity activity;
    public MainPackCallback listener;


    /**
     * Stores the caller's list itself, not a copy, as both items and allItems.
     */
    public MainPackAdapter(Activity activity, MainPackCallback listener, List<PlanDetails> items) {
        this.items = items;
        this.allItems = items;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Size of the list currently shown, which is the filtered one once a filter has been
        // published.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PlanDetails pack = items.get(position);

        viewHolder.addon_pack_name.setText(pack.planName);
        // Rupee string, a space, then planRate as given, without priceFormat, so the shown price
        // follows planRate's own string form.
        viewHolder.addon_pack_mrp.setText(String.format("%s %s", activity.getString(R.string.rupee), pack.planRate));
        viewHolder.addon_pack_channel_count.setText(pack.channelCount);
        // The listener gets this adapter and the bound position, and is replaced on each bind
        // because holders are recycled.
        viewHolder.addon_remove_pack.setOnClickListener(new MainPackRemoveListener(this, position));


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.addon_pack_item, null);
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Any non-empty query gives the same result: the entries of allItems, in order,
                // whose channelList contains HD; the query text itself is never matched.
                String charString = charSequence.toString();
                if (charString.isEmpty()) {
                    filteredItems = allItems;
                } else {
                    List<PlanDetails> filteredList = new ArrayList<>();
                    for (PlanDetails planPack : allItems) {
                        if (planPack.channelList.contains("HD")) {
                            filteredList.add(planPack);
                        }
                    }
                    filteredItems = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering finished on a worker thread; the
                // new list replaces items and every row is redrawn.
                items = (List<PlanDetails>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface MainPackCallback {

    }

    /**
     * Row views for addon_pack_item; the constructor's ButterKnife.bind must fill them before
     * onBindViewHolder uses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addon_pack_name)
        public AppCompatTextView addon_pack_name;
        @BindView(R.id.addon_pack_mrp)
        public AppCompatTextView addon_pack_mrp;
        @BindView(R.id.addon_pack_channel_count)
        public AppCompatTextView addon_pack_channel_count;
        @BindView(R.id.addon_remove_pack)
        public AppCompatTextView addon_remove_pack;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
