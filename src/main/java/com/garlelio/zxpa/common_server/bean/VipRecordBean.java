/*
 * Holds a VIP purchase record reply: status code, message and a list of records, each with name,
 * price, pay_way and time, all of which can only be read.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of user/transaction_records: {code, message, data}; code 1 is success.
 */
public class VipRecordBean extends BaseEntity {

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

        /**
         * One VIP term paid for: its name, the price in fen, the way paid and when.
         */
        public static class ListBean extends BaseEntity {

            private String name;
            /**
             * An int in fen, so showing yuan needs a division by 100, e.g. 1990 becomes 19.90.
             */
            private int price;
            private String pay_way;
            /**
             * Raw string; records keep the order the list was filled in, with no sorting here.
             */
            private String time;

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public String getPay_way() {
                return pay_way;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
