/*
 * Robolectric tests for the add-on purchase screen that Home starts for a result. Each test logs
 * in with one of Ravi's cards, taps Home's add-pack button and waits until the pack list is loaded
 * and the Room cache timestamp is fresh. From there the tests drive the filter dialog, the cart
 * bottom sheet and the purchase, and check the backend's requests and Home's pending-request cell.
 * SCVDatabase.instance is a static singleton, so it is cleared before each test and reset by hand
 * where a test simulates a new process.
 */
package in.scv.lite.customer.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonElement;

import app.prefs.CustomerPrefs;

import in.scv.lite.customer.BackendTestBase;
import in.scv.lite.customer.R;
import in.scv.lite.customer.database.SCVDatabase;
import in.scv.lite.customer.ui.main.MainActivity;

import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The add-on packs screen opened from Home, its filter, cart and purchase. */
@RunWith(RobolectricTestRunner.class)
public class AddonPurchaseActivityTest extends BackendTestBase {

    @Before
    public void newProcess() {
        // The singleton would otherwise carry one test's database into the next.
        SCVDatabase.instance = null;
    }

    /** Logs in with one of Ravi's smartcards and opens Home on it. */
    public static MainActivity home(String smc) {
        MainActivity main = open(logIn(0, smc, "ravi@123"));
        // customerInfo being set shows that Home has loaded the card, so the add-pack button
        // reflects that card.
        waitFor(() -> main.customerInfo != null);
        return main;
    }

    /** Ravi's second smartcard: base pack only, nothing pending. */
    public static MainActivity home() {
        return home("21004500230");
    }

    /** Taps Home's add-pack button and waits for the list and the Room cache to settle. */
    public static AddonPurchaseActivity addons(MainActivity main, int packs) {
        assertEquals(View.VISIBLE, main.btn_add_pack.getVisibility());
        main.btn_add_pack.performClick();
        AddonPurchaseActivity addon = open(nextStarted());
        // Both are needed: the adapter appears once the list is shown, and TIMESTAMP_ADDON only
        // reads zero days old once the cache has been written.
        waitFor(() -> addon.packRecyclerView.getAdapter() != null
                && CustomerPrefs.daysSince(addon, "TIMESTAMP_ADDON") == 0);
        // The list may still be updated after the first emission, so settle lets it finish before
        // the count is checked.
        settle();
        assertEquals(packs, addon.packRecyclerView.getAdapter().getItemCount());
        return addon;
    }

