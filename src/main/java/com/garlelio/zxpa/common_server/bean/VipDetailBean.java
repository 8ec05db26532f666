/*
 * Holds a VIP detail reply: status code, message and data with a term list, each term having id,
 * name, price and o_price, all of which can only be read.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of user/vip_detail: {code, message, data}; code 1 is success.
 */
public class VipDetailBean extends BaseEntity {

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

        private List<TermBean> term;

        public List<TermBean> getTerm() {
            return term;
        }

        public static class TermBean extends BaseEntity {

            private String id;
            private String name;
            /**
             * Both prices are ints with no unit stated here; a difference is o_price - price, e.g.
             * 3000 - 2000 = 1000, and nothing here checks that o_price is not below price.
             */
            private int o_price;
            private int price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getO_price() {
                return o_price;
            }

            public int getPrice() {
                return price;
            }
        }
    }
}
