/*
 * Holds a user search reply: status code, message and a list of users with id, name, avatar URL,
 * birthday, gender, is_vip, photo_frame, signature and state. Of the user fields only state has a
 * setter, so it is the one value screen code can change on a found user after parsing; the others
 * stay as received.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of message/search_user: {code, message, data}; code 1 is success.
 */
public class SearchUserBean extends BaseEntity {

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

            private String id;
            private String avatar_url;
            /**
             * Raw string, not parsed into a date here.
             */
            private String birthday;
            private String gender;
            /**
             * An int, unlike gender and state, which are strings; reads 0 when not filled.
             */
            private int is_vip;
            private String name;
            private String photo_frame;
            private String signature;
            /**
             * The only writable field of a found user; setState stores the string as given, with
             * no check on its value.
             */
            private String state;

            public String getId() {
                return id;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getGender() {
                return gender;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public String getName() {
                return name;
            }

            public String getPhoto_frame() {
                return photo_frame;
            }

            public String getSignature() {
                return signature;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
