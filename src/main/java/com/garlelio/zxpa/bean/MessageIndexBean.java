/*
 * Holds the parsed message centre notice; the nested data object declares no fields, so only code
 * carries a value.
 */
package com.garlelio.zxpa.bean;

/**
 * IM command 1200 (message centre notice): {"code":1200,"data":{..}}. ImMessageDispatcher parses
 * it and posts it on the bus under 1200; no receiver reads its data yet.
 */
public class MessageIndexBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
