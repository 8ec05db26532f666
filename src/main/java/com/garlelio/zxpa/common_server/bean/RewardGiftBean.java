/*
 * Holds two counts in data, beans and diamonds, with getters only.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of game/give_gift: {code, message, data}; code 1 is success.
 */
public class RewardGiftBean extends BaseEntity {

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
         * Both are ints that read 0 when the reply omits them, so a missing value and a true zero
         * look the same. No setters exist to change them.
         */
        private int beans;
        private int diamonds;

        public int getBeans() {
            return beans;
        }

        public int getDiamonds() {
            return diamonds;
        }
    }
}
