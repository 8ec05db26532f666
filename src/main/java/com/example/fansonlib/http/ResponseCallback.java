package com.example.fansonlib.http;

/**
 * An HttpCallback whose callers may override either the onSuccess/onFailure pair or the
 * onResult/onFail pair: onSuccess hands the bean to onResult, onFailure hands the message to
 * onFail.
 *
 * @param <T> the bean the response JSON is parsed into
 */
public abstract class ResponseCallback<T> extends HttpCallback<T> {

    @Override
    public void onSuccess(T bean) {
        onResult(bean);
    }

    @Override
    public void onFailure(String errorMsg) {
        onFail(errorMsg);
    }

    /**
     * Reached from onSuccess unless that is overridden; does nothing by default.
     */
    public void onResult(T bean) {
    }

    /**
     * Reached from onFailure unless that is overridden; does nothing by default.
     */
    public void onFail(String errorMsg) {
    }
}
