/*
 * Holds the system notice reply: status code, message and a list of notices, each with title,
 * content, image, time and a blue_content list of pieces that each carry their own content and
 * type. A notice thus holds content twice, as one string and as typed pieces; nothing here joins
 * or compares them.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of message/system_notice: {code, message, data}; code 1 is success.
 */
public class SystemNoticeBean extends BaseEntity {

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

            /**
             * Null until filled; each piece's type is a plain string with no check on its value.
             */
            private List<BlueContentBean> blue_content;
            private String content;
            private String img;
            /**
             * Kept as the raw string; no parsing or time-zone handling here.
             */
            private String time;
            private String title;

            public List<BlueContentBean> getBlue_content() {
                return blue_content;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public static class BlueContentBean extends BaseEntity {

                private String content;
                private String type;

                public String getContent() {
                    return content;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
