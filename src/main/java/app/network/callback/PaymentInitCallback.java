/*
 * Retrofit callback for the payment-URL request that writes its outcome into the LiveData given at
 * construction. A failed call is also logged at error level and sent to Analytics before null is
 * posted.
 */
package app.network.callback;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.billing.payment.PaymentUrlResponse;
import app.util.StringHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the payment-URL reply. Observers get null for a non-2xx status and for a failed call
 * alike.
 */
public class PaymentInitCallback implements Callback<PaymentUrlResponse> {
    /**
     * Written with setValue, so it depends on callbacks arriving on the main thread, where
     * Retrofit runs them on Android.
     */
    public final MutableLiveData result;

    public PaymentInitCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }

    @Override
    public void onResponse(Call<PaymentUrlResponse> call, Response<PaymentUrlResponse> response) {
        if (response.isSuccessful()) {
            // This may be null when a successful reply has no body.
            result.setValue(response.body());
        } else {
            result.setValue((null));
        }
    }

    @Override
    public void onFailure(Call<PaymentUrlResponse> call, Throwable th) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(th.getMessage());
        // Only the message is logged here; the full throwable goes to Analytics.
        Log.e("INVOICE_RESPONSE_ERR ",a.toString());
        // Same analytics tag as PackPendingCallback, so failures from both land together.
        Analytics.logException("PENDING_PACKS|10",th);
        result.setValue(null);
    }
}
