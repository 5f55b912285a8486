/*
 * Retrofit callback for a customer search that publishes the CustomerResponse body into the given
 * LiveData on a 2xx reply, and null otherwise.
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

public class CustomerSearchCallback implements Callback<CustomerResponse> {

    public final MutableLiveData result;

    public CustomerSearchCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }
    @Override
    public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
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
        Log.e("LOIGNTESt1 ", a.toString());
        Analytics.logException("CUST_SEARCH|2",th);
        result.setValue(null);
    }
}
