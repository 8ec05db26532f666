/*
 * Holds a SKU reply: status code, message, and data with a single address, phone and user string
 * next to a list of items, each with sku_id, image, name and num. The address fields sit once on
 * data, not on each item, so all items share them.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of goods/sku: {code, message, data}; code 1 is success.
 */
public class SkuBean extends BaseEntity {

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
         * Plain strings stored as received; nothing here splits or checks them.
         */
        private String address;
        private List<ListBean> list;
        private String phone;
        private String user;

        public String getAddress() {
            return address;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getPhone() {
            return phone;
        }

        public String getUser() {
            return user;
        }

        public static class ListBean extends BaseEntity {

            private String sku_id;
            private String img;
            private String name;
            /**
             * Per-item count as an int; 0 if it was not filled.
             */
            private int num;

            public String getSku_id() {
                return sku_id;
            }

            public String getImg() {
                return img;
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
