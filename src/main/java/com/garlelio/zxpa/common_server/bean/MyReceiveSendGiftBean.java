/*
 * Holds one list of gift records, each with a gift image and name, a count, a send time, and a
 * user avatar and name.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Gift records (received or sent) as the gift screens read them: {code, message, data:{list}}.
 */
public class MyReceiveSendGiftBean extends BaseEntity {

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
         * This is null when the reply omits it. The getter returns the same list object, not a
         * copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity {

            private String gift_img;
            private String gift_name;
            /**
             * The only numeric field of a record. It reads 0 when missing, while send_time stays
             * an unparsed string.
             */
            private int gift_num;
            private String send_time;
            private String user_avatar;
            /**
             * A record has no setters, so after reading, every field here stays as it was filled
             * in.
             */
            private String user_name;

            public String getGift_img() {
                return gift_img;
            }

            public String getGift_name() {
                return gift_name;
            }

            public int getGift_num() {
                return gift_num;
            }

            public String getSend_time() {
                return send_time;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
