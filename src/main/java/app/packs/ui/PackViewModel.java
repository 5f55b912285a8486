/*
 * Holds the home screen's LiveData results and the ApiClient used to fetch them. loadPendingPacks
 * sends an encoded pending-packs request and swaps in a fresh LiveData that its callback fills.
 */
package app.packs.ui;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import app.auth.model.LoginResponse;
import app.billing.payment.PaymentUrlResponse;
import app.data.model.request.MobileChangeRequest;
import app.customer.data.CustomerResponse;
import app.data.api.model.plan.RequestsResponse;
import app.network.callback.ApiClient;
import app.network.callback.PackPendingCallback;
import app.network.callback.SavedCredentials;

import app.helper.AppHelper;

public class PackViewModel extends ViewModel {
    public MutableLiveData<LoginResponse> transactionUpdate;
    public MutableLiveData<CustomerResponse> searchResult;
    public MutableLiveData<CustomerResponse> removePackResult;
    public MutableLiveData<RequestsResponse> pendingPacks;
    public MutableLiveData<PaymentUrlResponse> paymentResult;
    /**
     * Must be assigned before loadPendingPacks runs, since its clientApi is dereferenced without a
     * check.
     */
    public ApiClient repository;

    public void loadPendingPacks(MobileChangeRequest request) {
        String json = new Gson().toJson(request);
        Log.e("packget_pending_req ", " " + json);
        MutableLiveData<RequestsResponse> data = new MutableLiveData<>();
        // This call uses 10 as the second argument to AppHelper.encode.
        repository.clientApi.pendingpacks("Bearer_token " + SavedCredentials.accessToken, AppHelper.encode(json, 10))
                .enqueue(new PackPendingCallback(repository, data));
        // Replaced on each call, so observers must attach after calling; observers on an older
        // object never see this answer.
        this.pendingPacks = data;
    }
}
