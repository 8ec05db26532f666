/*
 * Holds a list of exchange records, each with an id, a bean count, an image URL, a name, a time
 * and a type, all read-only through getters.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of user/my_exchange: {code, message, data}; code 1 is success.
 */
public class MyExchangeBean extends BaseEntity {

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
         * This stays null if the reply has no list. getList returns this very list, so edits made
         * by a caller change the bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity {

            private String exchange_id;
            /**
             * An int that reads 0 when absent. The time and type fields beside it are kept as
             * strings and are never parsed here.
             */
            private int bean;
            private String img_url;
            private String name;
            private String time;
            private String type;

            public String getExchange_id() {
                return exchange_id;
            }

            public int getBean() {
                return bean;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }
        }
    }
}
