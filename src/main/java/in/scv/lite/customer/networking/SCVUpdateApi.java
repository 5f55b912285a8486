/*
 * Retrofit declarations for the payment update endpoints. scanPay posts a string body, while
 * updateTransaction sends its map as form fields.
 */
package in.scv.lite.customer.networking;

import app.auth.model.LoginResponse;
import app.data.api.model.StatusResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Payment API: scan & pay, and the gateway's result sent back as a form.
 */
public interface SCVUpdateApi {

    @POST("api/scanPay")
    Call<StatusResponse> scanPay(@Body String body);

    /**
     * Each map entry becomes one url-encoded form field, and Retrofit rejects a null key or value.
     */
    @FormUrlEncoded
    @POST("api/updateTransaction")
    Call<LoginResponse> updateTransaction(@FieldMap HashMap<String, String> fields);
}
