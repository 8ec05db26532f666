/*
 * Holds one page of child comments as code, message and data.list, where each ListBean is one
 * reply with its author's display fields and like state. All row fields are read-only except
 * is_like and like_num. Those two have setters, so a caller can update a row in place without
 * refetching. ChildCommentBean.DataBean extends ListBean, so any change here also changes the
 * posted-reply type.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of dynamic/get_child_comment: {code, message, data}; code 1 is success.
 */
public class ChildCommentListBean extends BaseEntity {

    /**
     * Stays 0 when absent, which is not the success value 1.
     */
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
         * Null when data has no list, so callers need a null check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Author fields are flattened into the row rather than nested, and ids and times stay
         * strings as received.
         */
        public static class ListBean extends BaseEntity {

            private String id;
            private String content;
            private String ctime;
            private int is_like;
            private int is_vip;
            private int like_num;
            private String photo_frame;
            private String replyer;
            private String type;
            private String user_avatar_url;
            private String user_birthday;
            private String user_gender;
            private String user_id;
            private String user_name;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCtime() {
                return ctime;
            }

            public int getIs_like() {
                return is_like;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getLike_num() {
                return like_num;
            }

            public String getPhoto_frame() {
                return photo_frame;
            }

            public String getReplyer() {
                return replyer;
            }

            public String getType() {
                return type;
            }

            public String getUser_avatar_url() {
                return user_avatar_url;
            }

            public String getUser_birthday() {
                return user_birthday;
            }

            public String getUser_gender() {
                return user_gender;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            /**
             * is_like and like_num have separate setters, so a caller toggling a like must update
             * both to keep the row consistent.
             */
            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }
        }
    }
}
