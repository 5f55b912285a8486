/*
 * Reaches the add-on purchase screen through AddonPurchaseActivityTest's helpers, taps a pack row
 * and checks that the started intent carries that pack's channels as a CHANNEL list. The opened
 * ChannelViewActivity must show the three channels in a three-column grid with their names in
 * order. An empty channel list gives a one-column grid.
 */
package in.scv.lite.customer.ui.channel;

import static in.scv.lite.customer.ui.purchase.AddonPurchaseActivityTest.addons;
import static in.scv.lite.customer.ui.purchase.AddonPurchaseActivityTest.home;
import static in.scv.lite.customer.ui.purchase.AddonPurchaseActivityTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import in.scv.lite.customer.BackendTestBase;
import in.scv.lite.customer.R;
import in.scv.lite.customer.database.SCVDatabase;
import in.scv.lite.customer.ui.purchase.AddonPurchaseActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tap on an add-on pack shows its channels. */
@RunWith(RobolectricTestRunner.class)
public class ChannelViewActivityTest extends BackendTestBase {

    @Test
    public void packRowOpensItsChannels() {
        // Clearing the database singleton makes the app build a new one rather than reuse one from
        // an earlier test.
        SCVDatabase.instance = null;
        try { // the device's Picasso, offline: no logo is fetched from the app's image host
            // Picasso throws IllegalStateException when a singleton already exists; the catch then
            // keeps that one.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
                public Response load(Request request) throws IOException {
                    throw new IOException("offline");
                }

                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
        }
        AddonPurchaseActivity addon = addons(home(), 6);
        // Row 2 of the add-on list is the pack whose three channels are checked below.
        row(addon, 2).performClick();
        Intent next = nextStarted();
        assertEquals(3, next.getParcelableArrayListExtra("CHANNEL").size());
        ChannelViewActivity channels = open(next);
        // The grid fills after layout, so the test waits for all three item views before reading
        // their titles.
        waitFor(() -> channels.rv_channel.getChildCount() == 3);
        assertEquals(3, ((GridLayoutManager) channels.rv_channel.getLayoutManager()).getSpanCount());
        String[] names = {"Cobalt Cinema", "Cobalt Classics", "Cobalt Action"};
        for (int i = 0; i < 3; i++) {
            // findViewHolderForAdapterPosition finds only bound, laid-out items, which the wait
            // above ensures.
            TextView title = channels.rv_channel.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.channel_title);
            assertEquals(names[i], title.getText().toString());
        }

        // a pack without channels opens an empty grid of one column
        ChannelViewActivity none = open(new Intent(next).putParcelableArrayListExtra("CHANNEL", new ArrayList<>()));
        // With no channels the grid has one column instead of three, so the column count follows
        // the list passed in.
        assertEquals(1, ((GridLayoutManager) none.rv_channel.getLayoutManager()).getSpanCount());
    }
}
