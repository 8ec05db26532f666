/*
 * Describes head-hanger items for one user: the DataBean holds an avatar URL and a list of Item
 * entries, each with an id, a name, URLs and the int flags is_have and is_wear. Item is the only
 * mutable part, through setIs_wear and setSelect. Because getList returns the stored list itself,
 * changes made to its items are seen by every holder of the same bean.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of goods/head_hanger: {code, message, data}; code 1 is success.
 */
public class HeadHangerBean extends BaseEntity {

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

        private String avatar_url;
        private List<Item> list;

        public String getAvatar_url() {
            return avatar_url;
        }

        public List<Item> getList() {
            return list;
        }
    }

    public static class Item extends BaseEntity {

        private String id;
        /**
         * is_have and is_wear are ints rather than booleans; setIs_wear can rewrite is_wear, while
         * is_have has no setter.
         */
        private int is_have;
        private int is_wear;
        private String name;
        private String photo_frame_url;
        private String url;
        /**
         * select defaults to false and changes only through setSelect, independently of is_wear.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public int getIs_have() {
            return is_have;
        }

        public int getIs_wear() {
            return is_wear;
        }

        public String getName() {
            return name;
        }

        public String getPhoto_frame_url() {
            return photo_frame_url;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSelect() {
            return select;
        }

        public void setIs_wear(int is_wear) {
            this.is_wear = is_wear;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
