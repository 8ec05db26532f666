/*
 * Describes a match between two users: the DataBean holds a list of per-question rows, an overall
 * matching_degree and two profiles, self and other_user, both typed OtherUserBean. Each ListBean
 * row puts self_option beside other_user_option for one type_content, with an is_multiple_choice
 * flag and a highlight_key. Nothing here has setters, so every value is read as it was filled.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of matching/detail: {code, message, data}; code 1 is success.
 */
public class MatchingDetailBean extends BaseEntity {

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

        private List<ListBean> list;
        /**
         * matching_degree exists both here and on each OtherUserBean as separate int fields;
         * nothing in this class links them, so the DataBean value and a profile's value can
         * differ.
         */
        private int matching_degree;
        private OtherUserBean other_user;
        /**
         * self reuses OtherUserBean, so the self profile carries follow_status and matching_degree
         * fields just as other_user does.
         */
        private OtherUserBean self;

        public List<ListBean> getList() {
            return list;
        }

        public int getMatching_degree() {
            return matching_degree;
        }

        public OtherUserBean getOther_user() {
            return other_user;
        }

        public OtherUserBean getSelf() {
            return self;
        }

        public static class ListBean extends BaseEntity {

            private String highlight_key;
            /**
             * is_multiple_choice is an int, and both option fields stay single Strings whatever it
             * holds, so an answer is never held as a list here.
             */
            private int is_multiple_choice;
            private String other_user_option;
            private String self_option;
            private String type_content;

            public String getHighlight_key() {
                return highlight_key;
            }

            public int getIs_multiple_choice() {
                return is_multiple_choice;
            }

            public String getOther_user_option() {
                return other_user_option;
            }

            public String getSelf_option() {
                return self_option;
            }

            public String getType_content() {
                return type_content;
            }
        }

        public static class OtherUserBean extends BaseEntity {

            private String id;
            /**
             * age, al_score and follow_status are Strings here while matching_degree is an int, so
             * numeric use of those String fields needs parsing.
             */
            private String age;
            private String al_score;
            private String avatar_url;
            private String birthday;
            private String constellation;
            private String follow_status;
            private String gender;
            private int matching_degree;
            private String name;
            private String picture_url;

            public String getId() {
                return id;
            }

            public String getAge() {
                return age;
            }

            public String getAl_score() {
                return al_score;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getFollow_status() {
                return follow_status;
            }

            public String getGender() {
                return gender;
            }

            public int getMatching_degree() {
                return matching_degree;
            }

            public String getName() {
                return name;
            }

            public String getPicture_url() {
                return picture_url;
            }
        }
    }
}
