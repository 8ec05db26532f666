/*
 * Holds the ad task list. Each ListBean gives an id, ad type, cover url, reward currency and
 * amount, and how many times the task can still be done. Only remaining_times has a setter, so a
 * caller can change it in place rather than reload the list.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of task/ad_list: {code, message, data}; code 1 is success.
 */
public class DiamondTaskDetailBean extends BaseEntity {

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
         * Null when absent, so callers check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity {

            private String id;
            private String ad_type;
            private String cover_url;
            private String currency_type;
            /**
             * The reward amount as a string, like CompleteAdTaskBean's num, so it must be parsed
             * before any arithmetic.
             */
            private String num;
            /**
             * Defaults to 0 when absent. Nothing here stops the setter from storing a negative
             * value.
             */
            private int remaining_times;

            public String getId() {
                return id;
            }

            public String getAd_type() {
                return ad_type;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getCurrency_type() {
                return currency_type;
            }

            public String getNum() {
                return num;
            }

            public int getRemaining_times() {
                return remaining_times;
            }

            public void setRemaining_times(int remaining_times) {
                this.remaining_times = remaining_times;
            }
        }
    }
}
