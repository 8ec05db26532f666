/*
 * Holds the sign-in information reply: status code, message, and data with a cumulative count, a
 * description and a list of entries, each with id, name, image URL, is_receive and num. Only the
 * top level has setters; data and its entries can only be read.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of activity/sign_in_info: {code, message, data}; code 1 is success.
 */
public class SignInInfoBean extends BaseEntity {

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
         * An int that is 0 when not filled; it is not worked out from the list's entries.
         */
        private int cumulative;
        private String desc;
        private List<ListBean> list;

        public int getCumulative() {
            return cumulative;
        }

        public String getDesc() {
            return desc;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity {

            private String id;
            private String img_url;
            /**
             * Int flag kept per entry; nothing here ties it to cumulative or to the entry's place
             * in the list.
             */
            private int is_receive;
            private String name;
            /**
             * Per-entry count, separate from data's cumulative.
             */
            private int num;

            public String getId() {
                return id;
            }

            public String getImg_url() {
                return img_url;
            }

            public int getIs_receive() {
                return is_receive;
            }

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
