/*
 * Holds one room list reply: a status code and message at the top, and under data a list of rooms,
 * each with its id, name, type name, is_lock and is_vip flags, popularity, photo_frame, gender and
 * the user_ fields for avatar URL, birthday and name. Only the top level has setters; the nested
 * classes can only be read from outside.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of game/room_list, game/search_room: {code, message, data}; code 1 is success.
 */
public class RoomListBean extends BaseEntity {

    /**
     * Stays 0 until set, so a reply that never had it filled never counts as the success code 1.
     */
    private int code;
    private String message;
    /**
     * Null until set; check it, and the list from getList, before walking the rooms.
     */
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

        /**
         * One room. With no setters, these fields can be filled only by code that writes private
         * fields directly, and the int fields read 0 when not filled.
         */
        public static class ListBean extends BaseEntity {

            private String id;
            private String gender;
            private int is_lock;
            private int is_vip;
            private String name;
            private String photo_frame;
            private int popularity;
            private String room_type_name;
            private String user_avatar_url;
            /**
             * Kept as the raw string; no date parsing happens here.
             */
            private String user_birthday;
            private String user_name;

            public String getId() {
                return id;
            }

            public String getGender() {
                return gender;
            }

            public int getIs_lock() {
                return is_lock;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public String getName() {
                return name;
            }

            public String getPhoto_frame() {
                return photo_frame;
            }

            public int getPopularity() {
                return popularity;
            }

            public String getRoom_type_name() {
                return room_type_name;
            }

            public String getUser_avatar_url() {
                return user_avatar_url;
            }

            public String getUser_birthday() {
                return user_birthday;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
