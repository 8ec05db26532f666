/*
 * Holds the follow_player_game list as data.list. Each ListBean gives a room id along with the
 * player's name, avatar url and photo_frame, all read-only.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of game/follow_player_game: {code, message, data}; code 1 is success.
 */
public class FollowPlayerGameBean extends BaseEntity {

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
         * Null when absent, so callers check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseEntity {

            private String photo_frame;
            /**
             * Unlike the comment and post rows, this row has no user_id, so room_id is the only
             * key it carries. Like the other ids it is a string and is compared as text.
             */
            private String room_id;
            private String user_avatar_url;
            private String user_name;

            public String getPhoto_frame() {
                return photo_frame;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getUser_avatar_url() {
                return user_avatar_url;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
