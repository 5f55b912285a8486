package app.reports.main;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.reports.ui.main.PlaceholderFragment;

/**
 * @Description A [FragmentPagerAdapter] that returns a fragment corresponding to one of the
 *     sections/tabs/pages.
 */
public class ReportPagerAdapter extends FragmentPagerAdapter {

  /**
   * Array order sets tab order: position 0 shows tab_text_2 and position 1 shows tab_text_1. The
   * page count and titles both come from this array.
   */
  @StringRes
  public static final int[] TAB_TITLES =
      new int[] {R.string.tab_text_2, R.string.tab_text_1};

  public final Context context;

  public ReportPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {
    // getItem is called to instantiate the fragment for the given page.

    Fragment fragment = new PlaceholderFragment();
    Bundle args = new Bundle();
    // Section numbers are 1-based, so position 0 becomes section 1.
    args.putInt("section_number", position + 1);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {

    // position must be below TAB_TITLES.length, or the array lookup throws.
    return context.getResources().getString(TAB_TITLES[position]);
  }

  @Override
  public int getCount() {
    // Show 2 total pages.
    return TAB_TITLES.length;
  }
}
