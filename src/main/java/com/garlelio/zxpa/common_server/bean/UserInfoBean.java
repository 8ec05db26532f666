/*
 * Holds a user-profile response: an envelope with an integer code, a message and a DataBean of
 * flags, numbers, URLs and profile text, where both the envelope and DataBean extend BaseEntity.
 * Values come in only through setters and go out through getters, and nothing is derived or
 * validated. The getters for age, like_num and photo_frame turn a null or empty value into "" so
 * callers can display them directly, while every other String getter can return null. Unset int
 * fields read 0.
 */
package com.garlelio.zxpa.common_server.bean;

import android.text.TextUtils;

import com.example.fansonlib.a.BaseEntity;

/**
 * Extending BaseEntity lets this envelope itself be passed where a BaseEntity is expected, not
 * only its data.
 */
public class UserInfoBean extends BaseEntity {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean extends BaseEntity {

        /**
         * The is_ fields are ints rather than booleans, and the bean gives no meaning to any
         * particular value. fans_num and follow_num are ints while diamond_num, friend_num and
         * like_num are Strings, so numeric use of those three needs parsing by the caller.
         */
        private int beans;
        private int fans_num;
        private int follow_num;
        private int is_bind_qq;
        private int is_bind_wx;
        private int is_new_user;
        private int is_prohibition;
        private int is_vip;
        private int level;
        private int matching_degrees;
        /**
         * Strings stay null until set; only age, like_num and photo_frame are shielded from that,
         * and only through their getters.
         */
        private String age;
        private String avatar_url;
        private String birthday;
        private String cover_url;
        private String diamond_num;
        private String follow_status;
        private String friend_num;
        private String gender;
        private String id;
        private String like_num;
        private String name;
        private String phone_num;
        private String photo_frame;
        private int prohibition_reason;
        private int receive_num;
        private int reward_num;
        private String signature;

        /**
         * TextUtils.isEmpty is true for both null and "", so after setAge(null) this returns "";
         * the field itself still holds null.
         */
        public String getAge() {
            if (TextUtils.isEmpty(age)){
                return "";
            }
            return age;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public int getBeans() {
            return beans;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getDiamond_num() {
            return diamond_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public String getFollow_status() {
            return follow_status;
        }

        public String getFriend_num() {
            return friend_num;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public int getIs_bind_qq() {
            return is_bind_qq;
        }

        public int getIs_bind_wx() {
            return is_bind_wx;
        }

        public int getIs_new_user() {
            return is_new_user;
        }

        public int getIs_prohibition() {
            return is_prohibition;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getLevel() {
            return level;
        }

        public String getLike_num() {
            // Same rule as getAge: setLike_num(null) then getLike_num() yields "", while a
            // non-empty value such as "12" is returned unchanged, with no number parsing.
            if (TextUtils.isEmpty(like_num)){
                return "";
            }
            return like_num;
        }

        public int getMatching_degrees() {
            return matching_degrees;
        }

        public String getName() {
            return name;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public String getPhoto_frame() {
            // photo_frame gets the same null-to-empty mapping, so a caller using it as an image
            // source receives "" rather than null when it is absent.
            if (TextUtils.isEmpty(photo_frame)){
                return "";
            }
            return photo_frame;
        }

        public int getProhibition_reason() {
            return prohibition_reason;
        }

        public int getReceive_num() {
            return receive_num;
        }

        public int getReward_num() {
            return reward_num;
        }

        public String getSignature() {
            return signature;
        }

        /**
         * Setters store without trimming or checks, so an empty string set here is kept, and only
         * the three guarded getters change it on the way out.
         */
        public void setAge(String age) {
            this.age = age;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setBeans(int beans) {
            this.beans = beans;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setDiamond_num(String diamond_num) {
            this.diamond_num = diamond_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }

        public void setFollow_status(String follow_status) {
            this.follow_status = follow_status;
        }

        public void setFriend_num(String friend_num) {
            this.friend_num = friend_num;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_bind_qq(int is_bind_qq) {
            this.is_bind_qq = is_bind_qq;
        }

        public void setIs_bind_wx(int is_bind_wx) {
            this.is_bind_wx = is_bind_wx;
        }

        public void setIs_new_user(int is_new_user) {
            this.is_new_user = is_new_user;
        }

        public void setIs_prohibition(int is_prohibition) {
            this.is_prohibition = is_prohibition;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public void setMatching_degrees(int matching_degrees) {
            this.matching_degrees = matching_degrees;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public void setPhoto_frame(String photo_frame) {
            this.photo_frame = photo_frame;
        }

        public void setProhibition_reason(int prohibition_reason) {
            this.prohibition_reason = prohibition_reason;
        }

        public void setReceive_num(int receive_num) {
            this.receive_num = receive_num;
        }

        public void setReward_num(int reward_num) {
            this.reward_num = reward_num;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
