/*
 * Holds the parsed list of appeal types, each with the id to send back and the text to show. Only
 * the top-level code, message and data have setters; nothing here sets the nested fields.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of message/appeal_type: {code, message, data}; code 1 is success.
 */
public class AppealTypeBean extends BaseEntity {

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
         * Appeal types in the order the server sends them; null when the reply has no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One kind of appeal: its id (sent as appeal_type_id) and its text.
         */
        public static class ListBean extends BaseEntity {

            private String id;
            private String content;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
