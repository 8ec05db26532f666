/*
 * Sends every request through one lazily made singleton: request asks the RequestStrategy for a
 * Flowable, subscribes to it on the io scheduler, and hands the bean or the failure message to the
 * HttpCallback on the main thread. setRequestStrategy must run before the first request, or
 * request throws IllegalStateException.
 */
package com.example.fansonlib.http;

import com.example.fansonlib.http.retrofit.RequestStrategy;

import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The one HTTP facade: a url and its params go to the RequestStrategy set at start (the app's
 * ApiRouter), the request runs on the io scheduler and its parsed bean, or the failure message,
 * is delivered to the callback on the main thread.
 */
public class HttpManager {

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile HttpManager instance;

    private RequestStrategy requestStrategy;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called once at start, before the first request.
     */
    public void setRequestStrategy(RequestStrategy requestStrategy) {
        this.requestStrategy = requestStrategy;
    }

    /**
     * Same as request.
     */
    public <T> void post(String url, Map<String, Object> params, HttpCallback<T> httpCallback) {
        request(url, params, httpCallback);
    }

    @SuppressWarnings("unchecked")
    public <T> void request(String url, Map<String, Object> params, final HttpCallback<T> httpCallback) {
        if (requestStrategy == null) {
            throw new IllegalStateException("HttpManager: setRequestStrategy has not been called");
        }
        // The cast is unchecked: a Flowable of another type fails only when the callback receives
        // the bean.
        Flowable<T> flowable = (Flowable<T>) requestStrategy.createRequest(url, params);
        if (flowable == null) {
            // This failure is delivered at once on the calling thread, not on the main thread.
            deliverFailure(httpCallback, new IllegalArgumentException("no request for url " + url));
            return;
        }
        // subscribeOn moves the request work to io, and observeOn moves both result paths back to
        // the main thread.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T bean) {
                        // With a null callback, the request still runs, but nobody hears the
                        // result.
                        if (httpCallback != null) {
                            httpCallback.onSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        deliverFailure(httpCallback, throwable);
                    }
                });
    }

    private static void deliverFailure(HttpCallback<?> httpCallback, Throwable throwable) {
        if (httpCallback == null) {
            return;
        }
        String message = throwable.getMessage();
        // A throwable with no message falls back to toString; for example, a bare
        // SocketTimeoutException yields "java.net.SocketTimeoutException".
        httpCallback.onFailure(message != null ? message : throwable.toString());
    }
}
