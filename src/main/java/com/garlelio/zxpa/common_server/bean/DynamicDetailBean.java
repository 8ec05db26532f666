/*
 * Holds one post's detail as a flat DataBean: text, time, images, topics, counts, follow and like
 * flags, and the author's fields. Img and Topic are declared in this class, so they are separate
 * types from the same-named classes in DynamicListBean and CommentListBean and cannot be passed
 * where those are expected. Unlike the list row, DataBean carries no post id and has no setters,
 * so a caller that changes like or follow state must keep that state elsewhere.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of dynamic/detail: {code, message, data}; code 1 is success.
 */
public class DynamicDetailBean extends BaseEntity {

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
         * Defaults to 0 when absent. It is read-only here, unlike DynamicListBean's comment_num.
         */
        private int comment_num;
        private String content;
        private String ctime;
        /**
         * Null when absent, so callers check it before taking size().
         */
        private List<Img> imgs;
        /**
         * An int flag that appears only in this detail reply, not in the list row.
         */
        private int is_follow;
        private int is_like;
        private int is_vip;
        private int like_num;
        private String photo_frame;
        /**
         * Null when absent; each Topic pairs a display name with a string topic_id.
         */
        private List<Topic> topics;
        private String user_avatar_url;
        private String user_birthday;
        private String user_gender;
        private String user_id;
        private String user_name;

        public int getComment_num() {
            return comment_num;
        }

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }

        public List<Img> getImgs() {
            return imgs;
        }

        public int getIs_follow() {
            return is_follow;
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

        public List<Topic> getTopics() {
            return topics;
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
    }

    /**
     * width and height are ints that default to 0 when absent, so an aspect ratio computed from
     * them must guard against dividing by zero.
     */
    public static class Img extends BaseEntity {

        private int height;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }
    }

    public static class Topic extends BaseEntity {

        private String name;
        private String topic_id;

        public String getName() {
            return name;
        }

        public String getTopic_id() {
            return topic_id;
        }
    }
}
