/*
 * Wraps a newly posted comment in the same CommentListBean.DataBean.CommentBean type the comment
 * list uses, so it can be added to that list as is.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of dynamic/comment: {code, message, data}, data being the new comment as CommentListBean
 * lists it; code 1 is success.
 */
public class CommentBean extends BaseEntity {

    private int code;
    private String message;
    /**
     * Uses the full nested name because this top-level class is itself called CommentBean.
     */
    private CommentListBean.DataBean.CommentBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CommentListBean.DataBean.CommentBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(CommentListBean.DataBean.CommentBean data) {
        this.data = data;
    }
}
