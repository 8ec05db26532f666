/*
 * Holds the parsed follow notice, read only through getters, with the unread count kept inside the
 * nested data object.
 */
package com.garlelio.zxpa.bean;

/**
 * IM command 1201 (follow notice): {"code":1201,"data":{"unread_num":n}}. ImMessageDispatcher
 * stores unread_num and posts the bean on the bus under 1201.
 */
public class FollowMessageBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int unread_num;

        /**
         * Count of unread follow notices, as sent in the notice's data object.
         */
        public int getUnread_num() {
            return unread_num;
        }
    }
}
