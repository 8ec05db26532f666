/*
 * A built request that runs in one of two ways: enqueue answers through a YaCallback, while
 * execute blocks and returns the YaResponse or throws IOException.
 */
package com.zh.pocket.base.http.restful;

import java.io.IOException;

public interface YaCall<T> {

    /** Answers on the main thread; the callback may be null. */
    void enqueue(YaCallback<T> callback);

    YaResponse<T> execute() throws IOException;
}
