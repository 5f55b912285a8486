/*
 * Handles a tap on a main pack's remove control. It logs the click, takes the plan at the stored
 * position from MainActivity's packList, and asks for confirmation in a Material dialog. Ok passes
 * that plan to RemovePackClickListener, and Cancel goes to DismissClickListener. The adapter's
 * listener is cast to MainActivity, so it must be one.
 */
package app.ui.pack;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.analytics.Analytics;
import app.billing.plan.PlanDetails;
import app.packs.ui.DismissClickListener;
import app.packs.ui.RemovePackClickListener;

import in.scv.lite.customer.ui.Adapter.MainPackAdapter;
import in.scv.lite.customer.ui.main.MainActivity;

public class MainPackRemoveListener implements View.OnClickListener {

    public final MainPackAdapter adapter;
    public final int position;

    public MainPackRemoveListener(MainPackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Without a listener the tap is ignored and nothing is logged.
        if(adapter.listener!=null){
            MainActivity activity = (MainActivity) adapter.listener;
            Analytics.logSelectContent(activity.screenName, "CLICK", "REMOVE PACK");
            // The position is fixed when the listener is built and indexes activity.packList. The
            // list must still line up, or get throws IndexOutOfBoundsException.
            PlanDetails plan = activity.packList.get(position);
            new MaterialAlertDialogBuilder(activity).setTitle("Remove Pack?")
                    .setMessage("Do you want to remove this pack?").setPositiveButton("Ok", new RemovePackClickListener(activity, plan))
                    .setNegativeButton("Cancel", new DismissClickListener(activity)).show();
        }
    }
}
