/*
 * Each interceptor's intercept is given a Chain, which offers the request, the answer and the
 * period the call is in, either before sending or after the answer.
 */
package com.zh.pocket.base.http.restful;

/**
 * Sees each request before it is sent (request period) and again with its answer.
 */
public interface YaInterceptor {

    boolean intercept(Chain chain);

    interface Chain {
        YaRequest request();

        /** Null in the request period. */
        YaResponse response();

        boolean isRequestPeriod();
    }
}
