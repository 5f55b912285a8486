/*
 * RecyclerView adapter that lists PlanPackage add-on packs, each row showing name, price, channel
 * count and genre, plus an ADD/ADDED button whose text and color follow the pack's selected flag.
 * The rows come from items, while allItems keeps the caller's list. The Filter from getFilter sets
 * items to either allItems or the HD packs and then redraws everything. Row taps go to a
 * ChannelOpenListener and button taps to an AddonAddListener, each given this adapter, the pack
 * and its position.
 */
package in.scv.lite.customer.ui.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.data.api.model.plan.PlanPackage;
import app.ui.pack.AddonAddListener;
import app.ui.pack.ChannelOpenListener;

import in.scv.lite.customer.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AddPackAdapter extends RecyclerView.Adapter<AddPackAdapter.ViewHolder> implements Filterable {
    /**
     * Shared by all instances; keeps at most two decimals and drops trailing zeros, so 99.456
     * gives 99.46 and 150.0 gives 150.
     */
    public static DecimalFormat priceFormat = new DecimalFormat(".##");
    public List<PlanPackage> items;
    public List<PlanPackage> filteredItems;
    /** The caller's list; every filter starts from it, and an empty query brings it back. */
    public List<PlanPackage> allItems;
    public Activity activity;
    public AddPackCallback listener;


    /**
     * Keeps a reference to the caller's list, not a copy. Filtering later replaces items, so
     * changes the caller makes to its list are only seen while no filter is published.
     */
    public AddPackAdapter(Activity activity, AddPackCallback listener, List<PlanPackage> items) {
        this.items = items;
        this.allItems = items;
        this.activity = activity;
        this.listener = listener;
    }


    public interface AddPackCallback {

    }

    @Override
    public int getItemCount() {
        // Counts items, so once a filter is published this is the size of the filtered list, not
        // of allItems.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AddPackAdapter.ViewHolder viewHolder, int position) {
        PlanPackage pack = items.get(position);

        viewHolder.addon_pack_name.setText(pack.planName);
        // Rupee string followed directly by the formatted total, with no space; planTotal 99.5
        // shows as the rupee string then 99.5.
        viewHolder.addon_pack_mrp.setText(String.format("%s%s", activity.getString(R.string.rupee), priceFormat.format(pack.planTotal)));
        viewHolder.addon_pack_channel_count.setText(pack.channelCount.toString());
        viewHolder.pack_genre.setText(pack.groupName);
        // Both branches set text and color because holders are recycled; setting them in only one
        // branch would let a reused row keep the previous pack's state.
        if (pack.selected) {
            viewHolder.addon_add_pack.setText("ADDED");
            viewHolder.addon_add_pack.setTextColor(viewHolder.selectedColor);
        } else {
            viewHolder.addon_add_pack.setText("ADD");
            viewHolder.addon_add_pack.setTextColor(viewHolder.deselectColor);
        }
        // New listeners are set on every bind, so a recycled row never keeps the listener of the
        // pack it showed before.
        viewHolder.itemView.setOnClickListener(new ChannelOpenListener(this, position, pack));
        viewHolder.addon_add_pack.setOnClickListener(new AddonAddListener(this, pack, position));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.addon_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Only whether the query is empty matters. Any non-empty text gives the same list:
                // the packs of allItems, in order, whose planIsHd contains HD, and the text itself
                // is never matched.
                String charString = charSequence.toString();
                if (charString.isEmpty()) {
                    // The same list object, not a copy, so publishing this makes items the
                    // caller's list again.
                    filteredItems = allItems;
                } else {
                    List<PlanPackage> filteredList = new ArrayList<>();
                    for (PlanPackage planPack : allItems) {
                        if (planPack.planIsHd.contains("HD")) {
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
                items = (List<PlanPackage>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the bound views and both
     * colors, which onBindViewHolder reads.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addon_pack_name)
        public AppCompatTextView addon_pack_name;
        @BindView(R.id.addon_pack_mrp)
        public AppCompatTextView addon_pack_mrp;
        @BindView(R.id.addon_pack_channel_count)
        public AppCompatTextView addon_pack_channel_count;
        @BindView(R.id.addon_add_pack)
        public AppCompatButton addon_add_pack;
        @BindView(R.id.pack_genre)
        public AppCompatButton pack_genre;
        @BindColor(R.color.pack_selected)
        public int selectedColor;
        @BindColor(R.color.colorPrimary)
        public int deselectColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
