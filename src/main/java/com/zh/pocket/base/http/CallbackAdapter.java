/*
 * Adapts the HTTP layer's YaCallback to the simpler Callback, splitting server answers by their
 * success flag.
 */
package com.zh.pocket.base.http;

import com.zh.pocket.base.http.restful.YaCallback;
import com.zh.pocket.base.http.restful.YaResponse;

/**
 * Hands a server answer to a Callback: the data on success, else the code and message (-1 when
 * the server was not reached or its answer could not be read).
 */
public class CallbackAdapter<T> implements YaCallback<T> {

    private final Callback<T> callback;

    public CallbackAdapter(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(YaResponse<T> response) {
        if (response == null) {
            // A missing answer counts as unreachable: code -1 with an empty message.
            callback.onFail(-1, "");
        } else if (response.isSuccess()) {
            callback.onSuccess(response.getData());
        } else {
            callback.onFail(response.getCode(), response.getMessage());
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        // The message can be null when the cause carries none.
        callback.onFail(-1, throwable.getMessage());
    }
}
