/*
 * Single error callback taking a numeric code and a message, extended by the view contracts.
 */
package com.garlelio.zxpa.lib_common.callback;

public interface ErrorCallback {
    void onError(int code, String message);
}
