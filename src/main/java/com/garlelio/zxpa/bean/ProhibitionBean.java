/*
 * Holds the parsed speaking ban notice, with the ban flag and its reason inside the nested data
 * object and only getters to read them.
 */
package com.garlelio.zxpa.bean;

/**
 * IM command 1203 (speaking ban): {"code":1203,"data":{"is_prohibition":0|1,
 * "prohibition_reason":".."}}. ImMessageDispatcher stores both values in the KvStore.
 */
public class ProhibitionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * 1 when speaking is banned, 0 when it is allowed.
         */
        private int is_prohibition;
        private String prohibition_reason;

        public int getIs_prohibition() {
            return is_prohibition;
        }

        public String getProhibition_reason() {
            return prohibition_reason;
        }
    }
}
