/*
 * Describes one game room and its players, in the shape shared by the three replies named below.
 * The DataBean holds the room id and a list of PlayersBean entries. Unlike most beans here, every
 * player field has a setter and setPlayers replaces the whole list, so callers can build or edit
 * player entries themselves instead of only reading them.
 */
package com.garlelio.zxpa.common_server.bean;

import com.example.fansonlib.a.BaseEntity;

import java.util.List;

/**
 * Reply of game/create_room, game/join_room, game/room_player: {code, message, data}; code 1 is
 * success.
 */
public class JoinRoomBean extends BaseEntity {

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
        /**
         * setPlayers stores the given list reference as it is, so later changes to that list show
         * through getPlayers; passing null makes getPlayers return null.
         */
        private List<PlayersBean> players;

        public String getRoom_id() {
            return room_id;
        }

        public List<PlayersBean> getPlayers() {
            return players;
        }

        public void setPlayers(List<PlayersBean> players) {
            this.players = players;
        }

        public static class PlayersBean extends BaseEntity {

            /**
             * is_ready is an int and reads 0 on a fresh PlayersBean until setIs_ready changes it;
             * room_id on the DataBean, by contrast, has no setter.
             */
            private int is_ready;
            private String photo_frame;
            private String user_avatar_url;
            private String user_id;
            private String user_name;

            public int getIs_ready() {
                return is_ready;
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

            public void setIs_ready(int is_ready) {
                this.is_ready = is_ready;
            }

            public void setPhoto_frame(String photo_frame) {
                this.photo_frame = photo_frame;
            }

            public void setUser_avatar_url(String user_avatar_url) {
                this.user_avatar_url = user_avatar_url;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }
}
