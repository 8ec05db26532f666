/*
 * Holds the reply to posting a child comment. Its DataBean subclasses the reply-list row type
 * without adding anything, so the posted reply can be inserted straight into a list of
 * ChildCommentListBean.DataBean.ListBean.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of dynamic/child_comment: {code, message, data}; code 1 is success.
 */
public class ChildCommentBean extends BaseEntity {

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
     * The new reply, as the reply list shows it.
     */
    public static class DataBean extends ChildCommentListBean.DataBean.ListBean {
    }
}
