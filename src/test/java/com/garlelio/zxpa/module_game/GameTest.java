/*
 * Runs the game tab's screens in Robolectric against a BackendServer that is started once for the
 * class. Each test logs in a user made in the server's Store, builds rooms and applications
 * through server.call, starts screens with start, and then checks both the views and the Store.
 * setUp routes the app to the server and resets the login and the ban flag before each test.
 * destroyScreens ends every started screen after each test. nextStarted takes queued starts one at
 * a time in order, so each click that opens a screen is matched by one nextStarted call before the
 * next one.
 */
package com.garlelio.zxpa.module_game;

import static com.garlelio.zxpa.Views.layout;
import static com.garlelio.zxpa.Views.shownView;
import static com.garlelio.zxpa.Views.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.MainActivity;
import com.garlelio.zxpa.module_game.ad_task.DiamondTaskActivity;
import com.garlelio.zxpa.module_game.create_room.CreateRoomActivity;
import com.garlelio.zxpa.common_server.bean.RoomListBean;
import com.garlelio.zxpa.module_game.index.GameIndexFragment;
import com.garlelio.zxpa.module_game.index.OnlineAdapter;
import com.garlelio.zxpa.module_game.offline.OfflineGameActivity;
import com.garlelio.zxpa.module_login.login.LoginActivity;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zh.pocket.game.LEGameSdk;
import com.zh.pocket.game.page.GameHomeActivity;
import com.garlelio.zxpa.module_game.bean.ReportUserBean;
import com.garlelio.zxpa.module_game.fp_game.FollowPlayerGameActivity;
import com.garlelio.zxpa.module_game.join_game_apply.JoinGameApplyActivity;
import com.garlelio.zxpa.module_game.online.room.Online2Activity;
import com.garlelio.zxpa.module_game.report.ReportActivity;
import com.garlelio.zxpa.module_game.search.SearchRoomActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;

import org.junit.After;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.Reply;
import backend.Store;

