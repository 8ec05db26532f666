/*
 * Holds one parsed page of bean records for the bean list screen. Every record field is a string,
 * so the adapter shows each value unchanged and nothing here does arithmetic on them. Only the
 * top-level code, message and data have setters.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of user/bean_detailed: {code, message, data}; code 1 is success.
 */
public class BeanDetailsBean extends BaseEntity {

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

    /**
     * One page of bean records: {list:[{date, num, way, curr_num}]}, num signed ("+5", "-3").
     */
    public static class DataBean extends BaseEntity {

        /**
         * At most one page of 10 records, since that page size is what the model requests.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity {

            /**
             * Balance after this record, shown in the last column.
             */
            private String curr_num;
            /**
             * Date of the record, shown as the server formats it.
             */
            private String date;
            private String num;
            /**
             * Channel through which the beans were gained or spent.
             */
            private String way;

            public String getCurr_num() {
                return curr_num;
            }

            public String getDate() {
                return date;
            }

            public String getNum() {
                return num;
            }

            public String getWay() {
                return way;
            }
        }
    }
}
