/*
 * Holds an online-user count and a list of recommended users, each with only an id and an avatar
 * URL.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of matching/recommend_friend: {code, message, data}; code 1 is success.
 */
public class RecommendFriendBean extends BaseEntity {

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
         * An int that reads 0 when absent. It is independent of the list, so it need not equal
         * list.size().
         */
        private int curr_online_num;
        /**
         * This is null when the reply has no list. getList returns the same list object.
         */
        private List<ListBean> list;

        public int getCurr_online_num() {
            return curr_online_num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity {

            private String id;
            /**
             * An item has no name field, so only the id and avatar are available for it.
             */
            private String avatar_url;

            public String getId() {
                return id;
            }

            public String getAvatar_url() {
                return avatar_url;
            }
        }
    }
}
