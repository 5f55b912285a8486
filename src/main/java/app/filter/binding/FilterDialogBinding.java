/*
 * Wires a filter dialog fragment's four spinners and its search and cancel buttons, then unwires
 * them. The constructor looks up each view from the source and stores the spinners on the target.
 * A search click builds a FilterCriteria from the selected items, passes it to the fragment's
 * listener when one is set, and dismisses the dialog. A cancel click only dismisses. unbind clears
 * the spinner fields and detaches both click listeners, so it must follow the constructor.
 */
package app.filter.binding;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.fragment.Dialog.FilterDialogFragment;

public class FilterDialogBinding<T extends FilterDialogFragment> implements Unbinder {
  /** What unbind clears: the target's spinners and the two buttons' click listeners. */
  public T target;
  public View searchButton;
  public View cancelButton;

  public FilterDialogBinding(final T target, Finder finder, Object source) {
    View view;
    this.target = target;
    // Every lookup is required, so a layout missing one of these ids fails when binding, not later
    // on click.
    target.mSpinnerService = finder.findRequiredViewAsType(source, R.id.spinner_service, "field 'mSpinnerService'", Spinner.class);
    target.mGroupSpinner = finder.findRequiredViewAsType(source, R.id.spinner_group, "field 'mGroupSpinner'", Spinner.class);
    target.mPlanSpinner = finder.findRequiredViewAsType(source, R.id.spinner_name, "field 'mPlanSpinner'", Spinner.class);
    target.mBroadcasterSpinner = finder.findRequiredViewAsType(source, R.id.spinner_broadcaster, "field 'mBroadcasterSpinner'", Spinner.class);
    view = finder.findRequiredView(source, R.id.button_search, "method 'onSearchClicked'");
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        FilterDialogFragment fragment = target;
        FilterDialogFragment.FilterListener filterListener = fragment.filterListener;
        if (filterListener != null) {
          FilterCriteria criteria = new FilterCriteria();
          // With no rootView the criteria is still sent, with every field null, so the listener
          // sees no filtering at all.
          if (fragment.rootView != null) {
            // the "all ..." entries mean no filtering on that field
            String broadcaster = (String) fragment.mBroadcasterSpinner.getSelectedItem();
            // Choosing the entry equal to the all_broadcaster string gives null; any other item,
            // or a null selection, is passed through as is.
            criteria.broadcaster = fragment.getString(R.string.all_broadcaster).equals(broadcaster) ? null : broadcaster;
            String service = (String) fragment.mSpinnerService.getSelectedItem();
            criteria.service = fragment.getString(R.string.all_service).equals(service) ? null : service;
            String group = (String) fragment.mGroupSpinner.getSelectedItem();
            criteria.group = fragment.getString(R.string.all_group).equals(group) ? null : group;
            String plan = (String) fragment.mPlanSpinner.getSelectedItem();
            criteria.plan = !fragment.getString(R.string.all_plans).equals(plan) ? plan : null;
          }
          filterListener.onFilterChanged(criteria);
        }
        // Dismissal happens whether or not a listener was set.
        fragment.dismiss();
      }
    });
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'onCancelClicked'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    target.mSpinnerService = null;
    target.mGroupSpinner = null;
    target.mPlanSpinner = null;
    target.mBroadcasterSpinner = null;
    // The stored button references are needed here because the constructor's local view variable
    // no longer exists.
    searchButton.setOnClickListener(null);
    cancelButton.setOnClickListener(null);
  }
}
