/*
 * Sends a customer report request over the network and exposes the response through LiveData.
 * loadReports serializes the request to JSON, encodes it, and sends it with an authorization
 * header built from SavedCredentials.accessToken. The call is enqueued with a PackReportCallback
 * that holds the new LiveData.
 */
package app.reports.main;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.data.model.request.CustomerSmcRequest;
import app.billing.history.HistoryResponse;
import app.helper.AppHelper;
import app.network.callback.ApiClient;
import app.network.callback.PackReportCallback;
import app.network.callback.SavedCredentials;
import app.payment.PaymentUtilsKt;

public class ReportViewModel extends ViewModel {
  public MutableLiveData<HistoryResponse> reports;
  public ApiClient repository;

  public MutableLiveData<Integer> sectionNumber;

  public ReportViewModel() {

    sectionNumber = new MutableLiveData<>();
    Transformations.map(sectionNumber, new Function<Integer, String>() {
      @Override
      public String apply(Integer input) {
        return "Hello world from section: " + input;
      }
    });
  }

  /**
   * repository must be set before this call. Each call replaces reports with a new LiveData, so
   * observers attached to an earlier reports object do not see later results.
   */
  public void loadReports(CustomerSmcRequest history_request) {
    MutableLiveData<HistoryResponse> data = new MutableLiveData<>();
    repository.clientApi
        .accessReport(
            "Bearer_token " + SavedCredentials.accessToken,
            AppHelper.encode(PaymentUtilsKt.toJson(history_request), 11))
        .enqueue(new PackReportCallback(repository, data));
    reports = data;
  }
}
