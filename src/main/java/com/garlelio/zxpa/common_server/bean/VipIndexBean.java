/*
 * Holds the my-VIP reply: status code, message and data with is_vip, over_time, button_desc, the
 * user's avatar and a privileges list of image and name pairs. All data fields can only be read.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of user/my_vip: {code, message, data}; code 1 is success.
 */
public class VipIndexBean extends BaseEntity {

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

        private String button_desc;
        private int is_vip;
        /**
         * Raw string, not parsed; nothing here compares it with the current time.
         */
        private String over_time;
        /**
         * Null until filled; each privilege has only img and name.
         */
        private List<PrivilegesBean> privileges;
        private String user_avatar;

        public String getButton_desc() {
            return button_desc;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getOver_time() {
            return over_time;
        }

        public List<PrivilegesBean> getPrivileges() {
            return privileges;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public static class PrivilegesBean extends BaseEntity {

            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }
    }
}
