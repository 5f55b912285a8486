/*
 * Wires a ChangePasswordActivity to its inflated views in one constructor pass. Each view is
 * looked up through the Finder, and a missing id or wrong type throws at once, so the layout must
 * contain every one of them. The toolbar and both password inputs go into activity fields. Clicks
 * on the reset button are routed to the activity's onSubmit.
 */
package app.forgot.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.forgot.ChangePasswordActivity;

public class ChangePasswordActivityBinding<T extends ChangePasswordActivity> implements Unbinder {
  public ChangePasswordActivityBinding(final T target, Finder finder, Object source) {
    View view;
    target.profile_toolbar = finder.findRequiredViewAsType(source, R.id.profile_toolbar, "field 'profile_toolbar'", Toolbar.class);
    TextInputLayout newPasswordErrorLayout = finder.findRequiredViewAsType(source, R.id.it_new_password_error, "field 'it_new_password_error'", TextInputLayout.class);
    TextInputLayout currentSmcErrorLayout = finder.findRequiredViewAsType(source, R.id.it_current_smc_error, "field 'it_current_smc_error'", TextInputLayout.class);
    target.et_current_pwd = finder.findRequiredViewAsType(source, R.id.et_current_pwd, "field 'et_current_pwd'", TextInputEditText.class);
    target.et_new_password = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", TextInputEditText.class);
    view = finder.findRequiredView(source, R.id.btn_reset_password, "field 'btn_reset_password' and method 'onSubmit'");
    MaterialButton resetPasswordButton = finder.castView(view, R.id.btn_reset_password, "field 'btn_reset_password'", MaterialButton.class);
    // A debouncing listener drops taps that arrive before the next frame, so one quick double tap
    // calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
  }

  /**
   * The click listener stays on the button, and the activity fields are left set.
   */
  @Override
  public void unbind() {
    // nothing to release
  }
}
