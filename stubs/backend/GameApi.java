/*
 * Stand-in for the app's backend (the real server can't be had here): game rooms, game/room_player
 * (who is in a room, for its players only) and game/quit_room.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class GameApi extends Api {

    static final String MSG_NO_ROOM = "房间不存在";
    static final String MSG_NO_PERMISSION = "没有进入该房间的权限";

    GameApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add("game/room_player", this::roomPlayer);
        router.add("game/quit_room", this::quitRoom);
    }

    /**
     * [user_id, room_id] JoinRoomBean data {room_id, players:[{user_id, user_name,
     * user_avatar_url, photo_frame, is_ready}]}, in the order they came in. Only the room's
     * players may look: anyone else gets code 498.
     */
    private Reply roomPlayer(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Store.Room room = store.room(r.str("room_id").trim());
        if (room == null) {
            return Reply.refuse(Codes.FAILED, MSG_NO_ROOM);
        }
        if (!room.players.containsKey(u.id)) {
            return Reply.refuse(Codes.NO_ROOM_PERMISSION, MSG_NO_PERMISSION);
        }
        return Reply.ok(roomData(store, room));
    }

    static JsonObject roomData(Store store, Store.Room room) {
        JsonArray players = new JsonArray();
        for (Map.Entry<String, Boolean> player : room.players.entrySet()) {
            Store.User p = store.user(player.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("user_id", player.getKey());
            o.addProperty("user_name", p == null ? "" : p.name);
            o.addProperty("user_avatar_url", p == null ? "" : p.avatarUrl);
            o.addProperty("photo_frame", p == null ? "" : p.photoFrame);
            o.addProperty("is_ready", player.getValue() ? 1 : 0);
            players.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("room_id", room.id);
        data.add("players", players);
        return data;
    }

    /**
     * [user_id, room_id] Takes the caller out of the room (an owner hands it on, the last player
     * closes it). Leaving a room one is not in, or one already closed, changes nothing.
     */
    private Reply quitRoom(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        Store.Room room = store.room(r.str("room_id").trim());
        if (room != null && room.players.containsKey(u.id)) {
            store.leaveRoom(room, u.id);
        }
        return Reply.ok();
    }
}
