/*
 * Opens ChannelViewActivity for a pack's channels when its row is tapped, passing pack.channelList
 * under the "CHANNEL" extra. If the adapter has no listener, nothing happens. Otherwise the
 * listener is cast to AddonPurchaseActivity, which throws ClassCastException for any other type.
 */
package app.ui.pack;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.data.api.model.plan.PlanPackage;

import in.scv.lite.customer.ui.Adapter.AddPackAdapter;
import in.scv.lite.customer.ui.channel.ChannelViewActivity;
import in.scv.lite.customer.ui.purchase.AddonPurchaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChannelOpenListener implements View.OnClickListener {

    public final AddPackAdapter adapter;
    public final int position;
    public final PlanPackage pack;

    public ChannelOpenListener(AddPackAdapter adapter, int position, PlanPackage pack) {
        this.adapter = adapter;
        this.position = position;
        this.pack = pack;
    }

    @Override
    public void onClick(View v) {

        if(adapter.listener!=null){
            List channels = pack.channelList;
            Activity activity = (AddonPurchaseActivity) adapter.listener;
            Intent intent = new Intent(activity, ChannelViewActivity.class);
            // The channels are copied into a new ArrayList because the extra requires that type; a
            // null channelList throws NullPointerException here.
            intent.putParcelableArrayListExtra("CHANNEL", new ArrayList<>(channels));
            activity.startActivity(intent);
        }
    }
}
