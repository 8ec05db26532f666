package com.example.fansonlib.http.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services against one base url (Gson bodies, RxJava2 return types). The
 * Retrofit instance is made on first use and made again after the base url changes. Callbacks of
 * a Call (the uploads' enqueue) run on the main thread, as Retrofit does by itself on a device.
 */
public class RetrofitClient {

    public static final String DEFAULT_BASE_URL = "http://server.example/";

    private static String baseUrl = DEFAULT_BASE_URL;

    private static Retrofit retrofit;

    /**
     * Retrofit picks the main thread for Call callbacks only when it finds itself on Dalvik; named
     * here so that a JVM host (Robolectric) answers on the main thread too.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private RetrofitClient() {
    }

    /**
     * Points every service made afterwards at another server, e.g. "http://127.0.0.1:8080/".
     * Retrofit requires the url to end with "/".
     */
    public static synchronized void setBaseUrl(String url) {
        if (!url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = null;
        }
    }

    public static synchronized String getBaseUrl() {
        return baseUrl;
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }
        return retrofit;
    }

    public static <S> S createService(Class<S> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    /**
     * Same as createService.
     */
    public static <S> S create(Class<S> serviceClass) {
        return createService(serviceClass);
    }
}
