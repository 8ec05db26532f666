/*
 * Holds one room's settings and state in data, including its players. Their PlayersBean type sits
 * at the top level of this class rather than inside DataBean. Only room_rule can be changed
 * through a setter, so every other room field is read-only once the reply is read.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of game/room_info: {code, message, data}; code 1 is success.
 */
public class RoomInfoBean extends BaseEntity {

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

        private String room_id;
        private String name;
        private String password;
        /**
         * apply_mike, people_num, popularity, room_max and timer are ints that read 0 when absent.
         * So a missing room_max looks the same as a limit of 0.
         */
        private int apply_mike;
        /**
         * create_time is the only long field, so it can hold values beyond the int range without
         * overflowing.
         */
        private long create_time;
        private String game_state;
        private String invite_content;
        /** The locked seats, 0..4. */
        private List<Integer> lock_seat;
        private int people_num;
        /**
         * This is null when absent. Each player is a PlayersBean, and this class does not tie the
         * list's length to people_num.
         */
        private List<PlayersBean> players;
        private int popularity;
        private int room_max;
        private String room_owner_id;
        private String room_rule;
        private String room_type_id;
        private int timer;

        public String getRoom_id() {
            return room_id;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public int getApply_mike() {
            return apply_mike;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getGame_state() {
            return game_state;
        }

        public String getInvite_content() {
            return invite_content;
        }

        public List<Integer> getLock_seat() {
            return lock_seat;
        }

        public int getPeople_num() {
            return people_num;
        }

        public List<PlayersBean> getPlayers() {
            return players;
        }

        public int getPopularity() {
            return popularity;
        }

        public int getRoom_max() {
            return room_max;
        }

        public String getRoom_owner_id() {
            return room_owner_id;
        }

        public String getRoom_rule() {
            return room_rule;
        }

        public String getRoom_type_id() {
            return room_type_id;
        }

        public int getTimer() {
            return timer;
        }

        /**
         * The one setter on the room. It changes this bean only and sends nothing.
         */
        public void setRoom_rule(String room_rule) {
            this.room_rule = room_rule;
        }
    }

    public static class PlayersBean extends BaseEntity {

        /**
         * is_vip is an int flag that reads 0 when absent. The other player fields are Strings
         * returned as stored.
         */
        private int is_vip;
        private String photo_frame;
        private String user_avatar_url;
        /**
         * user_id is a String, so comparing a player with room_owner_id is a text comparison.
         */
        private String user_id;
        private String user_name;

        public int getIs_vip() {
            return is_vip;
        }

        public String getPhoto_frame() {
            return photo_frame;
        }

        public String getUser_avatar_url() {
            return user_avatar_url;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
