/*
 * Holds a list of match entries: the DataBean keeps the list, and each ListBean gives one entry's
 * id, profile strings, an int matching_degree, a photo URL and a boolean follow flag. follow is
 * the only field with a setter. Because getList returns the stored list, a screen can flip one
 * entry's follow state in place on the object held in that list.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of matching/list: {code, message, data}; code 1 is success.
 */
public class MatchingResultBean extends BaseEntity {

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

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity {

            private String id;
            /**
             * age and al_score are Strings here, while matching_degree is an int.
             */
            private String age;
            private String al_score;
            private String constellation;
            private String gender;
            private int matching_degree;
            private String name;
            private String photo_url;
            /**
             * follow is a boolean, unlike follow_status in MatchingDetailBean, which is a String;
             * it defaults to false and changes only through setFollow.
             */
            private boolean follow;

            public String getId() {
                return id;
            }

            public String getAge() {
                return age;
            }

            public String getAl_score() {
                return al_score;
            }

            public String getConstellation() {
                return constellation;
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

            public String getPhoto_url() {
                return photo_url;
            }

            public boolean isFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }
        }
    }
}
