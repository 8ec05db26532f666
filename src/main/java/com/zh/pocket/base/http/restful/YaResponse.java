/*
 * Holds the parsed answer together with the body it came from, so callers can test isSuccess, read
 * code and message, or fall back to rawData.
 */
package com.zh.pocket.base.http.restful;

/**
 * The server's answer {code, message, data}; code 1 is success.
 */
public class YaResponse<T> {

    public static final int SUCCESS = 1;

    private int code;
    private String message;
    private T data;
    private String rawData;

    public YaResponse(int code, String message, T data, String rawData) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.rawData = rawData;
    }

    /**
     * Only code 1 counts as success; the -1 that GsonConvert gives for an unreadable body is a
     * failure.
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getRawData() {
        return rawData;
    }
}
