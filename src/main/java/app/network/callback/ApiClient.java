/*
 * Builds the two Retrofit service proxies, clientApi and updateApi, and shares them through one
 * lazily created instance. Each proxy gets its own OkHttp client with BASIC logging and the same
 * timeouts. Both take their base address from the scv.base.url system property and fall back to a
 * built-in default. Replies are decoded with Gson.
 */
package app.network.callback;

import in.scv.lite.customer.networking.SCVClientApi;
import in.scv.lite.customer.networking.SCVUpdateApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiClient instance;
    public SCVClientApi clientApi;
    public SCVUpdateApi updateApi;

    public ApiClient() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // set your desired log level
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.addInterceptor(interceptor);
        // Connects and reads wait up to 120 seconds and writes up to 60; a call that runs past
        // these ends in the callback's onFailure.
        okHttpClient.connectTimeout(120L, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(60L, TimeUnit.SECONDS);
        okHttpClient.readTimeout(120L, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("scv.base.url", "https://backend.example:2443"))
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();



        clientApi = retrofit.create(SCVClientApi.class);

        HttpLoggingInterceptor interceptor1 = new HttpLoggingInterceptor();

        // set your desired log level
        interceptor1.setLevel(HttpLoggingInterceptor.Level.BASIC);


        OkHttpClient.Builder okHttpClient1 = new OkHttpClient.Builder();
        okHttpClient1.addInterceptor(interceptor1);
        okHttpClient1.connectTimeout(120L, TimeUnit.SECONDS);
        okHttpClient1.writeTimeout(60L, TimeUnit.SECONDS);
        okHttpClient1.readTimeout(120L, TimeUnit.SECONDS);
        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl(System.getProperty("scv.base.url", "https://backend.example:2443"))
                .client(okHttpClient1.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();



        updateApi = retrofit1.create(SCVUpdateApi.class);
    }

    public static ApiClient getInstance() {
        // The instance is created on the first call, and the same one is returned on every call
        // after that.
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }
}
