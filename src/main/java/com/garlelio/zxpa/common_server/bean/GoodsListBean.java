/*
 * Holds a goods listing reply: code, message and a DataBean whose three lists, goods, ordinary and
 * vip, all use the same GoodsBean entry type. Each entry gives an id, a currency_type, an image, a
 * name and a count. None of the nested classes has setters, so code reads these values but cannot
 * change them through this class.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of goods/list: {code, message, data}; code 1 is success.
 */
public class GoodsListBean extends BaseEntity {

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

        private List<GoodsBean> goods;
        private List<GoodsBean> ordinary;
        private List<GoodsBean> vip;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<GoodsBean> getOrdinary() {
            return ordinary;
        }

        public List<GoodsBean> getVip() {
            return vip;
        }

        public static class GoodsBean extends BaseEntity {

            private String id;
            private String currency_type;
            private String img;
            private String name;
            /**
             * num is an int and defaults to 0 when it is never filled, while id and currency_type
             * are Strings that default to null.
             */
            private int num;

            public String getId() {
                return id;
            }

            public String getCurrency_type() {
                return currency_type;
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
