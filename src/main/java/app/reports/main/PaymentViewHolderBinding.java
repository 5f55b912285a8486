/*
 * Fills the six text fields of a payment row holder with views found by id in the row's source.
 * Every lookup is required, so the row layout must contain all six ids, each as an
 * AppCompatTextView.
 */
package app.reports.main;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.reports.ui.main.ReportAdapter;

public class PaymentViewHolderBinding <T extends ReportAdapter.PaymentViewHolder> implements Unbinder {
  public PaymentViewHolderBinding(T target, Finder finder, Object source){

    target.rp_smc = finder.findRequiredViewAsType(source, R.id.rp_smc, "field 'rp_smc'", AppCompatTextView.class);
    target.rp_mod_ref = finder.findRequiredViewAsType(source, R.id.rp_mod_ref, "field 'rp_mod_ref'", AppCompatTextView.class);
    target.rp_mode = finder.findRequiredViewAsType(source, R.id.rp_mode, "field 'rp_mode'", AppCompatTextView.class);
    target.rp_action = finder.findRequiredViewAsType(source, R.id.rp_action, "field 'rp_action'", AppCompatTextView.class);
    target.rp_cust_id = finder.findRequiredViewAsType(source, R.id.rp_cust_id, "field 'rp_cust_id'", AppCompatTextView.class);
    // The rp_date id is also looked up by PackHistoryHolderBinding, so both row layouts must
    // define a view with this id.
    target.rp_date = finder.findRequiredViewAsType(source, R.id.rp_date, "field 'rp_date'", AppCompatTextView.class);

  }

  @Override
  public void unbind() {}

}
