/*
 * A RecyclerView adapter that shows a list of ChannelDetail entries, each as a name plus a logo
 * loaded with Picasso. Each ChannelViewHolder looks up its views once when it is created, and
 * binding fills them from the entry at that position. The Context argument is not stored. The list
 * is held by reference, so the caller's changes to it appear after a notify call.
 */
package app.ui.pack;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.data.api.model.plan.ChannelDetail;

import com.squareup.picasso.Picasso;

import in.scv.lite.customer.R;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter {

    public List<ChannelDetail> channels;

    public ChannelAdapter(Context context, List<ChannelDetail> channels) {
        this.channels = channels;
    }


    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        viewHolder.title.setText(channels.get(position).channelName);
        String logo = channels.get(position).channelLogo;
        // A logo without the site prefix is treated as a relative path and gets the prefix
        // prepended; for example, "a.png" loads from the prefix followed by "a.png". A logo that
        // already contains the prefix is loaded as it is. A null logo throws NullPointerException
        // here.
        if (!logo.contains("https://lite.scv.in/")) {
            // Picasso shows the placeholder while loading, shows a fallback icon chosen by
            // position if the load fails, and scales the image to 200 by 200 pixels.
            Picasso.get()
                    .load("https://lite.scv.in/" + logo)
                    .placeholder(R.drawable.ic_pack_name)
                    .error(iconFor(position))
                    .resize(200, 200)
                    .into(viewHolder.image);
        } else {
            Picasso.get()
                    .load(logo)
                    .placeholder(R.drawable.ic_pack_name)
                    .error(iconFor(position))
                    .resize(200, 200)
                    .into(viewHolder.image);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, RecyclerView supplies default layout params instead of the ones on
        // the row XML's root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_item_view, null);
        return new ChannelViewHolder(view);
    }

    @DrawableRes
    public final int iconFor(int i) {
        // The tests run in the order 5, 3, 2, and the first match wins: positions 0, 5 and 15 give
        // placeholder 4, positions 3, 6 and 9 give 5, positions 2 and 4 give 3, and positions 1
        // and 7 give 1.
        if (i % 5 == 0)
            return R.drawable.ic_channel_placeholder_4;
        if (i % 3 == 0)
            return R.drawable.ic_channel_placeholder_5;
        if (i % 2 == 0)
            return R.drawable.ic_channel_placeholder_3;
        return R.drawable.ic_channel_placeholder_1;
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public AppCompatImageView image;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.channel_title);
            image = itemView.findViewById(R.id.channel_image);
        }
    }
}
