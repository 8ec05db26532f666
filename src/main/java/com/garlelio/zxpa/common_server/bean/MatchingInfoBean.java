/*
 * Holds a user's matching profile and preferences in one flat DataBean: pictures and al_score, a
 * fate_password, five is_complete_ int flags, is_modify, and the matching filters for gender, age
 * range, al_score and degrees. Only the four numeric filters have setters, so min and max age,
 * matching_al_score and matching_degrees can change on the held object while the rest stay as
 * filled. The same shape serves both replies named below.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of matching/perfect_info, matching/info: {code, message, data}; code 1 is success.
 */
public class MatchingInfoBean extends BaseEntity {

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

        private String al_picture_url;
        private int al_score;
        private String fate_password;
        /**
         * The five is_complete_ fields are independent ints with no setters; each reads 0 when it
         * is never filled.
         */
        private int is_complete_al_picture;
        private int is_complete_birthday_gender;
        private int is_complete_fate_password;
        private int is_complete_picture;
        private int is_complete_subject;
        private int is_modify;
        private int matching_al_score;
        private int matching_degrees;
        /**
         * matching_gender is a String with no setter, so among the matching filters only gender
         * cannot be changed through this class.
         */
        private String matching_gender;
        private int matching_max_age;
        private int matching_min_age;
        private String picture_url;

        public String getAl_picture_url() {
            return al_picture_url;
        }

        public int getAl_score() {
            return al_score;
        }

        public String getFate_password() {
            return fate_password;
        }

        public int getIs_complete_al_picture() {
            return is_complete_al_picture;
        }

        public int getIs_complete_birthday_gender() {
            return is_complete_birthday_gender;
        }

        public int getIs_complete_fate_password() {
            return is_complete_fate_password;
        }

        public int getIs_complete_picture() {
            return is_complete_picture;
        }

        public int getIs_complete_subject() {
            return is_complete_subject;
        }

        public int getIs_modify() {
            return is_modify;
        }

        public int getMatching_al_score() {
            return matching_al_score;
        }

        public int getMatching_degrees() {
            return matching_degrees;
        }

        public String getMatching_gender() {
            return matching_gender;
        }

        public int getMatching_max_age() {
            return matching_max_age;
        }

        public int getMatching_min_age() {
            return matching_min_age;
        }

        public String getPicture_url() {
            return picture_url;
        }

        /**
         * Each of the four setters stores its value as given, with no range check and no link
         * between min and max, so setMatching_min_age(30) beside a max of 25 is kept unchanged.
         */
        public void setMatching_al_score(int matching_al_score) {
            this.matching_al_score = matching_al_score;
        }

        public void setMatching_degrees(int matching_degrees) {
            this.matching_degrees = matching_degrees;
        }

        public void setMatching_max_age(int matching_max_age) {
            this.matching_max_age = matching_max_age;
        }

        public void setMatching_min_age(int matching_min_age) {
            this.matching_min_age = matching_min_age;
        }
    }
}
