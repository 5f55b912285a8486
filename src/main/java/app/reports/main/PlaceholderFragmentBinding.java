/*
 * Finds the required RecyclerView with id report_recyclerview in the source and assigns it to the
 * fragment's report_recyclerView field, which differs from the id only in letter case.
 */
package app.reports.main;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.reports.ui.main.PlaceholderFragment;

public class PlaceholderFragmentBinding<T extends PlaceholderFragment> implements Unbinder {
  public PlaceholderFragmentBinding(T target, Finder finder, Object source) {

    target.report_recyclerView =
        finder.findRequiredViewAsType(
            source, R.id.report_recyclerview, "field 'report_recyclerView'", RecyclerView.class);
  }

  /**
   * Does nothing, so the fragment keeps its RecyclerView reference after unbind.
   */
  @Override
  public void unbind() {}
}
