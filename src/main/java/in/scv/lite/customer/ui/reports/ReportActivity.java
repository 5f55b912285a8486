/*
 * Hosts the reports screen. It inflates the layout and binds the toolbar through ButterKnife, then
 * records the screen with Firebase Analytics. It hands a ReportPagerAdapter to the ViewPager, and
 * the TabLayout builds one tab per page from that pager.
 */
package in.scv.lite.customer.ui.reports;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.analytics.Analytics;
import app.reports.main.ReportPagerAdapter;

import in.scv.lite.customer.R;
import in.scv.lite.customer.base.BaseActivity;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public MaterialToolbar toolbar;

    public String screenName = "Reports";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Binding has to follow setContentView, because the toolbar is looked up in the inflated
        // layout that setSupportActionBar then receives.
        ButterKnife.bind(this);

        Analytics.firebaseAnalytics.setCurrentScreen(this, screenName, getLocalClassName());

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after the previous call, so these two lines
        // cannot swap.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ReportPagerAdapter reportPagerAdapter = new ReportPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(reportPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The toolbar's up arrow reports android.R.id.home and is treated as a back press; every
        // item still reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
