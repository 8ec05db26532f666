package com.example.fansonlib.http.retrofit;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * Turns a url and its params into the request HttpManager subscribes to; the Flowable emits the
 * parsed bean.
 */
public interface RequestStrategy {

    Flowable createRequest(String url, Map params);
}
