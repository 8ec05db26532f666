/*
 * Shared reply type for calls where only success matters. Callers read code and message, and the
 * empty DataBean means no data content can be read.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of the action urls whose data nothing reads (41 of them, e.g. account/get_verify_code,
 * account/cancellation, user/perfect_info): {code, message, data}; code 1 is success. data must
 * be a JSON object or absent.
 */
public class DataNullBean extends BaseEntity {

    /**
     * Stays 0 when absent, which is not the success value 1.
     */
    private int code;
    private String message;
    /**
     * Null when the reply carries no data; nothing in this class reads it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends BaseEntity {
    }
}
