/*
 * Holds a list of users who applied to join a game: the DataBean keeps the list, and each ListBean
 * keeps one applicant's profile strings and an int isAdopt. All profile fields are read-only, and
 * only isAdopt can be rewritten, through setIsAdopt. This lets one entry's state change after the
 * reply arrives without touching the rest.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of game/join_game_apply: {code, message, data}; code 1 is success.
 */
public class JoinGameApplyBean extends BaseEntity {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity {

            private String birthday;
            /**
             * isAdopt defaults to 0. Because getList returns the stored list rather than a copy,
             * setIsAdopt writes straight to the entry object held inside that list.
             */
            private int isAdopt;
            private String signature;
            private String user_avatar_url;
            private String user_gender;
            private String user_id;
            private String user_name;

            public String getBirthday() {
                return birthday;
            }

            public int getIsAdopt() {
                return isAdopt;
            }

            public String getSignature() {
                return signature;
            }

            public String getUser_avatar_url() {
                return user_avatar_url;
            }

            public String getUser_gender() {
                return user_gender;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setIsAdopt(int isAdopt) {
                this.isAdopt = isAdopt;
            }
        }
    }
}
