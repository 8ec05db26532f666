package com.garlelio.zxpa.module_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.online.room.Online2Activity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BackendServer;
import backend.Reply;
import backend.Store;

/**
 * The online game room against the backend stand-in, with two users: the app's and another one
 * who acts through the server (its events reach the app through the IM group).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomTest {
    private static BackendServer server;
    private Application app;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void setUp() {
        app = TestServer.routeFromThisApp();
        UserSession.clearLogin();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        KvStoreManager.getInstance().putBoolean("b_show_quit_game_help", false);
        KvStoreManager.getInstance().putBoolean("b_show_judge_sm_help", false);
        KvStoreManager.getInstance().putBoolean("b_show_join_game_help", false);
    }

    @Test
    public void aSecondUserJoinsAndBothSeeEachOtherSeated() {
        Store.User me = login("房主");
        String roomId = createRoom(me, "欢乐房", "1");
        Online2Activity room = open(roomId);
        TextView name = room.findViewById(R.id.tv_room_name);
        TestServer.await(() -> "欢乐房".equals(name.getText().toString()));
        TextView owner = room.findViewById(R.id.tv_owner);
        assertEquals("房主", owner.getText().toString());

        Store.User other = otherUser("玩家二");
        call(other, "game/join_room", "room_id", roomId, "password", "");
        call(other, "game/apply_join_game", "room_id", roomId);
        RecyclerView seats = room.findViewById(R.id.recyclerView);
        TestServer.await(() -> seatNames(seats).contains("玩家二"));
        assertTrue(roomPlayers(roomId).contains(me.id));
    }

    // ---------------------------------------------------------------- helpers

    private Online2Activity open(String roomId) {
        Intent intent = new Intent(app, Online2Activity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("is_first_enter", true);
        ActivityController<Online2Activity> controller = Robolectric.buildActivity(Online2Activity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static String seatNames(RecyclerView seats) {
        layout(seats.getRootView());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < seats.getChildCount(); i++) {
            TextView t = seats.getChildAt(i).findViewById(R.id.tv_player_name);
            names.append(t.getText()).append(',');
        }
        return names.toString();
    }

    /** Lays the screen out at a phone's size, so that lists make their rows. */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static Store.User login(String name) {
        Store.User user = server.store().createUser();
        user.name = name;
        UserSession.saveUserId(user.id);
        return user;
    }

    private static Store.User otherUser(String name) {
        Store.User user = server.store().createUser();
        user.name = name;
        return user;
    }

    private static Reply call(Store.User user, String url, String... params) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", user.id);
        for (int i = 0; i < params.length; i += 2) {
            p.addProperty(params[i], params[i + 1]);
        }
        return server.call(url, p);
    }

    private static String createRoom(Store.User owner, String name, String type) {
        Reply reply = call(owner, "game/create_room", "room_type_id", type, "name", name,
                "room_max", "6", "apply_mike", "0", "room_rule", "真心话大冒险，输了要接受惩罚", "password", "");
        assertEquals(reply.message(), 1, reply.code());
        return reply.data().getAsJsonObject().get("room_id").getAsString();
    }

    private static String roomPlayers(String roomId) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", "");
        p.addProperty("room_id", roomId);
        return server.call("game/room_info", p).data().toString();
    }
}
