/*
 * Holds a reply whose data type declares a nested UserBean made of an id, an avatar URL and a
 * name.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of user/get_basic_info: {code, message, data}; code 1 is success.
 */
public class PersonInfoBean extends BaseEntity {

    private int code;
    private String message;
    /**
     * This stays null if the reply carries no data, so the result of getData needs a null check
     * before use.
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

        public static class UserBean extends BaseEntity {

            /**
             * All three user fields are Strings with no setters, so an id is compared as text.
             */
            private String id;
            private String avatar_url;
            private String name;

            public String getId() {
                return id;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getName() {
                return name;
            }
        }
    }
}
