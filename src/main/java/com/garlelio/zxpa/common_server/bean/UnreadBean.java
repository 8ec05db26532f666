/*
 * Holds an unread counts reply: status code, message and data with three separate int counts that
 * can only be read.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of message/unread_count: {code, message, data}; code 1 is success.
 */
public class UnreadBean extends BaseEntity {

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

    /**
     * What the user has not seen yet: likes received, comments and replies, system notices.
     */
    public static class DataBean extends BaseEntity {

        /**
         * Three ints with no total field; a combined count must add them, e.g. 2 + 3 + 1 = 6, and
         * each reads 0 when not filled.
         */
        private int like_num;
        private int comment_num;
        private int system_num;

        public int getLike_num() {
            return like_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getSystem_num() {
            return system_num;
        }
    }
}
