/*
 * Binds the user-info screen's toolbar and its customer and operator text views by id, then
 * attaches debounced click handlers to four controls: logout, share customer info, change
 * password, and call operator. Each handler first logs a CLICK analytics event through
 * target.analytics, then acts on the activity. The share and call handlers do nothing while
 * target.customer or target.operator is null, so they depend on the activity having loaded that
 * data. Every lookup is required, so the layout must contain every referenced id.
 */
package app.userinfo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import app.analytics.Analytics;
import app.payment.PaymentUtilsKt;
import app.prefs.CustomerPrefs;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.button.MaterialButton;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.forgot.ChangePasswordActivity;
import in.scv.lite.customer.ui.userinfo.UserInfoActivity;

public class UserInfoActivityBinding<T extends UserInfoActivity> implements Unbinder {
  public UserInfoActivityBinding(T target, Finder finder, Object source) {

    target.profile_toolbar =
        finder.findRequiredViewAsType(
            source, R.id.profile_toolbar, "field 'profile_toolbar'", Toolbar.class);
    target.tv_user_title =
        finder.findRequiredViewAsType(
            source, R.id.tv_user_title, "field 'tv_user_title'", AppCompatTextView.class);
    target.tv_user_name =
        finder.findRequiredViewAsType(
            source, R.id.tv_user_name, "field 'tv_user_name'", AppCompatTextView.class);
    target.tv_user_id =
        finder.findRequiredViewAsType(
            source, R.id.tv_user_id, "field 'tv_user_id'", AppCompatTextView.class);
    target.tv_user_address =
        finder.findRequiredViewAsType(
            source, R.id.tv_user_address, "field 'tv_user_address'", AppCompatTextView.class);
    target.tv_user_pincode =
        finder.findRequiredViewAsType(
            source, R.id.tv_user_pincode, "field 'tv_user_pincode'", AppCompatTextView.class);
    target.opr_ccode =
        finder.findRequiredViewAsType(
            source, R.id.tv_opr_cc_code, "field 'opr_ccode'", AppCompatTextView.class);
    target.opr_cust_id =
        finder.findRequiredViewAsType(
            source, R.id.tv_opr_cust_id, "field 'opr_cust_id'", AppCompatTextView.class);
    target.opr_email =
        finder.findRequiredViewAsType(
            source, R.id.tv_opr_email, "field 'opr_email'", AppCompatTextView.class);
    target.opr_address =
        finder.findRequiredViewAsType(
            source, R.id.tv_opr_address, "field 'opr_address'", AppCompatTextView.class);
    target.opr_mobile =
        finder.findRequiredViewAsType(
            source, R.id.tv_opr_mobile, "field 'opr_mobile'", AppCompatTextView.class);
    target.opr_name =
        finder.findRequiredViewAsType(
            source, R.id.tv_opr_name, "field 'opr_name'", AppCompatTextView.class);

    // The same view is looked up once to check its type and once to attach the listener; a missing
    // btn_logout fails binding before any listener is set.
    View view =
        finder.findRequiredView(
            source, R.id.btn_logout, "field 'btn_logout' and method 'onLogout'");
    // The cast only confirms the view is a MaterialButton; the local is not stored on the target.
    MaterialButton logoutButton = finder.castView(view, R.id.btn_logout, "field 'btn_logout'", MaterialButton.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {

            Analytics.logSelectContent(target.analytics, "CLICK", "LOGOUT");

            SharedPreferences sharedPreferences =
                target.getSharedPreferences("SCV_CUSTOMER", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Clearing the whole SCV_CUSTOMER preferences file removes every stored key, not just
            // login data. apply writes asynchronously, and the splash redirect then starts the app
            // over from a blank state.
            editor.clear();
            editor.apply();

            PaymentUtilsKt.redirectToSplash(target);
          }
        });
    view =
        finder.findRequiredView(
            source, R.id.btn_submit_smc, "field 'btn_submit_smc' and method 'sumbitSmc'");
    MaterialButton shareButton =
        finder.castView(view, R.id.btn_submit_smc, "field 'btn_submit_smc'", MaterialButton.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {

            Analytics.logSelectContent(target.analytics, "CLICK", "SHARE CUST INFO");

            // Sharing is skipped entirely until the activity has a customer.
            if (target.customer != null) {
              try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Customer Information:");

                // Each part starts with a newline, so the shared text lists name, ID, SMC and pack
                // details on separate lines, with the SMC and pack values read from CustomerPrefs.
                String share_user_name = "\nCustomer Name:" + target.customer.custName;
                String share_user_id = "\nCustomer ID:" + target.customer.recordId;
                String share_smc = "\nSMC:" + CustomerPrefs.getPrefString(target, "CURRENT_SMC");
                String share_pack_details =
                    "\nPack Details:" + CustomerPrefs.getPrefString(target, "CUST_PACK");

                share.putExtra(
                    Intent.EXTRA_TEXT,
                    share_user_name + share_user_id + share_smc + share_pack_details);
                // A chooser is shown so the user picks the target app; any failure while building
                // or starting the share is swallowed, and then nothing appears.
                target.startActivity(Intent.createChooser(share, "Share info"));
              } catch (Exception ignored) {
              }
            }
          }
        });
    view =
        finder.findRequiredView(
            source, R.id.tv_change_password, "field 'tv_change_password' and method 'changePassword'");
    // The field must be assigned here because the click handler below uses this view and its
    // transition name for the shared-element animation.
    target.tv_change_password =
        finder.castView(view, R.id.tv_change_password, "field 'tv_change_password'", AppCompatTextView.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {

            Analytics.logSelectContent(target.analytics, "CLICK", "CHANGE PASSWORD");

            Intent intent = new Intent(target, ChangePasswordActivity.class);
            // makeSceneTransitionAnimation pairs tv_change_password with its transition name, so
            // ChangePasswordActivity should give a view the same name for the animation to
            // connect.
            target.startActivity(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                        target,
                        target.tv_change_password,
                        target.tv_change_password.getTransitionName())
                    .toBundle());
          }
        });
    // Only a listener is bound here; btn_submit_mobile is not stored in any field.
    view = finder.findRequiredView(source, R.id.btn_submit_mobile, "method 'calltoLCO'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            Analytics.logSelectContent(target.analytics, "CLICK", "CALL TO LCO");
            if (target.operator != null) {
              // With a mobile of 9876543210 the URI becomes "tel:+9876543210"; ACTION_DIAL only
              // opens the dialer with that number filled in and does not place the call.
              String uri = "tel:+" + target.operator.mobile;
              Intent intent = new Intent(Intent.ACTION_DIAL);
              intent.setData(Uri.parse(uri));
              target.startActivity(intent);
            }
          }
        });
  }

  /**
   * Listeners and view fields stay attached after unbind, since this method clears nothing.
   */
  @Override
  public void unbind() {}
}
