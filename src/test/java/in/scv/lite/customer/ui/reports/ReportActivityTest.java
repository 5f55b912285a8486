package in.scv.lite.customer.ui.reports;

import static in.scv.lite.customer.ui.purchase.AddonPurchaseActivityTest.home;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.scv.lite.customer.BackendTestBase;
import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.main.MainActivity;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two report tabs, pack history (request 11, action 0) and payment history (action 1). */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest extends BackendTestBase {

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void packAndPaymentHistoryTabs() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        MainActivity main = home("21004500120");
        main.findViewById(R.id.report).performClick();
        ReportActivity report = open(nextStarted());
        TabLayout tabs = report.findViewById(R.id.tabs);
        assertEquals("Pack history", tabs.getTabAt(0).getText().toString());
        assertEquals("Payment history", tabs.getTabAt(1).getText().toString());
        ViewPager pager = report.findViewById(R.id.view_pager);

        RecyclerView packs = pager.getChildAt(0).findViewById(R.id.report_recyclerview);
        waitFor(() -> packs.getChildCount() > 1);
        assertEquals(4, packs.getAdapter().getItemCount());
        // newest first
        assertEquals("ID : #9004", text(packs, 0, R.id.rp_id));
        assertEquals("Movies Plus", text(packs, 0, R.id.rp_packs));
        assertEquals("10-06-2023 07:45 PM", text(packs, 0, R.id.rp_date));
        assertEquals("ACTIVE", text(packs, 0, R.id.rp_status));
        assertEquals("Sports Max HD", text(packs, 1, R.id.rp_packs));
        assertEquals("INACTIVE", text(packs, 1, R.id.rp_status));
        packs.scrollToPosition(3);
        waitFor(() -> packs.findViewHolderForAdapterPosition(3) != null);
        assertEquals("12-04-2021 10:00 AM", text(packs, 3, R.id.rp_date));

        tabs.getTabAt(1).select();
        waitFor(() -> pager.getCurrentItem() == 1);
        RecyclerView payments = pager.getChildAt(1).findViewById(R.id.report_recyclerview);
        waitFor(() -> payments.getChildCount() == 2);
        assertEquals("04-04-2024 09:40 AM", text(payments, 0, R.id.rp_date));
        assertEquals("21004500120", text(payments, 0, R.id.rp_smc));
        assertEquals("PAID 247.00", text(payments, 0, R.id.rp_action));
        assertEquals("CASH", text(payments, 0, R.id.rp_mode));
        assertEquals("LCO-RCPT-0412", text(payments, 0, R.id.rp_mod_ref));
        assertEquals("CUST ID: #100101", text(payments, 0, R.id.rp_cust_id));
        assertEquals("BD24030512345", text(payments, 1, R.id.rp_mod_ref));
    }
}
