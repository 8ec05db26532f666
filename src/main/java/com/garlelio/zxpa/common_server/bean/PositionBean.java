/*
 * Carries one int, position, inside data, and it can be overwritten through its setter.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of dynamic/like, dynamic/cancel_like: {code, message, data}; code 1 is success.
 */
public class PositionBean extends BaseEntity {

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

        /**
         * This reads 0 when absent, which looks the same as a real position of 0.
         */
        private int position;

        public int getPosition() {
            return position;
        }

        /**
         * The only setter inside data. It replaces the value held in this bean and sends nothing
         * anywhere.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
