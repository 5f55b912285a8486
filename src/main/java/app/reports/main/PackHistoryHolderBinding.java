/*
 * Fills the four text fields of a pack-history row holder (id, packs, date, status) with views
 * found by id in the row's source. Each lookup is required, so a missing id or a view that is not
 * an AppCompatTextView makes construction fail.
 */
package app.reports.main;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.reports.ui.main.ReportAdapter;

public class PackHistoryHolderBinding <T extends ReportAdapter.PackHistoryHolder> implements Unbinder {
  public PackHistoryHolderBinding(T target, Finder finder, Object source){

    target.rp_id = finder.findRequiredViewAsType(source, R.id.rp_id, "field 'rp_id'", AppCompatTextView.class);
    target.rp_packs = finder.findRequiredViewAsType(source, R.id.rp_packs, "field 'rp_packs'", AppCompatTextView.class);
    target.rp_date = finder.findRequiredViewAsType(source, R.id.rp_date, "field 'rp_date'", AppCompatTextView.class);
    target.rp_status = finder.findRequiredViewAsType(source, R.id.rp_status, "field 'rp_status'", AppCompatTextView.class);

  }

  /**
   * Leaves the holder's view fields assigned, because unbind clears nothing.
   */
  @Override
  public void unbind() {}

}
