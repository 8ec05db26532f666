/*
 * Checks that server pushes reach the app through the IM dispatcher. A follow posts tag 1201 with
 * an unread count, and a ban stores the prohibition in the key-value store and blocks opening a
 * chat. A chat message posts tag 1202. The second test logs out of IM twice, then checks that
 * nothing arrives until 1002 is sent again, after which the earlier message does. The Events
 * receiver is registered before each test and unregistered after it, and the stored prohibition
 * flag is reset so a ban does not carry into the next test.
 */
package com.garlelio.zxpa.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.bean.FollowMessageBean;
import com.garlelio.zxpa.common_server.bean.FollowBean;
import com.garlelio.zxpa.common_ui.dialog.prohibition.ProhibitionTipManager;
import com.garlelio.zxpa.im.ImLogoutHelper;
import com.garlelio.zxpa.im.LogoutCallback;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.user_info.UserInfoActivity;
import com.tencent.imsdk.ImCloud;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ImPushTest {
    private static BackendServer server;
    private Store.User me;
    private Store.User friend;
    /**
     * Holds a FollowMessageBean for each follow event and the Integer 1202 for each chat event, in
     * arrival order.
     */
    private final List<Object> events = new ArrayList<>();

    /** Receives what the dispatcher posts on the bus. */
    public class Events {
        @Subscribe(eventTag = 1201)
        void follow(FollowMessageBean bean) {
            events.add(bean);
        }

        @Subscribe(eventTag = 1202)
        void chat() {
            events.add(1202);
        }
    }

    /**
     * One instance, so the same object that is registered is the one unregistered.
     */
    private final Events receiver = new Events();

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void loggedIn() {
        me = server.store().createUser();
        friend = server.store().createUser();
        UserSession.saveUserId(me.id);
        MyRxbus2.getInstance().send(1002);
        MyRxbus2.getInstance().register(receiver);
    }

    @After
    public void unregister() {
        MyRxbus2.getInstance().unRegister(receiver);
        // Resets the prohibition flag that the first test's ban push sets, so later tests start
        // unbanned.
        KvStoreManager.getInstance().putInt("prohibition", 0);
    }

    @Test
    public void aFollowABanThatBlocksTheChatAndAChatMessageReachTheAppThroughTheDispatcher() {
        // The friend follows me from their device.
        Map<String, Object> follow = new HashMap<>();
        follow.put("user_id", friend.id);
        follow.put("other_user_id", me.id);
        follow.put("type", "follow");
        // The follow goes through the HTTP API as the friend, so the server pushes the follow
        // notice to me.
        HttpManager.getInstance().post("user/follow", follow, new HttpCallback<FollowBean>() {
            @Override
            public void onSuccess(FollowBean bean) {
            }
        });
        TestServer.await(() -> !events.isEmpty());
        // One follow gives an unread count of 1, which is also stored under ufn followed by my id.
        assertEquals(1, ((FollowMessageBean) events.get(0)).getData().getUnread_num());
        assertEquals(1, KvStoreManager.getInstance().getInt("ufn" + me.id, 0));

        server.store().prohibit(me.id, 1, "发布广告");
        // The ban arrives as a push and is stored asynchronously, so the flag and then the stored
        // reason are checked after the wait.
        TestServer.await(() -> KvStoreManager.getInstance().getInt("prohibition", 0) == 1);
        assertEquals("发布广告", KvStoreManager.getInstance().getString("prohibition_reason"));

        // The ban blocks the chat with a mutual follower: the friend's page shows the ban notice.
        server.store().follow(me.id, friend.id);
        friend.name = "阿青";
        Application app = TestServer.routeFromThisApp();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(app, UserInfoActivity.class).putExtra("user_id", friend.id)).setup().get();
        View page = profile.findViewById(R.id.fl_main);
        // Waiting for the name shows the profile has loaded before the chat button is pressed.
        TestServer.await(() -> "阿青".contentEquals(((TextView) page.findViewById(R.id.tv_name)).getText()));
        page.findViewById(R.id.ll_chat).performClick();
        ShadowLooper.idleMainLooper();
        // No activity was started, and the ban notice for the stored reason is added instead.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(ProhibitionTipManager.getInstance().withMessage("发布广告").isAdded());

        ImCloud.get().sendC2C(friend.id, me.id, "你好");
        // The chat message comes through the dispatcher as tag 1202.
        TestServer.await(() -> events.contains(1202));
    }

    @Test
    public void afterTheImLogoutNothingArrivesUntilTheNextLogin() {
        List<String> results = new ArrayList<>();
        LogoutCallback callback = new LogoutCallback() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onFailure(String msg) {
                results.add("failed");
            }
        };
        ImLogoutHelper.logout(callback);
        // The first logout succeeds. The second finds no IM user logged in and reports failure,
        // and the login user then reads as the empty string.
        ImLogoutHelper.logout(callback);
        assertEquals("ok", results.get(0));
        assertEquals("failed", results.get(1));
        assertEquals("", TIMManager.getInstance().getLoginUser());

        // Sent while logged out of IM, so idling the looper delivers nothing to the receiver.
        ImCloud.get().sendC2C(friend.id, me.id, "在吗");
        ShadowLooper.idleMainLooper();
        assertTrue(events.isEmpty());

        // Sending 1002 again, as loggedIn does, brings the message sent above through as 1202.
        MyRxbus2.getInstance().send(1002);
        ShadowLooper.idleMainLooper();
        assertEquals(1202, events.get(0));
    }
}
