/*
 * Holds a single exchange order rather than a list: the item name, image, bean cost and count, an
 * order number, an address, a phone and a user name, plus a time and a type.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of user/exchange_details: {code, message, data}; code 1 is success.
 */
public class OrderDetailsBean extends BaseEntity {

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

        private String id;
        private String address;
        /**
         * bean and num are ints that read 0 when the reply leaves them out. Nothing here
         * multiplies them, so any total cost is left to callers.
         */
        private int bean;
        private String img_url;
        private String name;
        private int num;
        /**
         * order_num is a String, so any leading zeros or letters in it are kept as given.
         */
        private String order_num;
        private String phone;
        private String time;
        private String type;
        /**
         * The data has no setters, so the order read from it is exactly the one in the reply.
         */
        private String user_name;

        public String getId() {
            return id;
        }

        public String getAddress() {
            return address;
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

        public int getNum() {
            return num;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPhone() {
            return phone;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
