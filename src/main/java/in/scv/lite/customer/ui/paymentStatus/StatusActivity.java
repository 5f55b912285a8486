/*
 * Shows the outcome of a payment from the launching intent's extras, in one of two formats. If a
 * "mode" extra is present, the fields are read by key from a nested "response" bundle. Otherwise a
 * single "status" string is split on '|' and its fields are read by position. Either way the
 * transaction id, amount, date, description, status word and icon are filled in, and one analytics
 * event is logged under the PAYMENT category.
 */
package in.scv.lite.customer.ui.paymentStatus;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.PaymentUtilsKt;
import app.analytics.Analytics;

import in.scv.lite.customer.R;
import in.scv.lite.customer.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StatusActivity extends BaseActivity {

    /**
     * Passed as the first argument of every analytics event logged by this screen.
     */
    public String category = "PAYMENT";

    @BindView(R.id.payment_icon)
    public AppCompatImageView payment_icon;
    @BindView(R.id.trans_id)
    public AppCompatTextView trans_id;
    @BindView(R.id.amount_id)
    public AppCompatTextView amount_id;
    @BindView(R.id.payment_dt_desc)
    public AppCompatTextView payment_desc;
    @BindView(R.id.datetime_id)
    public AppCompatTextView datetime_id;

    @BindView(R.id.status_payment)
    public AppCompatTextView status_payment;
    /**
     * Holds the fields of the '|'-separated status string; positions 2, 4, 13 and 14 are read as
     * transaction id, amount, date and status code.
     */
    public String[] statusParts;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, which is why
        // this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_status);
        // Must follow setContentView so the @BindView fields can be looked up in the inflated
        // layout; every view used below depends on it.
        ButterKnife.bind(this);
        Log.e("cg","status");
        // The intent must carry extras, because the bundle is dereferenced without a null check.
        Bundle bundle = getIntent().getExtras();
        // Only the presence of "mode" picks the branch; its value is never read.
        if (bundle.getString("mode") != null) {
            // Paytm response
            Bundle bundle_paytm = bundle.getBundle("response");
            String transactionId = bundle_paytm.getString("BANKTXNID");

            String amount = bundle_paytm.getString("TXNAMOUNT");
            datetime_id.setText(bundle_paytm.getString("TXNDATE"));

            // A null or empty id is shown as "-" rather than left blank.
            if (transactionId != null && !transactionId.isEmpty())
                trans_id.setText(transactionId);
            else
                trans_id.setText("-");

            if (bundle_paytm.getString("TXNDATE")!= null && !bundle_paytm.getString("TXNDATE").isEmpty())
                datetime_id.setText(bundle_paytm.getString("TXNDATE"));
            else {
                // No date in the response, show the current time instead
                String dateTime;
                try {
                    // Day-month-year with a 12-hour clock and AM/PM marker, in the device's
                    // default locale.
                    dateTime = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault())
                            .format(new Date(System.currentTimeMillis()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the date view gets null, which a TextView shows as empty text.
                    dateTime = null;
                }
                datetime_id.setText(dateTime);
            }
            // TXNAMOUNT must be numeric: parseDouble throws on null or bad text. For example,
            // "150.5" becomes the rupee string followed by "150.50".
            amount_id.setText(String.format("%s%.2f", getString(R.string.rupee), Double.parseDouble(amount)));
            // The description comes from RESPCODE alone, independently of the status chosen below.
            payment_desc.setText(PaymentUtilsKt.paymentStatusMessage(bundle_paytm.getString("RESPCODE")));

            // Switching on a null String throws, so RESPCODE must be present. "01" means success,
            // "400" and "402" mean pending, and every other code falls to failure.
            switch (bundle_paytm.getString("RESPCODE")){
                case "01":
                    status_payment.setText("SUCCESS");
                    Analytics.logSelectContent(category,"PAYTM","SUCCESS");
                    payment_icon.setImageDrawable(getDrawable(R.drawable.payment_status_tick));
                    break;
                case "402":
                case "400":
                    status_payment.setText("PENDING");
                    Analytics.logSelectContent(category,"PAYTM","PENDING");
                    payment_icon.setImageDrawable(getDrawable(R.drawable.payment_status_pending));
                    break;
                default:
                    status_payment.setText("Failure");
                    payment_icon.setImageDrawable(getDrawable(R.drawable.payment_status_cancel));
                    Analytics.logSelectContent(category,"PAYTM","FAILURE");

            }

        } else {
            // BillDesk response, fields separated by '|'
            statusParts = bundle.getString("status").split("\\|");

            // Index 14 is read, so at least 15 fields are needed. Shorter strings leave every view
            // as inflated, with no status or icon.
            if (statusParts.length > 14) {

                trans_id.setText(statusParts[2]);
                // Same formatting as the other branch: a field of "99" shows as the rupee string
                // followed by "99.00".
                amount_id.setText(String.format("%s%.2f", getString(R.string.rupee), Double.parseDouble(statusParts[4])));
                datetime_id.setText(statusParts[13]);
                payment_desc.setText(PaymentUtilsKt.billDeskStatusMessage(statusParts[14]));
                // "0300" is success and "0002" is pending; any other code is shown as failure.
                if (statusParts[14].equals("0300")) {
                    status_payment.setText("SUCCESS");
                    Analytics.logSelectContent(category,"BILLDESK","SUCCESS");
                    payment_icon.setImageDrawable(getDrawable(R.drawable.payment_status_tick));
                } else if(statusParts[14].equals("0002")){
                    status_payment.setText("Pending");
                    payment_icon.setImageDrawable(getDrawable(R.drawable.payment_status_pending));
                    Analytics.logSelectContent(category,"BILLDESK","PENDING");

                }else {
                    payment_icon.setImageDrawable(getDrawable(R.drawable.payment_status_cancel));
                    Analytics.logSelectContent(category,"BILLDESK","FAILURE");

                    status_payment.setText("Failure");
                }
            }
        }
    }
}