    static void settle() {
        // settle repeats waitFor with an always-true condition for 700 ms of wall-clock time
        // rather than waiting on any particular state.
        long end = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < end) waitFor(() -> true);
    }

    static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    /** The pack names of the rows on screen. */
    static String names(AddonPurchaseActivity addon) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < addon.packRecyclerView.getChildCount(); i++) {
            sb.append(text(addon.packRecyclerView.getChildAt(i), R.id.addon_pack_name).getText()).append(';');
        }
        return sb.toString();
    }

    public static View row(AddonPurchaseActivity addon, int position) {
        // The holder is null for a position not laid out, so only rows on screen can be used.
        RecyclerView.ViewHolder holder = addon.packRecyclerView.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    @Test
    public void listComesFromRequest9AndIsCachedForADay() {
        MainActivity main = home();
        AddonPurchaseActivity addon = addons(main, 6);
        View first = row(addon, 0);
        assertEquals("Kids Fun Pack", text(first, R.id.addon_pack_name).getText().toString());
        assertEquals("₹41.3", text(first, R.id.addon_pack_mrp).getText().toString());
        assertEquals("2", text(first, R.id.addon_pack_channel_count).getText().toString());
        assertEquals("Aster Media", text(first, R.id.pack_genre).getText().toString());
        assertTrue(names(addon), names(addon).startsWith("Kids Fun Pack;Sports Max HD;Movies Plus;"));

        // the server drops a pack; a restarted app still shows the cached day-old list
        backend.data.getAsJsonArray("packs").remove(7);
        addon.finish();
        // Closing and nulling the instance makes the next screen open a new database, as a
        // restarted app would, so the six packs must come from disk.
        SCVDatabase.instance.close();
        SCVDatabase.instance = null;
        addon = addons(main, 6);
        assertEquals("Infotainment HD", addon.addonPacks.get(5).planName);

        // a list older than a day is fetched again
        CustomerPrefs.setLongPref(addon, "TIMESTAMP_ADDON", System.currentTimeMillis() - 3 * 86400000L);
        addon.finish();
        addon = addons(main, 5);
        assertEquals("News Hub", addon.addonPacks.get(4).planName);
    }

    static void pick(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are matched with equals, so the spinner must hold Strings; a missing value
            // fails the test instead of leaving the old selection.
            if (value.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError(value + " not offered");
    }

    @Test
    public void filterDialogAndClearFilter() {
        AddonPurchaseActivity addon = addons(home(), 6);
        click(addon.findViewById(R.id.filter_bar));
        // The spinners fill after the dialog's view exists; the group spinner's three entries show
        // the options have arrived.
        waitFor(() -> addon.filterDialog.rootView != null && addon.filterDialog.mGroupSpinner.getCount() == 3);
        assertEquals(4, addon.filterDialog.mBroadcasterSpinner.getCount());
        pick(addon.filterDialog.mSpinnerService, "SD");
        pick(addon.filterDialog.mGroupSpinner, "Bouquet");
        click(addon.filterDialog.rootView.findViewById(R.id.button_search));
        waitFor(() -> addon.packRecyclerView.getAdapter().getItemCount() == 3);
        assertEquals("Kids Fun Pack;Movies Plus;News Hub",
                addon.addonPacks.stream().map(p -> p.planName).collect(Collectors.joining(";")));
        // The label lists the chosen service and group on separate lines.
        assertEquals("SD\nBouquet", addon.text_current_sort_by.getText().toString().trim());

        click(addon.findViewById(R.id.filter_bar));
        waitFor(() -> addon.filterDialog.isAdded() && addon.filterDialog.mBroadcasterSpinner.getCount() == 4);
        // The second search is run with the broadcaster chosen, and it leaves two packs with
        // Sports Max HD first.
        pick(addon.filterDialog.mBroadcasterSpinner, "Blue Peak Networks");
        click(addon.filterDialog.rootView.findViewById(R.id.button_search));
        waitFor(() -> addon.packRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Sports Max HD", addon.addonPacks.get(0).planName);

        click(addon.findViewById(R.id.button_clear_filter));
        waitFor(() -> addon.packRecyclerView.getAdapter().getItemCount() == 6);
        assertEquals("All", addon.text_current_sort_by.getText().toString());
        // Clearing also resets the dialog's service spinner, so the old SD choice is not applied
        // on the next search.
        assertEquals(0, addon.filterDialog.mSpinnerService.getSelectedItemPosition());

        // a cart change re-emits the packs; the cleared list stays whole, each pack once
        click(row(addon, 0).findViewById(R.id.addon_add_pack));
        click(addon.cart_item_layout.getChildAt(0).findViewById(R.id.delet_img));
        settle();
        // After the cart change the list must still hold six packs, each once, rather than the
        // re-emitted packs being added to the cleared list.
        assertEquals(6, addon.packRecyclerView.getAdapter().getItemCount());
        assertEquals(6, addon.addonPacks.stream().map(p -> p.planName).distinct().count());

        // the list's own query filter keeps the HD packs; an empty query brings all back
        filter(addon.packAdapter.getFilter(), "HD");
        assertEquals(2, addon.packAdapter.getItemCount());
        filter(addon.packAdapter.getFilter(), "");
        assertEquals(6, addon.packAdapter.getItemCount());
    }

    @Test
    public void cartAddRemoveBadgeTotalAndSheet() {
        AddonPurchaseActivity addon = addons(home(), 6);
        click(row(addon, 0).findViewById(R.id.addon_add_pack));
        click(row(addon, 1).findViewById(R.id.addon_add_pack));
        // A second tap on a pack already in the cart leaves the cart at two items.
        click(row(addon, 0).findViewById(R.id.addon_add_pack)); // already in the cart
        assertEquals("ADDED", text(row(addon, 1), R.id.addon_add_pack).getText().toString());
        assertEquals("2", addon.badge.getText().toString());
        assertEquals(View.VISIBLE, addon.badge.getVisibility());
        // The total adds the two cart prices, 35 + 89 = 124; removing the first pack leaves 89.
        assertEquals("Total: ₹124", addon.total_pack_amt.getText().toString());
        assertEquals("Sports Max HD", text(addon.cart_item_layout.getChildAt(1), R.id.cust_pack).getText().toString());

        click(addon.findViewById(R.id.cart_layout));
        waitFor(() -> addon.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals("My Cart", addon.cart_text.getText().toString());

        click(addon.cart_item_layout.getChildAt(0).findViewById(R.id.delet_img));
        assertEquals(1, addon.cartItems.size());
        assertEquals("1", addon.badge.getText().toString());
        assertEquals("Total: ₹89", addon.total_pack_amt.getText().toString());
        // Removing a pack from the cart puts its row's button back to ADD.
        assertEquals("ADD", text(row(addon, 0), R.id.addon_add_pack).getText().toString());

        click(addon.cart_item_layout.getChildAt(0).findViewById(R.id.delet_img));
        // Emptying the cart collapses the sheet and hides the badge and the total.
        waitFor(() -> addon.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals(View.GONE, addon.badge.getVisibility());
        assertEquals(View.GONE, addon.total_pack_amt.getVisibility());
        assertEquals("View Cart", addon.cart_text.getText().toString());
    }

    @Test
    public void purchaseFinishesOkAndHomeShowsThePendingRequest() {
        MainActivity main = home();
        AddonPurchaseActivity addon = addons(main, 6);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Home started this screen for a result with request code 494; the captured intent is used
        // later to deliver the result back.
        assertEquals(494, request.requestCode);
        // With an empty cart the pay button only shows a toast.
        click(addon.findViewById(R.id.pay_btn_addon)); // nothing picked
        waitFor(() -> "Select at least one pack".equals(ShadowToast.getTextOfLatestToast()));

        click(row(addon, 0).findViewById(R.id.addon_add_pack));
        // Rows 0 and 2 are Kids Fun Pack and Movies Plus, ids 2001 and 2003.
        click(row(addon, 2).findViewById(R.id.addon_add_pack));
        click(addon.findViewById(R.id.pay_btn_addon));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(done.getContentText(), done.getContentText().endsWith("placed for Kids Fun Pack,Movies Plus (Rs 110.92)"));
        click(done.getButton(SweetAlertDialog.BUTTON_CONFIRM));
        // Confirming the success dialog finishes the screen with RESULT_OK for Home.
        assertTrue(addon.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addon).getResultCode());

        // The purchase is the third request in the backend, on the card that was logged in.
        JsonElement job = backend.data.getAsJsonArray("requests").get(2);
        assertEquals("[2001,2003]", job.getAsJsonObject().get("plan_ids").toString());
        assertEquals("21004500230", job.getAsJsonObject().get("FLD_SMC").getAsString());

        // Robolectric does not return the result to Home by itself, so it is delivered here, and
        // Home then reloads its pending requests.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        waitFor(() -> main.pending_pack_cell.getVisibility() == View.VISIBLE);
        assertEquals(2, main.cell_content_view.getChildCount());
        assertEquals("Movies Plus", text(main.cell_content_view.getChildAt(1), R.id.req_pack_values).getText().toString());
        // Home's pending amount matches the Rs 110.92 in the purchase message.
        assertEquals("₹ 110.92", main.req_pack_amount.getText().toString());
    }
}
