/*
 * Retrofit callback for removing a pack; it logs the HTTP code and publishes the CustomerResponse
 * body into the given LiveData, or null on an error code or a failed call.
 */
package app.network.callback;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.customer.data.CustomerResponse;
import app.util.StringHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemovePackCallback implements Callback<CustomerResponse> {
    public final MutableLiveData result;
    public RemovePackCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }
    @Override
    public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(response.code());
        Log.e("packget_remove_call ", a.toString());
        // Only the 2xx test decides success here; whatever the body itself reports is left for
        // observers to check.
        if (response.isSuccessful()) {
            result.setValue(response.body());
        } else {
            result.setValue(null);
        }
    }
    @Override
    public void onFailure(Call<CustomerResponse> call, Throwable th) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(th.getMessage());
        Log.e("LOIGNTESt1 ",a.toString());
        Analytics.logException("REMOVE_PACK|4",th);
        result.setValue(null);
    }
}
