/*
 * Receives the outcome of YaCall.enqueue: onSuccess gets the server's answer and onFailed gets a
 * Throwable.
 */
package com.zh.pocket.base.http.restful;

public interface YaCallback<T> {

    /** Any answer of the server, successful or not; null when its body could not be read. */
    void onSuccess(YaResponse<T> response);

    void onFailed(Throwable throwable);
}
