/*
 * Retrofit callback for the pack history report that logs each HTTP code and publishes the
 * HistoryResponse body into the given LiveData, or null on an error code or a failed call.
 */
package app.network.callback;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.billing.history.HistoryResponse;
import app.util.StringHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackReportCallback implements Callback<HistoryResponse> {
    public final MutableLiveData result;
    public PackReportCallback(ApiClient apiClient, MutableLiveData mutableLiveData) {
        result = mutableLiveData;
    }
    @Override

    public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(response.code());
        Log.e("packget_report_call ",a.toString());
        // Observers receive the reply as parsed; nothing here sorts its HistoryEntry list, which
        // HistoryEntry.compareTo would order newest first.
        if (response.isSuccessful()) {
            result.setValue(response.body());
        } else {
            result.setValue(null);
        }
    }
    @Override
    public void onFailure(Call<HistoryResponse> call, Throwable th) {
        StringBuilder a = StringHelper.newBuilder(" ");
        a.append(th.getMessage());
        Log.e("LOIGNTESt1 ",a.toString());
        Analytics.logException("REPORT|11",th);
        result.setValue(null);
    }
}
