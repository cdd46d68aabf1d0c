/*
 * Holds the one ApiService the library uses. init builds it from an OkHttp client with fixed
 * timeouts, the Gson converter factory and RxJava call adapters. getApiService returns null until
 * init has run, so init must be called first.
 */
package com.mimedex.rylibrary.api;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.api.converter.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the REST client once. The base URL is the backend host setting.
 */
public class ApiManger {
    private static ApiService apiService;

    /** The backend host: the host_url system property, else the host_url string resource. */
    public static String getHostUrl() {
        // A host_url system property, when it is set, overrides the built-in resource.
        String host = System.getProperty("host_url");
        return host != null ? host : ComApp.getInstance().getString(R.string.host_url);
    }

    public static synchronized void init() {
        // Later calls return at once, so the first call fixes the base URL; synchronized keeps two
        // threads from both building a client.
        if (apiService != null) return;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(getHostUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiService getApiService() {
        return apiService;
    }
}
