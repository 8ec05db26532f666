/*
 * What a caller of the SDK's server gets, as CallbackAdapter hands it over.
 */
package com.zh.pocket.base.http;

/**
 * The answer's data on success, else the server's code and message (-1 and the cause's message
 * when the server was not reached).
 */
public interface Callback<T> {

    void onSuccess(T data);

    void onFail(int code, String message);
}
