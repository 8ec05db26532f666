/*
 * Holds the reply to completing an ad task. Its DataBean reports a currency_type and a num, both
 * kept as strings.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of task/complete: {code, message, data}; code 1 is success.
 */
public class CompleteAdTaskBean extends BaseEntity {

    private int code;
    private String message;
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

        private String currency_type;
        /**
         * A string, so a caller doing arithmetic must parse it and handle a null or non-numeric
         * value.
         */
        private String num;

        public String getCurrency_type() {
            return currency_type;
        }

        public String getNum() {
            return num;
        }
    }
}
