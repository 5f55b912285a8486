/*
 * Retrofit declarations for the customer endpoints. Each is a POST of a string body returning a
 * Call that the caller enqueues with one of the callback classes. loginAuth and changeUSer carry
 * no Authorization header; every other method takes it as its first argument.
 */
package in.scv.lite.customer.networking;

import app.auth.model.LoginResponse;
import app.auth.session.LoginSession;
import app.billing.history.HistoryResponse;
import app.billing.payment.PaymentUrlResponse;
import app.customer.data.CustomerResponse;
import app.data.api.model.plan.PackageListResponse;
import app.data.api.model.plan.RequestsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Customer API. Every body is the envelope from AppHelper.encode; auth is "Bearer_token " followed
 * by the login's access token.
 */
public interface SCVClientApi {

    /**
     * There is no token at login yet; the LoginSession reply supplies the one that later calls put
     * in the header.
     */
    @POST("api/loginAuth")
    Call<LoginSession> loginAuth(@Body String body);

    @POST("api/custSearch")
    Call<CustomerResponse> custSearch(@Header("Authorization") String auth, @Body String body);

    @POST("api/getAddonPacks")
    Call<PackageListResponse> getAddonPacks(@Header("Authorization") String auth, @Body String body);

    @POST("api/changeUSer")
    Call<LoginResponse> changeUSer(@Body String body);

    @POST("api/changePass")
    Call<LoginResponse> changePass(@Header("Authorization") String auth, @Body String body);

    @POST("api/pendingpacks")
    Call<RequestsResponse> pendingpacks(@Header("Authorization") String auth, @Body String body);

    @POST("api/accessReport")
    Call<HistoryResponse> accessReport(@Header("Authorization") String auth, @Body String body);

    /**
     * Its reply type is the one PaymentInitCallback handles.
     */
    @POST("api/paymentInitRequest")
    Call<PaymentUrlResponse> paymentInitRequest(@Header("Authorization") String auth, @Body String body);
}
