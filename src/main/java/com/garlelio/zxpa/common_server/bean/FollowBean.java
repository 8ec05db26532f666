/*
 * Holds the follow or unfollow reply. Its DataBean returns an avatar url and a state string, both
 * read-only.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of user/follow, user/cancel_follow: {code, message, data}; code 1 is success.
 */
public class FollowBean extends BaseEntity {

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

        private String avatar_url;
        /**
         * A string, so callers compare it as text rather than as a number; nothing here limits its
         * values.
         */
        private String state;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getState() {
            return state;
        }
    }
}
