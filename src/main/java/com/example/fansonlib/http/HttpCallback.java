/*
 * Two-step failure path: onFailure passes the message to onError unless it is overridden, and
 * onSuccess gets the parsed bean.
 */
package com.example.fansonlib.http;

/**
 * Result of one HttpManager request, delivered on the main thread.
 * <p>
 * Holds no fields: anonymous subclasses read their outer class's fields (view, listener,
 * callback, ...) by plain name.
 *
 * @param <T> the bean the response JSON is parsed into
 */
public abstract class HttpCallback<T> {

    /**
     * The response was parsed into the bean. The bean's own code is not checked here; callers
     * read getCode() themselves.
     */
    public abstract void onSuccess(T bean);

    /**
     * The request failed (network, HTTP status, parse). By default passes the message on to
     * onError.
     */
    public void onFailure(String errorMsg) {
        // Subclasses override onError to handle just the message, or onFailure to replace this
        // routing entirely.
        onError(errorMsg);
    }

    /**
     * Reached from onFailure unless that is overridden; does nothing by default.
     */
    public void onError(String errorMsg) {
    }
}
