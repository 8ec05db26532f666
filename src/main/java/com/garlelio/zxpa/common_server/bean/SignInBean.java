/*
 * Holds the reply to a sign-in: status code, message, and a data object with desc, is_show,
 * is_vip, num and vip_num. Data is a single object, not a list, and its fields can only be read.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of activity/sign_in: {code, message, data}; code 1 is success.
 */
public class SignInBean extends BaseEntity {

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

        private String desc;
        private int is_show;
        private int is_vip;
        /**
         * num and vip_num are separate ints; nothing here adds them or picks one of them by
         * is_vip.
         */
        private int num;
        private int vip_num;

        public String getDesc() {
            return desc;
        }

        public int getIs_show() {
            return is_show;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getNum() {
            return num;
        }

        public int getVip_num() {
            return vip_num;
        }
    }
}
