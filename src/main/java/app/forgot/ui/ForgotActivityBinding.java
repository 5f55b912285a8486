/*
 * Connects a ForgotActivity to the views of its layout in one constructor pass. Each required view
 * is looked up through the Finder, then stored in an activity field, given a click handler, or
 * both. Every click handler forwards to the activity's single onSubmit with the tapped view,
 * including the three barcode views. A text watcher on the smart card field enables or disables
 * the OTP button and the first pin view as the text changes. unbind removes that watcher and
 * relies on the constructor having set smartcardView.
 */
package app.forgot.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.forgot.ForgotActivity;

public class ForgotActivityBinding<T extends ForgotActivity> implements Unbinder {
  /**
   * Kept in a field so that unbind can detach the same instance it added.
   */
  public TextWatcher smartcardTextWatcher;
  /** The smart card field that smartcardTextWatcher is added to. */
  public TextView smartcardView;

  /**
   * Views are bound in the order written here. A missing id or wrong type throws before the later
   * fields are assigned, which leaves the activity partly bound.
   */
  public ForgotActivityBinding(final T target, Finder finder, Object source) {
    View view;
    target.change_user_title = finder.findRequiredViewAsType(source, R.id.tv_change_user_title, "field 'change_user_title'", AppCompatTextView.class);
    target.profile_toolbar = finder.findRequiredViewAsType(source, R.id.profile_toolbar, "field 'profile_toolbar'", Toolbar.class);
    // The resend label is both stored and made clickable, so a single lookup serves the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.tv_smc_resend, "field 'tv_smc_resend' and method 'onSubmit'");
    target.tv_smc_resend = finder.castView(view, R.id.tv_smc_resend, "field 'tv_smc_resend'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_forgot_smartcard, "field 'et_forgot_smartcard' and method 'onTextChanged'");
    target.et_forgot_smartcard = finder.castView(view, R.id.et_forgot_smartcard, "field 'et_forgot_smartcard'", TextInputEditText.class);
    // The watcher reads btn_submit_smc and smc_pin_view, which are bound further down, so it
    // depends on no text change firing before the constructor finishes.
    smartcardTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Sending the OTP is only possible once the smart card number is longer than 8 characters
        if (text.length() > 8) {
          // Example: typing a ninth character gives length 9, which enables both the button and
          // the pin view; deleting back to 8 disables both.
          target.btn_submit_smc.setEnabled(true);
          // The label is set only when enabling; the disabled branch leaves whatever text the
          // button already had.
          target.btn_submit_smc.setText("Send OTP");
          target.smc_pin_view.setEnabled(true);
        } else {
          target.smc_pin_view.setEnabled(false);
          target.btn_submit_smc.setEnabled(false);
        }
      }

      @Override
      public void afterTextChanged(Editable text) {
      }
    };
    // Kept typed as a TextView so the watcher can be added now and removed again in unbind.
    smartcardView = (TextView) view;
    smartcardView.addTextChangedListener(smartcardTextWatcher);
    // The lookups from here on attach no listeners, and they include the pin view that the watcher
    // toggles.
    target.smc_pin_view = finder.findRequiredViewAsType(source, R.id.firstPinView, "field 'smc_pin_view'", PinView.class);
    target.smc_update_pin = finder.findRequiredViewAsType(source, R.id.secondPin, "field 'smc_update_pin'", PinView.class);
    target.mobile_update_pn = finder.findRequiredViewAsType(source, R.id.thirdPin, "field 'mobile_update_pn'", PinView.class);
    target.pin_layout_update_rmn = finder.findRequiredViewAsType(source, R.id.pin_layout_update_rmn, "field 'pin_layout_update_rmn'", LinearLayout.class);
    target.pin_layout_register = finder.findRequiredViewAsType(source, R.id.pin_layout_register, "field 'pin_layout_register'", LinearLayout.class);
    target.layout_register = finder.findRequiredViewAsType(source, R.id.layout_register, "field 'layout_register'", CardView.class);
    target.layout_mobile_verify = finder.findRequiredViewAsType(source, R.id.layout_mobile_verify, "field 'layout_mobile_verify'", CardView.class);
    target.layout_smc_verify_ = finder.findRequiredViewAsType(source, R.id.layout_smc_verify_, "field 'layout_smc_verify_'", CardView.class);
    target.it_update_mobile_error = finder.findRequiredViewAsType(source, R.id.it_update_mobile_error, "field 'it_update_mobile_error'", TextInputLayout.class);
    target.it_update_smc_error = finder.findRequiredViewAsType(source, R.id.it_update_smc_error, "field 'it_update_smc_error'", TextInputLayout.class);
    target.et_update_smc = finder.findRequiredViewAsType(source, R.id.et_update_smc, "field 'et_update_smc'", TextInputEditText.class);
    target.et_update_mobile = finder.findRequiredViewAsType(source, R.id.et_update_mobile, "field 'et_update_mobile'", TextInputEditText.class);
    target.it_smartcard_error = finder.findRequiredViewAsType(source, R.id.it_smartcard_error, "field 'it_smartcard_error'", TextInputLayout.class);
    target.it_register_user_error = finder.findRequiredViewAsType(source, R.id.it_register_user_error, "field 'it_register_user_error'", TextInputLayout.class);
    target.it_register_smc_error = finder.findRequiredViewAsType(source, R.id.it_register_smc_error, "field 'it_register_smc_error'", TextInputLayout.class);
    target.it_register_user = finder.findRequiredViewAsType(source, R.id.it_register_user, "field 'it_register_user'", TextInputEditText.class);
    target.et_register_smc = finder.findRequiredViewAsType(source, R.id.et_register_smc, "field 'et_register_smc'", TextInputEditText.class);
    // Both spinners are only stored; no selection listener is attached here.
    target.spinner_register = finder.findRequiredViewAsType(source, R.id.sp_register_spinner, "field 'spinner_register'", AppCompatSpinner.class);
    target.spinner_get_password = finder.findRequiredViewAsType(source, R.id.sp_forgot_spinner, "field 'spinner_get_password'", AppCompatSpinner.class);
    // Every submit button is wired to the same onSubmit, so the tapped button can only be told
    // apart by the View passed in.
    view = finder.findRequiredView(source, R.id.btn_submit_mobile, "field 'btn_submit_mobile' and method 'onSubmit'");
    target.btn_submit_mobile = finder.castView(view, R.id.btn_submit_mobile, "field 'btn_submit_mobile'", MaterialButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_smc, "field 'btn_submit_smc' and method 'onSubmit'");
    target.btn_submit_smc = finder.castView(view, R.id.btn_submit_smc, "field 'btn_submit_smc'", MaterialButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_register, "field 'btn_submit_register' and method 'onSubmit'");
    target.btn_submit_register = finder.castView(view, R.id.btn_submit_register, "field 'btn_submit_register'", MaterialButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
    // The cast checks the view's type, but this label is not stored on the activity; it only gets
    // a click listener.
    view = finder.findRequiredView(source, R.id.resend_update_rmn, "field 'resend_update_rmn' and method 'onSubmit'");
    AppCompatTextView resendUpdateRmn = finder.castView(view, R.id.resend_update_rmn, "field 'resend_update_rmn'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.resend_register_otp, "field 'resend_register_otp' and method 'onSubmit'");
    AppCompatTextView resendRegisterOtp = finder.castView(view, R.id.resend_register_otp, "field 'resend_register_otp'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
    // The barcode views are never stored; they are looked up only to attach an onSubmit click
    // listener.
    view = finder.findRequiredView(source, R.id.barcode_fogot_smc, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.barcode_reg_smc, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.barcode_updt_smc, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
  }

  /**
   * Only the text watcher is released; the click listeners and the activity's view fields stay in
   * place.
   */
  @Override
  public void unbind() {
    smartcardView.removeTextChangedListener(smartcardTextWatcher);
    // Clearing the field drops the binding's hold on the watcher, which captures the target
    // activity.
    smartcardTextWatcher = null;
  }
}
