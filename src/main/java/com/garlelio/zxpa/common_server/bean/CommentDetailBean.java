/*
 * Holds one comment's detail. Its DataBean extends the comment-list row without adding fields, so
 * it carries the same imgs, like state and reply counter. It can be passed wherever a
 * CommentListBean.DataBean.CommentBean is expected.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of dynamic/comment_detail: {code, message, data}; code 1 is success.
 */
public class CommentDetailBean extends BaseEntity {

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
     * The comment, as the comment list shows it (with its reply count).
     */
    public static class DataBean extends CommentListBean.DataBean.CommentBean {
    }
}
