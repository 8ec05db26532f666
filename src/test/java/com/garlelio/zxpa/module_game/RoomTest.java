/*
 * Drives the online game room screen end to end under Robolectric against the BackendServer from
 * TestServer.start. Each test makes users in the server's store, signs one in as the app's user,
 * creates or joins a room through server calls, opens Online2Activity and then waits with
 * TestServer.await until seats, chat rows, barrages, timers, dialogs or started screens show what
 * the other user did through the server or the IM group. The helpers wrap server calls (call, sit,
 * createRoom, state, roomPlayers) and read the UI back as joined text (chatText, seatNames,
 * barrages). Screens opened through start are destroyed in the @After method, so they take no
 * events during later tests.
 */
package com.garlelio.zxpa.module_game;

import static com.garlelio.zxpa.Views.layout;
import static com.garlelio.zxpa.Views.shownView;
import static com.garlelio.zxpa.Views.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.common_ui.barrage_view.Barrage;
import com.garlelio.zxpa.common_ui.permission.PermissionManager;
import com.garlelio.zxpa.common_ui.barrage_view.BarrageView;
import com.garlelio.zxpa.module_game.online.room.Online2Activity;
import com.garlelio.zxpa.module_game.report.ReportActivity;
import com.garlelio.zxpa.bean.MessageInfo;
import com.garlelio.zxpa.module_game.online.room.RoomChatAdapter;
import com.garlelio.zxpa.module_goods.diamond.BuyDiamondActivity;
import com.luck.picture.lib.PictureSelector;
import com.tencent.imsdk.ImCloud;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        // The app instance this test keeps for permission grants, intents and its started-activity
        // queue.
        app = TestServer.routeFromThisApp();
        // Cleared before each test; login below saves the new user's id.
        UserSession.clearLogin();
        // Granted on the shadow app, so the room's checks for recording and audio settings pass.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        // Every media source reports a 1000 ms duration and no preparation delay, so any
        // MediaPlayer the room makes can prepare here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Stored before the room opens, so the room reads false for each of these three keys.
        KvStoreManager.getInstance().putBoolean("b_show_quit_game_help", false);
        KvStoreManager.getInstance().putBoolean("b_show_judge_sm_help", false);
        KvStoreManager.getInstance().putBoolean("b_show_join_game_help", false);
    }

    @Test
    public void aSecondUserJoinsAndBothSeeEachOtherSeated() {
        Store.User me = login("房主");
        String roomId = createRoom(me, "欢乐房", "1");
        // open idles the main looper only once; the room's name may come later from the server,
        // hence the await below.
        Online2Activity room = open(roomId);
        TextView name = room.findViewById(R.id.tv_room_name);
        TestServer.await(() -> "欢乐房".equals(name.getText().toString()));
        TextView owner = room.findViewById(R.id.tv_owner);
        assertEquals("房主", owner.getText().toString());

        Store.User other = otherUser("玩家二");
        sit(other, roomId);
        RecyclerView seats = room.findViewById(R.id.recyclerView);
        TestServer.await(() -> seatNames(seats).contains("玩家二"));
        // roomPlayers gives the whole room_info data as JSON text, so this checks that the owner's
        // id appears anywhere in it.
        assertTrue(roomPlayers(roomId).contains(me.id));
        RecyclerView chat = chatOf(room);
        // chatText ends each text view's text with '|', so the trailing bar here matches the whole
        // row text, not just a prefix.
        TestServer.await(() -> chatText(chat).contains("@玩家二 加入了游戏|"));

        // Leaving with the overlay permission keeps the room in its small window.
        ShadowSettings.setCanDrawOverlays(true);
        try {
            room.onBackPressed();
            assertTrue(room.isFinishing());
            // The room that is finishing leaves its id in PermissionManager's room info.
            assertEquals(roomId, PermissionManager.getInstance().getRoomInfo().getRoomId());
        } finally {
            // Cleared, and the overlay setting reset, in finally, so that a failed assert leaks
            // neither into later tests.
            PermissionManager.getInstance().clear();
            ShadowSettings.setCanDrawOverlays(false);
        }
    }

    @Test
    public void theOwnerStartsARoundAndBothSeeTheStageChange() throws Exception {
        Store.User me = login("房主");
        String roomId = createRoom(me, "真心话房", "1");
        Store.User other = otherUser("玩家二");
        sit(other, roomId);
        Online2Activity room = open(roomId);
        RecyclerView seats = room.findViewById(R.id.recyclerView);
        TestServer.await(() -> seatNames(seats).contains("玩家二"));
        RecyclerView chat = chatOf(room);

        // Start: the round falls on a player, everyone sees it and who is to choose.
        room.findViewById(R.id.tv_start_game).performClick();
        // state reads game_state from the server, not from the screen, so this waits for the
        // server to reach start.
        TestServer.await(() -> "start".equals(state(roomId)));
        TestServer.await(() -> chatText(chat).contains("接受惩罚，请选择"));

        // The punished player picks dare: the topic shows and the owner may end the punishment.
        call(me, "game/subject", "punish_type", "adventure", "way", "online");
        call(other, "game/subject", "punish_type", "adventure", "way", "online");
        TestServer.await(() -> "punishment".equals(state(roomId)));
        View complete = room.findViewById(R.id.tv_complete_punishment);
        TestServer.await(() -> complete.getVisibility() == View.VISIBLE);
        // The button shows to the owner during punishment; the tap must move the server to plan
        // and hide the button again.
        complete.performClick();
        TestServer.await(() -> "plan".equals(state(roomId)) && complete.getVisibility() == View.GONE);
        TestServer.await(() -> chatText(chat).contains("完成了惩罚"));

        // A seated player's text goes to the room's group chat.
        type(room, "轮到你了");
        TestServer.await(() -> chatText(chat).contains("轮到你了"));

        // A picture from the gallery, compressed before it is sent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A real 60 by 40 PNG in the cache dir, because the picture is compressed from its file
        // before it is sent.
        File picture = new File(app.getCacheDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers GameTest.Gallery under the authority "gallery"; the path set next is the file
        // these uris are meant to lead to.
        Robolectric.setupContentProvider(GameTest.Gallery.class, "gallery");
        GameTest.Gallery.path = picture.getPath();
        // The uri the picture selector is given to return for the photo tap below.
        PictureSelector.offerPictures("content://gallery/images/1");
        room.findViewById(R.id.fl_chat_func).findViewById(R.id.iv_photo).performClick();
        RoomChatAdapter rows = (RoomChatAdapter) chat.getAdapter();
        // The newest row in adapter order must have message type 32 and carry a TIMImageElem.
        TestServer.await(() -> {
            MessageInfo last = rows.getData().get(rows.getData().size() - 1);
            return last.getMsgType() == 32 && last.getElement() instanceof TIMImageElem;
        });

        // A picture whose file is gone can't be compressed: a toast says so.
        GameTest.Gallery.path = new File(app.getCacheDir(), "gone.png").getPath();
        PictureSelector.offerPictures("content://gallery/images/2");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the button's double-tap guard
        room.findViewById(R.id.fl_chat_func).findViewById(R.id.iv_photo).performClick();
        // The toast text must name the missing file.
        TestServer.await(() -> ShadowToast.getLatestToast() != null && lastToast().contains("gone.png"));

        // A member may not kick or start.
        assertEquals(0, call(other, "game/kick_player", "room_id", roomId, "player_id", me.id).code());
        assertEquals(0, call(other, "game/start", "room_id", roomId).code());
    }

    @Test
    public void chatBarrageAndGiftsReachTheOtherMember() throws Exception {
        Store.User owner = otherUser("房主");
        String roomId = createRoom(owner, "聊天房", "1");
        Store.User me = login("观众");
        // The app's user only joins and takes no seat.
        call(me, "game/join_room", "room_id", roomId, "password", "");
        Online2Activity room = open(roomId);
        TextView name = room.findViewById(R.id.tv_room_name);
        TestServer.await(() -> "聊天房".equals(name.getText().toString()));
        RecyclerView chat = chatOf(room);

        // Group chat: the other member's text shows; the app's reaches the group.
        ImCloud.get().sendGroup(owner.id, roomId, "大家好");
        TestServer.await(() -> chatText(chat).contains("大家好"));

        // The chat keeps its history: the room opened again shows it.
        Online2Activity again = open(roomId, false);
        TestServer.await(() -> chatOf(again) != null);
        RecyclerView history = chatOf(again);
        TestServer.await(() -> chatText(history).contains("大家好"));
        // The entry notice from the first opening must be in the history as well.
        assertTrue(chatText(history).contains("观众 进入了房间"));

        // Barrage: the owner's shows on this screen, and a member without a seat sends barrages.
        call(owner, "game/send_barrage", "room_id", roomId, "content", "来玩呀");
        BarrageView barrage = room.findViewById(R.id.barrage_view);
        TestServer.await(() -> barrages(barrage).contains("来玩呀"));
        type(room, "我也来");
        TestServer.await(() -> barrages(barrage).contains("我也来"));

        // A gift without diamonds: 496; with them, the gift shows and the ranking has the giver.
        assertEquals(496, call(me, "game/give_gift", "room_id", roomId, "receive_id", owner.id,
                "goods_id", "119", "goods_num", "1").code());
        me.diamonds = 10;
        assertEquals(1, call(me, "game/give_gift", "room_id", roomId, "receive_id", owner.id,
                "goods_id", "119", "goods_num", "1").code());
        // The accepted gift took the giver from 10 to 5 diamonds and gave the owner 5 beans, so
        // one of goods 119 costs 5.
        assertEquals(5, me.diamonds);
        assertEquals(5, owner.beans);
        TestServer.await(() -> chatText(chat).contains("猫爪"));
        View first = room.findViewById(R.id.raiv_1);
        TestServer.await(() -> first.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theGiftDialogSendsToTheBuyScreenWithoutDiamonds() {
        Store.User owner = otherUser("房主");
        String roomId = createRoom(owner, "礼物房", "1");
        Store.User me = login("玩家");
        Online2Activity room = sitAndOpen(me, roomId);
        room.findViewById(R.id.fl_chat_func).findViewById(R.id.iv_gift).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog's diamond count must read 0 for this new user.
        TextView diamonds = awaitShown(R.id.tv_diamond_num);
        TestServer.await(() -> "0".equals(diamonds.getText().toString()));
        RecyclerView players = shownView(R.id.rv_player);
        // Laid out first, because getChildAt returns only the rows the list has already made.
        layout(players.getRootView());
        players.getChildAt(0).performClick();
        // The reward pager's first child is a RecyclerView whose first page holds the gift list;
        // index 1 picks the second gift.
        RecyclerView gifts = (RecyclerView) ((ViewGroup) ((RecyclerView) ((ViewGroup) shownView(R.id.vp_reward)).getChildAt(0))
                .getChildAt(0)).findViewById(R.id.recycler_view);
        layout(gifts.getRootView());
        gifts.getChildAt(1).performClick();
        shownView(R.id.tv_confirm).performClick();
        TestServer.await(() -> shownView(R.id.tv_content) != null
                && ((TextView) shownView(R.id.tv_content)).getText().toString().contains("钻石不足"));
        // Confirming the "钻石不足" dialog must start BuyDiamondActivity, read from the app's started
        // intents.
        shownView(R.id.tv_confirm).performClick();
        assertEquals(BuyDiamondActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void thePlayerCardOffersOwnerActionsOnlyToTheOwner() {
        Store.User me = login("房主");
        String roomId = createRoom(me, "卡片房", "1");
        Store.User other = otherUser("玩家二");
        sit(other, roomId);
        Online2Activity room = open(roomId);
        RecyclerView seats = room.findViewById(R.id.recyclerView);
        TestServer.await(() -> seatNames(seats).contains("玩家二"));

        // The owner sees kick and transfer on another player's card, and kicks.
        seats.getChildAt(0).performClick();
        TextView cardName = awaitShown(R.id.tv_name);
        // The first seat's card must name 玩家二 before its buttons are checked.
        TestServer.await(() -> "玩家二".equals(cardName.getText().toString()));
        View card = cardName.getRootView();
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_transfer).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tv_quit_game).getVisibility());
        shownView(R.id.tv_kick_game).performClick();
        // Waits first for the server to drop the player, then for the seat list and the chat
        // notice to follow.
        TestServer.await(() -> !roomPlayers(roomId).contains(other.id));
        TestServer.await(() -> !seatNames(seats).contains("玩家二"));
        RecyclerView chat = chatOf(room);
        TestServer.await(() -> chatText(chat).contains("@玩家二 被房主请出了游戏|"));
    }

    @Test
    public void theGuessRoundsResultNamesItsWordAndWhoAnswered() throws Exception {
        Store.User owner = otherUser("房主");
        String roomId = createRoom(owner, "猜词房", "2");
        Store.User me = login("玩家");
        Online2Activity room = sitAndOpen(me, roomId);
        RecyclerView chat = chatOf(room);
        call(owner, "game/start", "room_id", roomId);
        TestServer.await(() -> chatText(chat).contains(" 描述该题目"));
        // Group 1 is the topic between the quotes and group 2 is the name after @ of the one who
        // describes.
        Matcher hint = Pattern.compile("题目为“([^”]*)” （仅受惩罚者可见）请 @(\\S+) 描述").matcher(chatText(chat));
        assertTrue(hint.find());
        boolean mine = hint.group(2).equals("玩家");
        // The topic shows in full only to the describer and as "****" to anyone else, so the app's
        // user sees a real topic exactly when it describes.
        assertEquals(mine, !hint.group(1).equals("****"));

        // The one who is not describing answers in the group; the owner judges it right.
        if (mine) {
            // The one who is not describing answers: the owner through IM when the app's user
            // describes, else the app's user by typing.
            ImCloud.get().sendGroup(owner.id, roomId, "是不是苹果");
        } else {
            type(room, "是不是苹果");
        }
        TestServer.await(() -> chatText(chat).contains("是不是苹果"));
        call(owner, "game/complete_game", "room_id", roomId, "is_complete_game", "1");
        TestServer.await(() -> chatText(chat).contains("回答正确"));
        // The result must quote a topic of Han characters and name the one who answered.
        Matcher result = Pattern.compile("本场的题目为“(\\p{IsHan}+)”， @(\\S+) 回答正确").matcher(chatText(chat));
        assertTrue(chatText(chat), result.find());
        assertEquals(mine ? "房主" : "玩家", result.group(2));
        if (mine) {
            // Only the describer saw the topic, so the match against the hint is checked just in
            // that case.
            assertEquals(hint.group(1), result.group(1));
        }

        // The room's info and the round each started a countdown; the round's end stops the timer.
        TextView timer = room.findViewById(R.id.tv_timer);
        // The timer must be hidden once the round is judged.
        TestServer.await(() -> timer.getVisibility() == View.GONE);
        String left = timer.getText().toString();
        // Sleeps 1.5 s and runs the main looper; the text must be unchanged and the timer still
        // hidden, which shows that no countdown kept ticking.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(left, timer.getText().toString());
        assertEquals(View.GONE, timer.getVisibility());

        // A round judged wrong names the punishment that follows.
        call(owner, "game/start", "room_id", roomId);
        // The same owner's call as before, with is_complete_game 0 where 1 gave the right-answer
        // result.
        call(owner, "game/complete_game", "room_id", roomId, "is_complete_game", "0");
        TestServer.await(() -> chatText(chat).contains("请接受惩罚：“真心话大冒险”惩罚完成后"));
    }

    @Test
    public void theSeatedVoteOnTheOwnersKickAndTheCountDecides() {
        Store.User owner = otherUser("房主");
        String roomId = createRoom(owner, "投票房", "1");
        Store.User me = login("玩家");
        Store.User third = otherUser("玩家三");
        // The app's user and 玩家三 both sit, so the kick vote on 玩家三 has the owner's ballot and the
        // app's user's ballot.
        for (Store.User u : new Store.User[] {me, third}) {
            sit(u, roomId);
        }
        Online2Activity room = open(roomId);
        RecyclerView seats = room.findViewById(R.id.recyclerView);
        TestServer.await(() -> seatNames(seats).contains("玩家三"));
        RecyclerView chat = chatOf(room);

        // The owner supports each kick; the app's user opposes (1 of 2: kept), then supports (kicked).
        kickVote(chat, owner, roomId, third, R.id.btn_oppose);
        // One vote against out of two fails the kick, and the server still lists the player.
        TestServer.await(() -> chatText(chat).contains("投票未通过"));
        assertTrue(roomPlayers(roomId).contains(third.id));
        // A second round with the owner in support again; now 2 of 2 support, and the player
        // leaves both the server's list and the seats.
        kickVote(chat, owner, roomId, third, R.id.btn_support);
        TestServer.await(() -> chatText(chat).contains("投票通过") && !seatNames(seats).contains("玩家三"));
        assertTrue(!roomPlayers(roomId).contains(third.id));
    }

    @Test
    public void theSentenceIsJudgedOnceItsWriterSendsIt() {
        Store.User owner = otherUser("房主");
        String roomId = createRoom(owner, "造句房", "3");
        Store.User me = login("玩家");
        Online2Activity room = sitAndOpen(me, roomId);
        RecyclerView chat = chatOf(room);
        call(owner, "game/start", "room_id", roomId);
        TestServer.await(() -> chatText(chat).contains("s内完成"));
        assertTrue(chatText(chat), Pattern.compile("请用 \\p{IsHan}造句，").matcher(chatText(chat)).find());
        // The prompt names the writer after @; the app's user writes exactly when it reads "@玩家
        // 请用".
        boolean mine = chatText(chat).contains("@玩家 请用");
        String writer = mine ? "@玩家" : "@房主";
        // The one who is not writing votes before any sentence exists; the server answers 0, so
        // judging must wait for the sentence.
        assertEquals(0, call(mine ? owner : me, "game/sm_vote", "room_id", roomId, "vote", "0").code());

        // The writer's sentence in the group asks the other one to judge it, naming the writer.
        if (mine) {
            type(room, "春天来了");
        } else {
            ImCloud.get().sendGroup(owner.id, roomId, "春天来了");
        }
        TestServer.await(() -> chatText(chat).contains(writer + " 完成了造句"));
        // The judge votes against: by a server call when the owner judges, else by the oppose
        // button on the newest chat row.
        if (mine) {
            call(owner, "game/sm_vote", "room_id", roomId, "vote", "0");
        } else {
            layout(chat.getRootView());
            chat.getChildAt(chat.getChildCount() - 1).findViewById(R.id.btn_oppose).performClick();
        }
        // A rejected sentence puts its writer to punishment.
        TestServer.await(() -> chatText(chat).contains("请" + writer + "接受惩罚"));
        // split gives one more piece than there are matches, so length - 1 counts the "完成了造句"
        // notices; exactly one means the sentence was announced once.
        assertEquals(1, chatText(chat).split("完成了造句").length - 1);
    }

    /** The owner starts a kick vote and votes for it; the app's user taps the card's button. */
    private static void kickVote(RecyclerView chat, Store.User owner, String roomId, Store.User player, int button) {
        // The row count is taken before the kick, so the wait below can see the vote card's row
        // arrive.
        int rows = chat.getAdapter().getItemCount();
        call(owner, "game/kick_player", "room_id", roomId, "player_id", player.id);
        TestServer.await(() -> chat.getAdapter().getItemCount() > rows);
        // The owner's support vote; the app's user then answers with the given button on the
        // newest row, the vote card.
        call(owner, "game/kick_vote", "room_id", roomId, "vote", "1");
        layout(chat.getRootView());
        chat.getChildAt(chat.getChildCount() - 1).findViewById(button).performClick();
    }

    @Test
    public void theOwnersQuitClosesTheRoomForTheMember() {
        Store.User owner = otherUser("房主");
        String roomId = createRoom(owner, "散场房", "1");
        Store.User me = login("成员");
        call(me, "game/join_room", "room_id", roomId, "password", "");
        Online2Activity room = open(roomId);
        TextView name = room.findViewById(R.id.tv_room_name);
        TestServer.await(() -> "散场房".equals(name.getText().toString()));

        call(owner, "game/quit_room", "room_id", roomId);
        // The server drops the room at once when its owner quits.
        assertNull(server.store().room(roomId));
        // The screen either finishes by itself or first shows the owner-left dialog; both paths
        // must end with the room finishing.
        TestServer.await(() -> room.isFinishing()
                || (shownView(R.id.tv_content) != null && ((TextView) shownView(R.id.tv_content)).getText().toString()
                .equals(room.getString(R.string.game_owner_exit_room_so_game_is_over))));
        if (!room.isFinishing()) {
            // Confirms only when the dialog came up.
            shownView(R.id.tv_confirm).performClick();
        }
        TestServer.await(room::isFinishing);
    }

    @Test
    public void theRoomMenuSharesAndReports() {
        Store.User me = login("房主");
        String roomId = createRoom(me, "分享房", "1");
        Store.User other = otherUser("玩家二");
        sit(other, roomId);
        Online2Activity room = open(roomId);
        RecyclerView seats = room.findViewById(R.id.recyclerView);
        TestServer.await(() -> seatNames(seats).contains("玩家二"));

        // iv_close opens the room's menu, which holds both the share and the report items.
        room.findViewById(R.id.iv_close).performClick();
        View share = awaitShown(R.id.tv_share_room);
        // The menu popup must slide into its place: the final frame of its show animation has no Y
        // offset.
        assertShowsInPlace(share);
        share.performClick();
        View wechat = awaitShown(R.id.td_share_by_wechat);
        assertShowsInPlace(wechat);
        wechat.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the WeChat option must close the share popup.
        assertNull(shownView(R.id.td_share_by_wechat));

        room.findViewById(R.id.iv_close).performClick();
        awaitShown(R.id.tv_report).performClick();
        RecyclerView reasons = awaitShown(R.id.recycler_view);
        // The reasons arrive after the list is shown, hence the wait for items.
        TestServer.await(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() > 0);
        layout(reasons.getRootView());
        reasons.getChildAt(0).performClick();
        shownView(R.id.tv_submit).performClick();
        // Submitting with the first reason must start ReportActivity.
        Intent report = nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    /** The show animation of the popup that has this view ends with the popup in place. */
    private static void assertShowsInPlace(View shown) {
        View v = shown;
        // Climbs the parents to the nearest view that carries an animation, the one the popup runs
        // on show.
        while (v.getAnimation() == null) {
            v = (View) v.getParent();
        }
        Animation a = v.getAnimation();
        // initialize gives the view and its parent a size of 100; with start time 0, asking for
        // the frame at time = duration gives the final frame.
        a.initialize(100, 100, 100, 100);
        a.setStartTime(0);
        Transformation t = new Transformation();
        a.getTransformation(a.getDuration(), t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        // MTRANS_Y of the final matrix is the vertical offset; being within 0.01 of 0 means the
        // popup ends where it is laid out.
        assertEquals(0f, values[Matrix.MTRANS_Y], 0.01f);
    }

    private static String lastToast() {
        // tv_toast belongs to the library's layout, hence com.example.fansonlib.R rather than this
        // module's R.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.example.fansonlib.R.id.tv_toast))
                .getText().toString();
    }

    /**
     * JUnit makes a new test instance per test method, so each test has its own list of screens.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the screen; it is destroyed after the test, which takes it off the bus. */
    private <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() takes the screen through create, start and resume.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            // Screens that the test already destroyed are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Runs what the destroys posted to the main looper before the next test begins.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Asks the server with an empty user_id; game_state is the round's stage, such as start,
     * punishment or plan in these tests.
     */
    private static String state(String roomId) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", "");
        p.addProperty("room_id", roomId);
        return server.call("game/room_info", p).data().getAsJsonObject().get("game_state").getAsString();
    }

    /** The texts of the room chat's rows. */
    private static String chatText(RecyclerView chat) {
        // Lays out from the root first, so the list has made row views for the text to be read
        // from.
        layout(chat.getRootView());
        StringBuilder text = new StringBuilder();
        collectText(chat, text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        // Depth-first over the children, so the rows' texts come out in view order, each followed
        // by '|'.
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The texts of the barrages on the screen. */
    private static String barrages(BarrageView view) {
        try {
            // mBarrages is private in BarrageView and is read by reflection.
            Field field = BarrageView.class.getDeclaredField("mBarrages");
            field.setAccessible(true);
            StringBuilder texts = new StringBuilder();
            for (Object b : new ArrayList<>((List<?>) field.get(view))) {
                texts.append(((Barrage) b).getText()).append('|');
            }
            return texts.toString();
        } catch (ReflectiveOperationException e) {
            // A missing field shows up as an assertion failure rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    private Intent nextStarted() {
        // Waits until the app has started an activity, then takes that intent off the queue.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private Online2Activity open(String roomId) {
        return open(roomId, true);
    }

    /** The room as it opens from a join (first entry) or again, from its small window. */
    private Online2Activity open(String roomId, boolean firstEntry) {
        Intent intent = new Intent(app, Online2Activity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("is_first_enter", firstEntry);
        Online2Activity room = start(Online2Activity.class, intent);
        // One pass of the main looper after start; callers still wait for the data from the
        // server.
        ShadowLooper.idleMainLooper();
        return room;
    }

    private static String seatNames(RecyclerView seats) {
        layout(seats.getRootView());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < seats.getChildCount(); i++) {
            // Each seat row holds a tv_player_name; the names are joined with ',', so contains
            // finds a name in any laid-out seat.
            TextView t = seats.getChildAt(i).findViewById(R.id.tv_player_name);
            names.append(t.getText()).append(',');
        }
        return names.toString();
    }

    /** The app's user takes a seat and opens the room, which shows the user seated. */
    private Online2Activity sitAndOpen(Store.User me, String roomId) {
        sit(me, roomId);
        Online2Activity room = open(roomId);
        // Waits until the user's own name shows in the seats.
        TestServer.await(() -> seatNames(room.findViewById(R.id.recyclerView)).contains(me.name));
        return room;
    }

    /** The room's chat list (made once the room's info comes). */
    private static RecyclerView chatOf(Activity room) {
        // Searching inside fl_chat_view matters, because the seat list on the room layout also has
        // the id recyclerView.
        return room.findViewById(R.id.fl_chat_view).findViewById(R.id.recyclerView);
    }

    /** The app's user types the text and sends it. */
    private static void type(Activity room, String text) {
        ((EditText) room.findViewById(R.id.et_input)).setText(text);
        room.findViewById(R.id.btn_send).performClick();
    }

    /** A new account signed in on the app; the room signs it in to IM as it opens. */
    private static Store.User login(String name) {
        // createUser makes the account in the server's store; saveUserId then makes it the app's
        // user for the app's requests.
        Store.User user = server.store().createUser();
        user.name = name;
        UserSession.saveUserId(user.id);
        // Logs any IM session out with callbacks that ignore the result, so the room signs in the
        // new user when it opens.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        return user;
    }

    private static Store.User otherUser(String name) {
        // A user made only in the server's store; it acts through call or ImCloud, never through
        // the app.
        Store.User user = server.store().createUser();
        user.name = name;
        return user;
    }

    /** The user enters the room and takes a seat. */
    private static void sit(Store.User user, String roomId) {
        // join_room enters the room and apply_join_game asks for a seat; neither reply is checked.
        call(user, "game/join_room", "room_id", roomId, "password", "");
        call(user, "game/apply_join_game", "room_id", roomId);
    }

    private static Reply call(Store.User user, String url, String... params) {
        // user_id is always set; params then alternate name and value, so ("room_id", roomId) adds
        // room_id.
        JsonObject p = new JsonObject();
        p.addProperty("user_id", user.id);
        for (int i = 0; i < params.length; i += 2) {
            p.addProperty(params[i], params[i + 1]);
        }
        return server.call(url, p);
    }

    private static String createRoom(Store.User owner, String name, String type) {
        // Fixed settings for every room: at most 6 players, apply_mike "0" and no password;
        // room_type_id is "1", "2" or "3" in these tests.
        Reply reply = call(owner, "game/create_room", "room_type_id", type, "name", name,
                "room_max", "6", "apply_mike", "0", "room_rule", "真心话大冒险，输了要接受惩罚", "password", "");
        // On any code other than 1, the server's message becomes the failure text.
        assertEquals(reply.message(), 1, reply.code());
        return reply.data().getAsJsonObject().get("room_id").getAsString();
    }

    private static String roomPlayers(String roomId) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", "");
        p.addProperty("room_id", roomId);
        // The whole data object as JSON text, so contains(id) finds an id anywhere in the room's
        // info.
        return server.call("game/room_info", p).data().toString();
    }
}
