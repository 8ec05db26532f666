/*
 * Carries the result of a login: the DataBean holds an int is_register and a UserBean with id,
 * name, avatar, gender, birthday, is_vip and picture fields. The same shape serves all three
 * replies named below, so code that reads a login result does not depend on which of them produced
 * it. Nothing nested has setters, so every value is read as it was filled.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of account/verify_login, account/wx_login, account/qq_login: {code, message, data}; code
 * 1 is success.
 */
public class LoginBean extends BaseEntity {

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
         * is_register is an int and reads 0 when it is never filled; user stays null in the same
         * case, so getUser's result needs a null check before use.
         */
        private int is_register;
        private UserBean user;

        public int getIs_register() {
            return is_register;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean extends BaseEntity {

            private String id;
            private String name;
            private String avatar_url;
            private String gender;
            private String birthday;
            /**
             * is_vip is an int and al_score is a String here, unlike MatchingInfoBean, where
             * al_score is an int.
             */
            private int is_vip;
            private String picture_url;
            private String al_picture_url;
            private String al_score;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getGender() {
                return gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public String getPicture_url() {
                return picture_url;
            }

            public String getAl_picture_url() {
                return al_picture_url;
            }

            public String getAl_score() {
                return al_score;
            }
        }
    }
}
