/*
 * Looks up the required MaterialToolbar with id toolbar in the given source and stores it in the
 * report activity's toolbar field.
 */
package app.reports.binding;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.appbar.MaterialToolbar;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.reports.ReportActivity;

public class ReportActivityBinding <T extends ReportActivity> implements Unbinder {


  public ReportActivityBinding(T target, Finder finder, Object source){

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);

  }

  /**
   * Nothing is released here, so the target keeps its toolbar reference after unbind.
   */
  @Override
  public void unbind() {}
}
