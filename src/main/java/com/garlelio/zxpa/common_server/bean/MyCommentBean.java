/*
 * Holds a list of comment entries. Each entry carries its id, text, time, like state, delete flags
 * and author fields, the id and text of a dynamic, and a nested CommentBean with its own like
 * state. Both the entry and the nested comment have setters only for is_like and like_num, so
 * those are the only two values a caller can change in place after the reply is read.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of message/my_comment_replay: {code, message, data}; code 1 is success.
 */
public class MyCommentBean extends BaseEntity {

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
         * This is null when the reply has no list, since there is no initializer. The getter
         * returns this same list object.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity {

            private String id;
            /**
             * A second comment nested inside the entry, with its own id, text, delete flag and
             * like state. It is a separate object, so changing its like count never changes the
             * entry's, and the reverse holds too.
             */
            private CommentBean comment;
            private String content;
            /**
             * ctime is kept as the raw string, and nothing here parses it.
             */
            private String ctime;
            private String dynamic_content;
            private String dynamic_id;
            /**
             * dynamic_is_delete and is_delete are int flags that read 0 when the reply leaves them
             * out.
             */
            private int dynamic_is_delete;
            private int is_delete;
            /**
             * is_like and like_num start at 0 when the reply omits them. They are the two values
             * the setters below can overwrite.
             */
            private int is_like;
            private int like_num;
            private String main_comment_id;
            private String photo_frame;
            private String user_avatar_url;
            private String user_birthday;
            private String user_gender;
            private String user_id;
            private String user_name;

            public String getId() {
                return id;
            }

            public CommentBean getComment() {
                return comment;
            }

            public String getContent() {
                return content;
            }

            public String getCtime() {
                return ctime;
            }

            public String getDynamic_content() {
                return dynamic_content;
            }

            public String getDynamic_id() {
                return dynamic_id;
            }

            public int getDynamic_is_delete() {
                return dynamic_is_delete;
            }

            public int getIs_delete() {
                return is_delete;
            }

            public int getIs_like() {
                return is_like;
            }

            public int getLike_num() {
                return like_num;
            }

            public String getMain_comment_id() {
                return main_comment_id;
            }

            public String getPhoto_frame() {
                return photo_frame;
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
             * This sets only the flag and does not adjust like_num. A caller toggling a like must
             * also call setLike_num, for example is_like 0 to 1 together with like_num 4 to 5.
             */
            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public static class CommentBean extends BaseEntity {

                private String id;
                private String content;
                private int is_delete;
                private int is_like;
                private int like_num;
                private String user_birthday;
                private String user_gender;
                private String user_name;

                public String getId() {
                    return id;
                }

                public String getContent() {
                    return content;
                }

                public int getIs_delete() {
                    return is_delete;
                }

                public int getIs_like() {
                    return is_like;
                }

                public int getLike_num() {
                    return like_num;
                }

                public String getUser_birthday() {
                    return user_birthday;
                }

                public String getUser_gender() {
                    return user_gender;
                }

                public String getUser_name() {
                    return user_name;
                }

                /**
                 * The same pair as on the entry, but for the nested comment. Changing it leaves
                 * the outer entry's is_like and like_num untouched.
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
}
