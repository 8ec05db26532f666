/*
 * Holds the details of one goods item: its cost in beans, its type, an introduction, an exchange
 * flag, a limit string, a name and a list of image URLs.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of goods/details: {code, message, data}; code 1 is success.
 */
public class PhotoFrameDetailsBean extends BaseEntity {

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

        private int bean;
        private String goods_type;
        private String introduce;
        /**
         * An int flag that reads 0 when absent. It is not turned into a boolean here, so callers
         * compare the number.
         */
        private int is_exchange;
        private String limit_data;
        private String name;
        /**
         * This is null when the reply has no urls. The getter returns the list itself, so the
         * order is the reply's order.
         */
        private List<String> urls;

        public int getBean() {
            return bean;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIs_exchange() {
            return is_exchange;
        }

        public String getLimit_data() {
            return limit_data;
        }

        public String getName() {
            return name;
        }

        public List<String> getUrls() {
            return urls;
        }
    }
}
