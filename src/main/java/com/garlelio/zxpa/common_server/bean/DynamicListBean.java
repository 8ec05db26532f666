/*
 * Holds one page of posts for a list that renders several row layouts. Each DynamicBean is a row
 * and, through MultiItemEntity from BaseRecyclerViewAdapterHelper, tells the adapter its layout
 * via getItemType. That layout is chosen from type and the imgs count. Img and Topic are nested in
 * DataBean and are separate types from the same-named classes in DynamicDetailBean and
 * CommentListBean. comment_num, is_like and like_num have setters so a row can be updated in
 * place.
 */
package com.garlelio.zxpa.common_server.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of dynamic/list: {code, message, data}; code 1 is success.
 */
public class DynamicListBean extends BaseEntity {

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
         * Null when absent. Ad rows come in this same list as DynamicBean instances.
         */
        private List<DynamicBean> list;

        public List<DynamicBean> getList() {
            return list;
        }

        public static class DynamicBean extends BaseEntity implements MultiItemEntity {

            private String id;
            private int comment_num;
            private String content;
            private String ctime;
            /**
             * Only this list decides the layout in getItemType. oimgs holds a second Img list that
             * getItemType ignores.
             */
            private List<Img> imgs;
            private List<Img> oimgs;
            private int is_like;
            /**
             * A read-only int flag; nothing here sorts rows by it.
             */
            private int is_top;
            private int is_vip;
            private int like_num;
            private String photo_frame;
            private List<Topic> topics;
            private String user_avatar_url;
            private String user_birthday;
            private String user_gender;
            private String user_id;
            private String user_name;
            /** 3 for an ad row, which has no other field. */
            private int type;

            public String getId() {
                return id;
            }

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

            public List<Img> getOimgs() {
                return oimgs;
            }

            public int getIs_like() {
                return is_like;
            }

            public int getIs_top() {
                return is_top;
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

            /**
             * Lets a caller change the count in place, for example after posting a comment,
             * without refetching the page.
             */
            public void setComment_num(int comment_num) {
                this.comment_num = comment_num;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            /**
             * 1 for the single-image row (no or one image), 2 for the nine-cell grid, 3 for an ad row.
             */
            @Override
            public int getItemType() {
                // Checked first, so an ad row maps to 3 even if it also had images.
                if (type == 3) {
                    return 3;
                }
                // Traced cases: imgs null or empty gives 1, one image gives 1, and two or nine
                // images give 2. Any type other than 3, including 0 when type is absent, falls
                // through to this image check.
                return imgs != null && imgs.size() > 1 ? 2 : 1;
            }
        }

        /**
         * Same fields as the Img classes in CommentListBean and DynamicDetailBean but a distinct
         * type, so code moving images between them must copy the fields.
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
}
