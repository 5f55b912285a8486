/*
 * Retrofit callback for buying an add-on pack; it logs the HTTP code and publishes the
 * PackageListResponse body into the given LiveData, or null on an error code or a failed call.
 */
package app.network.callback;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.data.api.model.plan.PackageListResponse;
import app.util.StringHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseAddonPackCallback implements Callback<PackageListResponse> {
    public final MutableLiveData result;
    public PurchaseAddonPackCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }
    @Override
    public void onResponse(Call<PackageListResponse> call, Response<PackageListResponse> response) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(response.code());
        Log.e("pack_purchase_get_call ",a.toString());
        // Null therefore stands for any non-2xx code as well as for a network failure, so
        // observers cannot tell these apart from the value alone; the code survives only in the
        // log line above.
        if (response.isSuccessful()) {

            result.setValue(response.body());
        } else {
            result.setValue(null);
        }
    }
    @Override
    public void onFailure(Call<PackageListResponse> call, Throwable th) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(th.getMessage());
        Log.e("LOIGNTESt1 ",a.toString());
        Analytics.logException("PURCHASE_ADDON_PACK|3",th);
        result.setValue(null);
    }
}