/**
 * The game tab's screens against the backend stand-in: creating and editing a room, joining one
 * (with its password), searching rooms, followed players, join applications and reports.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    /**
     * Nothing in this class resets the server's store between tests, so each test creates its own
     * users and rooms and reads back only by their ids.
     */
    private static BackendServer server;
    private Application app;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void setUp() {
        // Points the app's requests at the server and returns the Application whose recorded
        // starts nextStarted reads.
        app = TestServer.routeFromThisApp();
        // Every test begins logged out; login then saves a user id.
        UserSession.clearLogin();
        // Clears the ban that the banned-user test sets to 1, so it cannot carry over into another
        // test.
        KvStoreManager.getInstance().putInt("prohibition", 0);
        // Granting the audio permissions up front keeps the screens that need them from stopping
        // at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        // The game's sounds: a second of audio each.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void createARoomThenEditItsSettings() {
        // login creates the user in the store and saves its id, so the app's requests go out as
        // this user.
        Store.User me = login("房主");
        // Opens in "create" mode with room type "2"; the empty room id means no room exists yet.
        CreateRoomActivity create = start(CreateRoomActivity.class, createIntent("create", "", "2"));
        RecyclerView types = create.findViewById(R.id.rv_room_type);
        // The types to create (has_all 0: no "all"), and at least six suggested names.
        TestServer.await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
        RecyclerView names = create.findViewById(R.id.recyclerView);
        TestServer.await(() -> names.getAdapter() != null && names.getAdapter().getItemCount() >= 6);
        // Not VIP: no password field.
        TestServer.await(() -> create.findViewById(R.id.et_password).getVisibility() == View.GONE);

        // Lays out the screen so the lists have child rows; before this, getChildAt would find no
        // row.
        layout(create);
        // Tapping a suggested name copies it into the name field, which the next assertion checks.
        TextView firstName = (TextView) names.getChildAt(0).findViewById(R.id.tv_name);
        firstName.performClick();
        EditText name = create.findViewById(R.id.et_room_name);
        assertEquals(firstName.getText().toString(), name.getText().toString());
        // Creating posts the room, and the room screen is started from the app, where nextStarted
        // picks it up.
        create.findViewById(R.id.tv_create).performClick();

        Intent room = nextStarted();
        assertEquals(Online2Activity.class.getName(), room.getComponent().getClassName());
        // The new room's id comes from the intent, and the store must hold this owner and name for
        // it.
        String roomId = room.getStringExtra("room_id");
        Store.Room created = server.store().room(roomId);
        assertEquals(me.id, created.ownerId);
        assertEquals(name.getText().toString(), created.name);

        // The room menu's settings open the same screen in edit mode, filled from game/room_info.
        CreateRoomActivity edit = start(CreateRoomActivity.class, createIntent("info", roomId, ""));
        EditText editName = edit.findViewById(R.id.et_room_name);
        // Waits for the room info request to fill in the stored name, so the edit is not
        // overwritten by a late answer.
        TestServer.await(() -> created.name.equals(editName.getText().toString()));
        editName.setText("新的房间名");
        edit.findViewById(R.id.tv_create).performClick();
        // The screen finishes once the save is done, which is what the store check relies on.
        TestServer.await(edit::isFinishing);
        assertEquals("新的房间名", server.store().room(roomId).name);
    }


    @Test
    public void searchARoomAndJoinWithItsPassword() {
        Store.User owner = otherUser("房主");
        // Made VIP because the create test shows that a user without VIP gets no password field.
        server.store().grantVip(owner.id, 30);
        // Created through the server with the password "1234", so a join without the password is
        // refused.
        String roomId = createRoom(owner, "秘密花园", "1234");
        login("访客");

        SearchRoomActivity search = start(SearchRoomActivity.class, null);
        ((EditText) search.findViewById(R.id.et_search)).setText("秘密");
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView rooms = search.findViewById(R.id.recycler_view);
        // Waits for more than one item. The tab test shows that one room gives two items, so this
        // means at least the matching room has arrived.
        TestServer.await(() -> rooms.getAdapter().getItemCount() > 1);
        layout(search);
        TextView roomName = rooms.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("秘密花园", roomName.getText().toString());

        // Without the password the server answers 499 and the password popup opens.
        rooms.getChildAt(0).performClick();
        // awaitShown waits for the popup's password field to be shown.
        EditText password = awaitShown(R.id.et_password);
        password.setText("0000");
        shownView(R.id.tv_confirm).performClick();
        // A wrong password gives this toast and leaves the visitor out of the room's players.
        TestServer.await(() -> "请输入正确房间密码".equals(lastToast()));
        assertFalse(server.store().room(roomId).players.containsKey(UserSession.getUserId()));

        // The right one joins, and the room opens.
        ShadowToast.reset();
        // The popup is looked up again for a second try with the right password.
        EditText again = awaitShown(R.id.et_password);
        again.setText("1234");
        shownView(R.id.tv_confirm).performClick();
        // Only the right password leads to the room screen being started with this room's id.
        Intent room = nextStarted();
        assertEquals(Online2Activity.class.getName(), room.getComponent().getClassName());
        assertEquals(roomId, room.getStringExtra("room_id"));
        assertTrue(server.store().room(roomId).players.containsKey(UserSession.getUserId()));
    }

    @Test
    public void joinTheRoomOfAFollowedPlayer() {
        Store.User friend = otherUser("好友");
        // The friend's room has no password, so a tap joins it directly.
        String roomId = createRoom(friend, "好友的房间", "");
        Store.User me = login("我");
        // The follow is set in the store directly rather than through the app.
        server.store().follow(me.id, friend.id);

        FollowPlayerGameActivity players = start(FollowPlayerGameActivity.class, null);
        // The list is either the view with id recyclerView or the first RecyclerView inside
        // refresh_recycler_view.
        RecyclerView list = players.findViewById(R.id.recyclerView) != null
                ? players.findViewById(R.id.recyclerView) : findRecycler(players.findViewById(R.id.refresh_recycler_view));
        TestServer.await(() -> list.getAdapter().getItemCount() > 1);
        layout(players);
        assertEquals("好友", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Tapping the friend's row joins their room, which both the started intent and the store
        // show.
        list.getChildAt(0).performClick();
        Intent room = nextStarted();
        assertEquals(roomId, room.getStringExtra("room_id"));
        assertTrue(server.store().room(roomId).players.containsKey(me.id));
    }

    @Test
    public void theOwnerAdoptsAnApplicationToJoinTheGame() {
        Store.User me = login("房主");
        String roomId = createRoom(me, "申请房", "");
        Store.User player = otherUser("玩家");
        JsonObject apply = params(player);
        apply.addProperty("room_id", roomId);
        // The player applies through the server; code 1 means success, as createRoom also checks.
        assertEquals(1, server.call("game/apply_join_game", apply).code());

        // The application screen reads the room from its room_id extra.
        Intent intent = new Intent(app, JoinGameApplyActivity.class);
        intent.putExtra("room_id", roomId);
        JoinGameApplyActivity applications = start(JoinGameApplyActivity.class, intent);
        RecyclerView list = findRecycler(applications.findViewById(R.id.refresh_recycler_view));
        TestServer.await(() -> list.getAdapter().getItemCount() > 1);
        layout(applications);
        assertEquals("玩家", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The first row is the player's application, with its adopt button.
        TextView adopt = list.getChildAt(0).findViewById(R.id.tv_adopt);
        adopt.performClick();
        // Polls room_info until the adopted player is seated, since the request completes
        // asynchronously.
        TestServer.await(() -> roomPlayers(roomId).contains(player.id));
    }

    @Test
    public void reportPlayersOfTheRoomWithAPicture() throws Exception {
        Store.User me = login("举报人");
        Store.User bad = otherUser("捣乱的人");
        // The screen takes the reported users as a list of ReportUserBean in the reportName extra.
        ArrayList<ReportUserBean> users = new ArrayList<>();
        ReportUserBean user = new ReportUserBean();
        user.setUserId(bad.id);
        user.setUserName(bad.name);
        users.add(user);
        Intent intent = new Intent(app, ReportActivity.class);
        // The type id "3" must come back as report_type_id in the filed report.
        intent.putExtra("reportTypeId", "3");
        intent.putExtra("reportType", "广告骚扰");
        intent.putExtra("reportName", users);
        // Storage and camera are granted so picking a picture does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ReportActivity report = start(ReportActivity.class, intent);
        layout(report);

        // Without a picture nothing is sent.
        report.findViewById(R.id.tv_submit).performClick();
        // The toast's text is read from its custom layout by lastToast.
        assertEquals(report.getString(R.string.game_please_upload_picture_evidence), lastToast());

        RecyclerView names = report.findViewById(R.id.rv_name);
        // Taps the first row of the name list before the picture is added.
        names.getChildAt(0).performClick();
        File picture = new File(app.getCacheDir(), "evidence.png");
        // A real 40 by 30 PNG is written, so the path that the content uri resolves to is a
        // readable image file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery hands a content uri, which the screen resolves to the file's path.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // path is static and is read at query time, so it must be set before the screen resolves
        // the uri.
        Gallery.path = picture.getPath();
        // Queues the uri for PictureSelector to hand back when the screen opens it.
        PictureSelector.offerPictures("content://gallery/images/1");
        RecyclerView pictures = report.findViewById(R.id.recycler_view);
        // Tapping the first tile opens the selector. The list then reaches two items, the picked
        // picture and that tile.
        pictures.getChildAt(0).findViewById(R.id.img).performClick();
        TestServer.await(() -> pictures.getAdapter().getItemCount() == 2);
        report.findViewById(R.id.tv_submit).performClick();
        // Waits until the newest report in the store is this user's, since reports from other
        // tests may remain.
        TestServer.await(() -> !server.store().reports().isEmpty()
                && server.store().reports().get(server.store().reports().size() - 1).get("user_id").getAsString().equals(me.id));
        JsonObject filed = server.store().reports().get(server.store().reports().size() - 1);
        assertEquals(bad.id, filed.get("ref_ids").getAsString());
        assertEquals("3", filed.get("report_type_id").getAsString());
        // The picture is uploaded before the report is sent, so pics holds a url on the server.
        assertTrue(filed.get("pics").getAsString().startsWith(server.url()));
    }


    @Test
    public void theGameTabListsRoomsByTypeAndJoinsOne() {
        Store.User owner = otherUser("房主");
        String first = createRoom(owner, "第一个房间", "");
        Store.User me = login("我");
        // Opens the launcher on its game tab as the logged-in user.
        GameIndexFragment tab = openGameTab();

        // game/room_type_list with has_all 1: "all" and the three types, a list page each.
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // Page 0 is the "all" page, which lists rooms of every type.
        RecyclerView rooms = roomList(tab, 0);
        // One room gives two items.
        TestServer.await(() -> rooms.getAdapter().getItemCount() == 2);
        layout(tab.getActivity());
        assertEquals("第一个房间", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Bus 1020 refreshes the page.
        createRoom(owner, "第二个房间", "");
        // Sending 1020 on the bus reloads the page, so the second room appears and the count
        // reaches three.
        MyRxbus2.getInstance().send(1020);
        TestServer.await(() -> rooms.getAdapter().getItemCount() == 3);

        // A row joins its room.
        layout(tab.getActivity());
        // Row 1 is the first room, because after the refresh the second room is listed at row 0.
        rooms.getChildAt(1).performClick();
        Intent room = nextStarted();
        assertEquals(Online2Activity.class.getName(), room.getComponent().getClassName());
        assertEquals(first, room.getStringExtra("room_id"));
        assertTrue(server.store().room(first).players.containsKey(me.id));

        // Quick join finds a room with a free seat.
        tab.getView().findViewById(R.id.iv_quick_join).performClick();
        // Only the starts made by this click are waited for, so this is the quick-join room's
        // intent.
        assertNotNull(nextStarted().getStringExtra("room_id"));

        // The other icons open their screens.
        tab.getView().findViewById(R.id.iv_search).performClick();
        // Each icon queues one start, which is taken in order right after its click.
        assertEquals(SearchRoomActivity.class.getName(), nextStarted().getComponent().getClassName());
        tab.getView().findViewById(R.id.iv_friend_online).performClick();
        assertEquals(FollowPlayerGameActivity.class.getName(), nextStarted().getComponent().getClassName());
        tab.getView().findViewById(R.id.iv_create_room).performClick();
        assertEquals(CreateRoomActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTypeTabListsOnlyItsOwnRooms() {
        Store.User owner = otherUser("房主");
        // The last argument is the room type id, so the two rooms belong to types "2" and "1".
        createRoom(owner, "你说我猜房", "", "2");
        createRoom(owner, "真心话房", "", "1");
        login("我");
        // Page 1 is the first type's, 真心话大冒险.
        RecyclerView rooms = roomList(openGameTab(), 1);
        TestServer.await(() -> rooms.getAdapter().getItemCount() > 1);
        // Every room the adapter holds must carry the type name of page 1.
        for (RoomListBean.DataBean.ListBean room : ((OnlineAdapter) rooms.getAdapter()).getData()) {
            assertEquals("真心话大冒险", room.getRoom_type_name());
        }
    }

    @Test
    public void aLoggedOutUserIsSentToLoginAndABannedOneCanNotCreateOrJoin() {
        Store.User owner = otherUser("房主");
        String roomId = createRoom(owner, "房间", "");
        // No login has been made, so the tab opens for a logged-out user.
        GameIndexFragment tab = openGameTab();
        RecyclerView rooms = roomList(tab, 0);
        TestServer.await(() -> rooms.getAdapter().getItemCount() > 1);
        layout(tab.getActivity());

        // While logged out, both creating and joining send the user to login.
        tab.getView().findViewById(R.id.iv_create_room).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        rooms.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        Store.User me = login("被封的人");
        // The ban is the stored prohibition flag plus its reason, which the tip has to show.
        KvStoreManager.getInstance().putInt("prohibition", 1);
        KvStoreManager.getInstance().putString("prohibition_reason", "发布违规内容");
        tab.getView().findViewById(R.id.iv_create_room).performClick();
        // Drains the looper so the tip dialog gets shown.
        ShadowLooper.idleMainLooper();
        TextView tip = awaitShown(R.id.tv_tip);
        assertTrue(tip.getText().toString().contains("发布违规内容"));
        rooms.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The banned join starts no screen and leaves the user out of the room's players.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(server.store().room(roomId).players.containsKey(me.id));
    }

    @Test
    public void diamondTasksPayOnlyForAWatchedVideoOrAPlayedGame() {
        Store.User me = login("玩家");
        GameIndexFragment tab = openGameTab();
        View diamond = tab.getView().findViewById(R.id.iv_diamond);
        assertEquals(View.VISIBLE, diamond.getVisibility());
        diamond.performClick();
        Intent intent = nextStarted();
        assertEquals(DiamondTaskActivity.class.getName(), intent.getComponent().getClassName());

        DiamondTaskActivity tasks = start(DiamondTaskActivity.class, intent);
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        layout(tasks);
        // The server updates this same user object, so the waits below can read me.diamonds
        // directly.
        int before = me.diamonds;
        // The ad report count before the tap; a new report shows the video was requested.
        int reports = server.pocket().adReports().size();
        list.getChildAt(0).performClick();
        // The video pays once it has played to its end.
        TestServer.await(() -> server.pocket().adReports().size() > reports);
        // No diamonds are paid while the video is still playing.
        assertEquals(before, me.diamonds);
        // Moves the main looper's clock one second past the video's length, so the video ends.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(com.qq.e.ads.rewardvideo.RewardVideoAD.VIDEO_SECONDS + 1));
        // A watched video pays 5 diamonds.
        TestServer.await(() -> me.diamonds == before + 5);
        // The remaining-times text then contains "2".
        TestServer.await(() -> ((TextView) list.getChildAt(0).findViewById(R.id.tv_surplus_times)).getText().toString().contains("2"));

        // The game task opens the pocket game hall; the time played is sent when the player quits.
        DiamondTaskActivity again = start(DiamondTaskActivity.class, intent);
        RecyclerView list2 = again.findViewById(R.id.rv_task);
        TestServer.await(() -> list2.getAdapter().getItemCount() == 2);
        layout(again);
        // Row 1 is the game task, which starts GameHomeActivity.
        list2.getChildAt(1).performClick();
        assertEquals(GameHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Reports 40 played in game "g1_1" through the SDK's listener. The total then reaches
        // before + 15, which is 10 more than after the video.
        LEGameSdk.getPlayGameListener().quitGame("g1_1", 40);
        TestServer.await(() -> me.diamonds == before + 15);
    }

    @Test
    public void theOfflineGamePicksAFingerThenAskesATopicAndShowsAnAdAfterTenChanges() {
        // The TestScheduler takes over the computation scheduler, so timed steps run only when
        // advanceTimeBy moves its clock.
        TestScheduler time = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        try {
            KvStoreManager.getInstance().putBoolean("is_show_game_explain_offline", true);
            login("玩家");
            GameIndexFragment tab = openGameTab();
            tab.getView().findViewById(R.id.iv_offline).performClick();
            Intent intent = nextStarted();
            OfflineGameActivity game = start(OfflineGameActivity.class, intent);
            layout(game);
            View board = game.findViewById(R.id.select_one_view);
            // Two fingers on the board, then play: the wheel of balls stops on one.
            board.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1));
            // The second finger: ACTION_POINTER_DOWN with pointer index 1 in the action's index
            // bits, carried by an event that holds both pointers.
            board.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2));
            game.findViewById(R.id.iv_play).performClick();
            // Two 10-second steps, each followed by draining the looper, let the timed emissions
            // reach the views one after the other.
            time.advanceTimeBy(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            time.advanceTimeBy(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();

            // Truth or dare, then the topic from game/subject.
            awaitShown(R.id.tv_adventure).performClick();
            TextView subject = awaitShown(R.id.tv_subject);
            // The topic text fills in once game/subject answers.
            TestServer.await(() -> subject.getText().length() > 0);
            int reports = server.pocket().adReports().size();
            // Ten topic changes show no ad, so the ad report count stays the same; the eleventh
            // change triggers one.
            for (int i = 0; i < 10; i++) {
                shownView(R.id.tv_change_topics).performClick();
                ShadowLooper.idleMainLooper();
            }
            assertEquals(reports, server.pocket().adReports().size());
            shownView(R.id.tv_change_topics).performClick();
            TestServer.await(() -> server.pocket().adReports().size() > reports);
        } finally {
            // Restores the default schedulers even if the test fails, so later tests run on real
            // time.
            RxJavaPlugins.reset();
        }
    }

    // ---------------------------------------------------------------- helpers

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the screen; it is destroyed after the test, which takes it off the bus. */
    private <A extends Activity> A start(Class<A> type, Intent intent) {
        // Unlike Screens.open, this does not make the window visible; tests call layout where they
        // need rows.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        // The list belongs to the test instance, and JUnit makes a new instance per test, so only
        // this test's screens are recorded.
        started.add(controller);
        return controller.get();
    }

    @After
    public void destroyScreens() {
        // Ending the screens after each test takes them off the bus, so later tests' events do not
        // reach them.
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Drains the looper so work posted during destroy runs before the next test.
        ShadowLooper.idleMainLooper();
    }

    /** The launcher, on its game tab. */
    private GameIndexFragment openGameTab() {
        KvStoreManager.getInstance().putBoolean("agree_agreement", true);
        MainActivity main = start(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(com.garlelio.zxpa.R.id.bottomNavigation);
        // Item id 1 selects the game tab.
        nav.setSelectedItemId(1);
        // Drains the looper so the tab's fragment is added before the search below.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameIndexFragment) {
                return (GameIndexFragment) f;
            }
        }
        // No GameIndexFragment among the launcher's top-level fragments fails the test.
        throw new AssertionError("no game tab");
    }

    /** The room list of the tab's page. */
    private static RecyclerView roomList(GameIndexFragment tab, int page) {
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // Waits until the pager has at least page + 1 pages.
        TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > page);
        Fragment f = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page);
        // Waits for the page fragment's view before searching it for the list.
        TestServer.await(() -> f.getView() != null);
        return findRecycler(f.getView());
    }

    /**
     * Builds an event with pointer ids 0 to n-1 placed at x = 200 + 300·i and y = 600: two
     * pointers sit at (200, 600) and (500, 600).
     */
    private static MotionEvent touch(int action, int pointers) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 200 + 300 * i;
            coords[i].y = 600;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime. Meta state, buttons, device, edge
        // flags, source and flags are all 0, and precision is 1.
        return MotionEvent.obtain(now, now, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The phone's picture store, as the gallery's content uris reach it: one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Static and shared by every instance; the report test sets it before the screen resolves
         * its uri.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Always answers one row whose only column, DATA, holds path, whatever the uri or
            // query.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports a PNG type.
            return "image/png";
        }

        /**
         * The write operations change nothing: insert returns null, and delete and update report
         * zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Creates a user in the store without logging in, so the app keeps acting as the current user.
     */
    private static Store.User otherUser(String name) {
        Store.User user = server.store().createUser();
        user.name = name;
        return user;
    }

    /**
     * The base request body, which carries only the user's id.
     */
    private static JsonObject params(Store.User user) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", user.id);
        return p;
    }

    /** A room made by its owner through the server, as the owner's app does; its id. */
    private static String createRoom(Store.User owner, String name, String password) {
        // With no type given, the room is of type "1".
        return createRoom(owner, name, password, "1");
    }

    private static String createRoom(Store.User owner, String name, String password, String type) {
        JsonObject p = params(owner);
        p.addProperty("room_type_id", type);
        p.addProperty("name", name);
        // Six seats, with applying for the mike turned on, and no rule text.
        p.addProperty("room_max", 6);
        p.addProperty("apply_mike", 1);
        p.addProperty("room_rule", "");
        p.addProperty("password", password);
        Reply reply = server.call("game/create_room", p);
        // Fails with the server's message whenever the reply code is not 1.
        assertEquals(reply.message(), 1, reply.code());
        return reply.data().getAsJsonObject().get("room_id").getAsString();
    }

    /** The ids of the players seated in the room's game (game/room_info). */
    private static List<String> roomPlayers(String roomId) {
        JsonObject p = new JsonObject();
        // Asks without a user id, since only the seated players are read.
        p.addProperty("user_id", "");
        p.addProperty("room_id", roomId);
        List<String> ids = new ArrayList<>();
        // The ids come from the players array of the reply's data.
        for (JsonElement e : server.call("game/room_info", p).data().getAsJsonObject().getAsJsonArray("players")) {
            ids.add(e.getAsJsonObject().get("user_id").getAsString());
        }
        return ids;
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null if
     * there is none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) view).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static Store.User login(String name) {
        Store.User user = server.store().createUser();
        user.name = name;
        // Saving the id logs the user in, so the app's requests go out as this user.
        UserSession.saveUserId(user.id);
        return user;
    }

    /**
     * type chooses the mode: "create" makes a new room, and "info" loads room_id for editing.
     */
    private Intent createIntent(String type, String roomId, String roomTypeId) {
        Intent intent = new Intent(app, CreateRoomActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("room_id", roomId);
        intent.putExtra("room_type_id", roomTypeId);
        return intent;
    }

    private Intent nextStarted() {
        // Peek waits without taking the start; getNextStartedActivity then takes the oldest queued
        // start.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown since the last ShadowToast.reset.
        if (toast == null) {
            return null;
        }
        // The text is read from the tv_toast view of the toast's own layout.
        return ((TextView) toast.getView().findViewById(com.example.fansonlib.R.id.tv_toast)).getText().toString();
    }
}
