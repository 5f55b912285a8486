/*
 * Robolectric tests for the Home screen, each reached through a real login against the test
 * backend. The static helper home registers the manifest's content providers, logs in and waits
 * until Home has its search and its pending requests. The tests then read views, adapters,
 * view-model fields and prefs, and check the backend's JSON where Home writes to it. The helpers
 * rows, card and showCards are public and static so that other screen tests can reuse them.
 * Several tests edit backend.data before logging in, so the order of those edits and logins
 * matters within a test.
 */
package in.scv.lite.customer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.CustomerPrefs;
import app.smartcard.dialog.SmartCardListDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.billdesk.sdk.PaymentOptions;
import com.google.gson.JsonObject;
import com.paytm.pgsdk.PaytmPGActivity;

import in.scv.lite.customer.BackendTestBase;
import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.paymentStatus.StatusActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home, reached as Login reaches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTestBase {

    /**
     * Logs in on the Login screen (id type at spinner position, name, password) and opens the
     * Home that Login starts, once its search and pending requests have arrived.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static MainActivity home(int type, String name, String password) throws Exception {
        // the content providers the manifest declares, created as at process start
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not create the manifest's providers by itself, so each declared one is
        // registered under its own authority before the login can reach it.
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // The raw Class cast is needed because Class.forName returns Class<?> while
            // setupContentProvider is generic over its provider class; this is why the method
            // suppresses the unchecked and rawtypes warnings.
            Robolectric.setupContentProvider((Class) Class.forName(p.name), p.authority);
        }
        // Login starts Home, and open builds the activity from the intent that login produced, so
        // this Home has the extras a real login passes.
        MainActivity home = open(logIn(type, name, password));
        // Both conditions are needed: the content layout becomes visible once the search has
        // arrived, and pendingPacks stays null until the pending-request call returns, so
        // assertions run only after both replies.
        waitFor(() -> home.content_layout.getVisibility() == View.VISIBLE && home.mainViewModel.pendingPacks.getValue() != null);
        return home;
    }

    /** The text of view id in each row of a list, as shown. */
    public static List<String> rows(RecyclerView list, int id) {
        // Only laid-out children are read, so a long list yields just the rows on screen; every
        // row must contain a TextView with the given id.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Indexes backend.data as customers[customer].smartcards[card]; for example card(data, 0, 0)
     * is Ravi's first card, 21004500120, and card(data, 1, 0) is the first card of the customer
     * logged in as meena.iyer.
     */
    public static JsonObject card(JsonObject data, int customer, int card) {
        return data.getAsJsonArray("customers").get(customer).getAsJsonObject()
                .getAsJsonArray("smartcards").get(card).getAsJsonObject();
    }

    // 9: the customer, packs, summary pack, operator, initial or logo, pay banner and prefs
    @Test
    public void homeShowsTheLoggedInCustomer() throws Exception {
        // Spinner position 0 logs in by smartcard number, and Ravi lands on his first card.
        MainActivity home = home(0, "21004500120", "ravi@123");
        assertEquals("Ravi Kumar", home.tv_cust_name.getText().toString());
        assertEquals("21004500120", home.tv_cust_smc.getText().toString());
        assertEquals("9876543210", home.tv_usr_mobile.getText().toString());
        assertEquals("₹ 350.0", home.tv_usr_due.getText().toString());
        assertEquals("Family SD Pack", home.bp_name.getText().toString());
        assertEquals("₹180.54", home.bp_mrp.getText().toString());
        assertEquals("3", home.bp_channel_count.getText().toString());
        // The three row lists line up position by position: Kids Fun Pack has 2 channels at ₹
        // 35.0, and Movies Plus has 3 at ₹ 59.0.
        assertEquals(Arrays.asList("Kids Fun Pack", "Movies Plus"), rows(home.packRecyclerView, R.id.addon_pack_name));
        assertEquals(Arrays.asList("2", "3"), rows(home.packRecyclerView, R.id.addon_pack_channel_count));
        assertEquals(Arrays.asList("₹ 35.0", "₹ 59.0"), rows(home.packRecyclerView, R.id.addon_pack_mrp));
        home.packList.get(1).channelList = "[]"; // the HD filter keeps packs whose channel list names HD
        // With the second pack's channel list emptied, only the first pack still matches "HD", and
        // the empty query restores both.
        filter(home.packAdapter.getFilter(), "HD");
        assertEquals(1, home.packAdapter.getItemCount());
        filter(home.packAdapter.getFilter(), "");
        assertEquals(2, home.packAdapter.getItemCount());
        // The toolbar title is the operator's name, and with no logo the hamburger shows its first
        // letter: "S" from "Suresh Babu".
        assertEquals("Suresh Babu", home.collapsingToolbarLayout.getTitle().toString());
        assertEquals(View.VISIBLE, home.hamburger.getVisibility());
        assertEquals("S", home.hamburger.getText().toString());
        assertEquals(View.GONE, home.iv_cc_logo_layout.getVisibility());
        assertEquals(View.VISIBLE, home.payment_layout.getVisibility());
        assertEquals("Total amount due ₹ 350.0", home.due_amt.getText().toString());
        assertEquals("100101", CustomerPrefs.getPrefString(home, "CUST_ID"));
        assertEquals("21004500120", CustomerPrefs.getPrefString(home, "CURRENT_SMC"));
        assertEquals("501", CustomerPrefs.getPrefString(home, "OPERATOR_ID"));
        assertEquals("Family SD Pack", CustomerPrefs.getPrefString(home, "CUST_PACK"));
        assertTrue(home.getSharedPreferences("SCV_CUSTOMER", 0).getBoolean("USER_LOGGED", false));

        // with an operator logo and nothing due: the logo instead of the initial, no pay banner
        backend.data.getAsJsonObject("lco").addProperty("cc_Logo", "http://127.0.0.1:" + backend.getPort() + "/logo.png");
        // Both edits must come before the second login, because Home reads the operator and the
        // due only when it loads.
        card(backend.data, 1, 0).addProperty("FLD_DUE_AMT", 0.0);
        // Spinner position 3 logs in by user name, a second way into the same Home.
        MainActivity meena = home(3, "meena.iyer", "meena@123");
        assertEquals("Meena Iyer", meena.tv_cust_name.getText().toString());
        assertEquals("Family HD Pack", meena.bp_name.getText().toString());
        assertEquals(Arrays.asList("Sports Max HD"), rows(meena.packRecyclerView, R.id.addon_pack_name));
        assertEquals(View.VISIBLE, meena.iv_cc_logo_layout.getVisibility());
        assertEquals(View.GONE, meena.hamburger.getVisibility());
        assertEquals(View.GONE, meena.payment_layout.getVisibility());
    }

    // 10: each pending request's packs as chips, the last request's id and amount
    @Test
    public void pendingRequestsShowInTheirCell() throws Exception {
        // Meena's request moves to Ravi's card: two requests, three packs
        backend.data.getAsJsonArray("requests").get(1).getAsJsonObject().addProperty("FLD_SMC", "21004500120");
        // Ravi now has two requests, 5001-style data from his own card plus the moved one, so the
        // cell shows chips from both.
        MainActivity home = home(0, "21004500120", "ravi@123");
        assertEquals(View.VISIBLE, home.pending_pack_cell.getVisibility());
        List<String> chips = new ArrayList<>();
        for (int i = 0; i < home.cell_content_view.getChildCount(); i++) {
            chips.add(((TextView) home.cell_content_view.getChildAt(i).findViewById(R.id.req_pack_values)).getText().toString());
        }
        // The chips follow the order of the requests, while the id and amount come only from the
        // last request, #5002.
        assertEquals(Arrays.asList("Music Beats", "News Hub", "Infotainment HD"), chips);
        assertEquals("#5002", home.req_pack_id.getText().toString());
        assertEquals("₹ 70.80", home.req_pack_amount.getText().toString());
    }

    // 11: the smartcard list; the card shown changes nothing, the other one reloads Home
    @Test
    public void pickingAnotherSmartcardReloadsHome() throws Exception {
        MainActivity home = home(0, "21004500120", "ravi@123");
        RecyclerView cards = showCards(home);
        assertEquals(Arrays.asList("SMC #21004500120", "SMC #21004500230"), rows(cards, R.id.addl_smc_number));
        assertEquals(Arrays.asList("Name : Ravi Kumar", "Name : Ravi Kumar"), rows(cards, R.id.addl_smc_name));
        // The view model's searchResult object is kept so that identity, not equality, shows
        // whether a new search ran.
        Object search = home.mainViewModel.searchResult;
        cards.getChildAt(0).performClick();
        waitFor(() -> true);
        // Picking the card already shown leaves the same result object in place, so no reload
        // happened.
        assertSame(search, home.mainViewModel.searchResult);

        // Each pick needs a fresh dialog, because picking a card closes the list.
        showCards(home).getChildAt(1).performClick();
        waitFor(() -> "21004500230".equals(home.tv_cust_smc.getText().toString())
                && home.mainViewModel.pendingPacks.getValue() != null);
        // currentSmc is static on MainActivity, so the picked card is visible to code that has no
        // reference to this Home.
        assertEquals("21004500230", MainActivity.currentSmc);
        assertEquals("₹ 120.0", home.tv_usr_due.getText().toString());
        assertEquals("₹ 25.0", home.tv_usr_balance.getText().toString());
        assertEquals(View.VISIBLE, home.btn_add_pack.getVisibility());
        assertEquals(View.GONE, home.pending_pack_cell.getVisibility());
        assertTrue(home.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SmartCardListDialog));
        // the picked card is the current card, with its own due in the banner and in Pay now
        assertEquals("21004500230", CustomerPrefs.getPrefString(home, "CURRENT_SMC"));
        assertEquals("7002", CustomerPrefs.getPrefString(home, "CUST_SMC_ID"));
        assertEquals("Total amount due ₹ 120.0", home.due_amt.getText().toString());
        // dueAmount is the value Pay now would charge, so it must follow the banner's ₹ 120.0.
        assertEquals(120.0, home.dueAmount, 0);
        assertEquals(View.VISIBLE, home.payment_layout.getVisibility());

        // back to the first card, which meanwhile owes nothing: the banner goes
        card(backend.data, 0, 0).addProperty("FLD_DUE_AMT", 0.0);
        // The backend's due was changed while Home showed the other card, so switching back must
        // fetch the card again rather than reuse what it showed before.
        showCards(home).getChildAt(0).performClick();
        waitFor(() -> "21004500120".equals(home.tv_cust_smc.getText().toString()));
        assertEquals("7001", CustomerPrefs.getPrefString(home, "CUST_SMC_ID"));
        assertEquals(0.0, home.dueAmount, 0);
        assertEquals(View.GONE, home.payment_layout.getVisibility());
    }

    /**
     * Tapping the smartcard number opens SmartCardListDialog as a fragment; the helper waits for
     * the fragment and then for exactly two rows, so it only suits a customer with two cards.
     */
    public static RecyclerView showCards(MainActivity home) {
        home.tv_cust_smc.performClick();
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SmartCardListDialog));
        SmartCardListDialog dialog = (SmartCardListDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SmartCardListDialog).findFirst().get();
        waitFor(() -> dialog.recyclerView.getChildCount() == 2);
        return dialog.recyclerView;
    }

    // 12: remove a pack; Cancel keeps it, Ok removes it here and at the backend
    @Test
    public void removingAPackDropsItFromHomeAndTheCard() throws Exception {
        MainActivity home = home(0, "21004500120", "ravi@123");
        // Row 0 is Kids Fun Pack, whose id in the card's packs is 2001.
        home.packRecyclerView.getChildAt(0).findViewById(R.id.addon_remove_pack).performClick();
        waitFor(() -> true);
        // waitFor with an always-true condition is called first so the dialog exists before
        // ShadowDialog reads it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        assertFalse(confirm.isShowing());
        // After Cancel the backend card still lists 2001, so nothing was sent.
        assertTrue(card(backend.data, 0, 0).getAsJsonArray("packs").toString().contains("2001"));

        home.packRecyclerView.getChildAt(0).findViewById(R.id.addon_remove_pack).performClick();
        waitFor(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first SweetAlertDialog shown is a progress dialog, so the wait goes on until its
        // type changes to the final result.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() != SweetAlertDialog.PROGRESS_TYPE);
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Kids Fun Pack removed from 21004500120", done.getContentText());
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, done.getAlertType());
        assertEquals(Arrays.asList("Movies Plus"), rows(home.packRecyclerView, R.id.addon_pack_name));
        // The card's packs lose 2001 and keep 1001 and 2003 in their order.
        assertEquals("[1001,2003]", card(backend.data, 0, 0).getAsJsonArray("packs").toString());
    }

    // 13: Pay now -> the customer's gateway (BillDesk for Ravi, Paytm for Meena) -> status screen
    @Test
    public void payNowShowsTheGatewaysUnpaidResult() throws Exception {
        MainActivity home = home(0, "21004500120", "ravi@123");
        // Ravi's gateway is BillDesk, so the button starts the BillDesk PaymentOptions screen with
        // his ₹ 350 due.
        home.findViewById(R.id.btn_pay_now).performClick();
        Intent billdesk = nextStarted();
        assertEquals(PaymentOptions.class.getName(), billdesk.getComponent().getClassName());
        // Opening the gateway screen makes it report back, and the status screen it starts is
        // taken from the next started intent.
        open(billdesk);
        StatusActivity status = open(nextStarted());
        assertEquals("Failure", status.status_payment.getText().toString());
        assertEquals("₹350.00", status.amount_id.getText().toString());
        assertEquals("Invalid Authentication at Bank", status.payment_desc.getText().toString());

        // The second login opens a separate Home on the meena.iyer account, whose gateway is
        // Paytm.
        MainActivity meena = home(3, "meena.iyer", "meena@123");
        meena.findViewById(R.id.btn_pay_now).performClick();
        Intent paytm = nextStarted();
        assertEquals(PaytmPGActivity.class.getName(), paytm.getComponent().getClassName());
        open(paytm);
        Intent shown = nextStarted();
        assertEquals("PAYTM", shown.getStringExtra("mode"));
        status = open(shown);
        assertEquals("Failure", status.status_payment.getText().toString());
        assertEquals("₹499.00", status.amount_id.getText().toString());
        // Entry 5 of payment_history is the order this Paytm attempt created, and it is marked
        // FAILED.
        JsonObject order = backend.data.getAsJsonArray("payment_history").get(5).getAsJsonObject();
        assertEquals("FAILED", order.get("FLD_STATUS").getAsString());
        // A failed payment leaves the card's due at 499, the amount the status screen showed.
        assertEquals(499.0, card(backend.data, 1, 0).get("FLD_DUE_AMT").getAsDouble(), 0);
    }
}
