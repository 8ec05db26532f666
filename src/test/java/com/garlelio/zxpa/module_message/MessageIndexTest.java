/*
 * Checks the messages tab of the main screen against data that arrives at run time: IM
 * conversations, the like and notice counters, and the links to the chat, likes, comments, notices
 * and search screens. Before every test a fresh pair of users is made and the session is set to
 * the first one. Screens opened through open are destroyed after each test, so none stays
 * subscribed on the bus. The second test sends a message from one user's chat screen, then
 * switches the session to the other user and checks that the conversation arrives unread.
 */
package com.garlelio.zxpa.module_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.garlelio.zxpa.MainActivity;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.chat.view.ChatActivity;
import com.garlelio.zxpa.comment.my_comment_reply.MyCommentReplyActivity;
import com.garlelio.zxpa.common_server.bean.PositionBean;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.like.list.LikeListActivity;
import com.garlelio.zxpa.search_user.SearchUserActivity;
import com.garlelio.zxpa.system_notice.SystemNoticeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.tencent.imsdk.ImCloud;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MessageIndexTest {
    private static BackendServer server;
    private Application app;
    private Store.User me;
    private Store.User friend;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /**
     * Controllers opened during the current test, in order, so close can destroy each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens, so that the bus keeps none of their tabs. */
    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
    }

    private <T extends android.app.Activity> ActivityController<T> open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup();
    }

    @Before
    public void loggedIn() {
        app = TestServer.routeFromThisApp();
        me = server.store().createUser();
        friend = server.store().createUser();
        UserSession.saveUserId(me.id);
        // Sends 1002 after saving the id. The second test repeats this pair to switch the session
        // to the friend.
        MyRxbus2.getInstance().send(1002);
    }

    @Test
    public void theTabShowsWhatArrivesAndOpensTheChatsAndNotices() {
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class)).get();
        ((BottomNavigationView) main.findViewById(com.garlelio.zxpa.R.id.bottomNavigation)).setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        ConversationLayout chats = main.findViewById(R.id.conversation_list);
        TextView likes = main.findViewById(R.id.tv_like_num);
        TextView notices = main.findViewById(R.id.tv_system_num);
        assertTrue(chats.getConversations().isEmpty());
        assertEquals(View.GONE, likes.getVisibility());
        // The like counter is filled by an asynchronous load, so its text of 0 is awaited rather
        // than asserted.
        TestServer.await(() -> "0".contentEquals(likes.getText()));

        // The friend renames themself, sends a message and likes my post; the server sends a notice.
        Map<String, Object> name = new HashMap<>();
        name.put("user_id", friend.id);
        name.put("key", "nickname");
        name.put("value", "阿青");
        // The rename goes through the HTTP API, so the server updates friend.name, which the
        // following await polls.
        HttpManager.getInstance().post("user/edit_info", name, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
            }
        });
        TestServer.await(() -> "阿青".equals(friend.name));
        // Sent from the friend to me, so it should show as a conversation keyed by the friend's id
        // and titled with the new name.
        ImCloud.get().sendC2C(friend.id, me.id, "你好");
        Store.Post post = server.store().createPost(me.id, "今天天气不错");
        Map<String, Object> like = new HashMap<>();
        like.put("user_id", friend.id);
        like.put("id", post.id);
        // type dynamic targets a post, and post.id is the post created just above for me.
        like.put("type", "dynamic");
        HttpManager.getInstance().post("dynamic/like", like, new HttpCallback<PositionBean>() {
            @Override
            public void onSuccess(PositionBean bean) {
            }
        });
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "社区公告");
        notice.addProperty("content", "请遵守自律公约。");
        server.store().addNotice(me.id, notice);

        // The chat, the like and the notice arrive independently, so the wait covers all three
        // before anything is asserted.
        TestServer.await(() -> !chats.getConversations().isEmpty()
                && "1".contentEquals(likes.getText()) && "1".contentEquals(notices.getText()));
        ConversationInfo chat = chats.getConversations().get(0);
        assertEquals(friend.id, chat.getId());
        assertEquals("阿青", chat.getTitle());
        assertEquals(1, chat.getUnRead());
        assertEquals("你好", chat.getLastMessage());
        // No comment was made, so the comment counter stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_comment_num).getVisibility());

        chats.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes the intent off the queue, so each loop pass below sees only
        // the intent its own click started.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        // The chat intent carries a serializable ChatInfo under chat_info, already named with the
        // friend's new nickname.
        assertEquals("阿青", ((ChatInfo) opened.getSerializableExtra("chat_info")).getChatName());

        // The likes, comments, notices and search each open their screen.
        Class<?>[] screens = {LikeListActivity.class, MyCommentReplyActivity.class, SystemNoticeActivity.class,
                SearchUserActivity.class};
        int[] views = {R.id.rl_like, R.id.rl_comment, R.id.rl_system, R.id.iv_search};
        // views and screens are parallel arrays: the view at index i must open the screen at the
        // same index. For example, index 2 clicks rl_system and expects SystemNoticeActivity.
        for (int i = 0; i < views.length; i++) {
            main.findViewById(views[i]).performClick();
            opened = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void aMessageSentInAChatIsUnreadForTheOtherUserWhenTheyLogIn() {
        // ChatActivity takes its peer from this ChatInfo, and only the id is set, so the message
        // is addressed to the friend.
        ChatInfo info = new ChatInfo();
        info.setId(friend.id);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("chat_info", info)).setup().get();
        com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout layout = chat.findViewById(com.garlelio.zxpa.tencent_im.R.id.layout_chat);
        layout.getInputLayout().getInputText().setText("周末有空吗");
        layout.getInputLayout().getSendButton().performClick();
        // Runs the work the send click posted before the session changes below.
        ShadowLooper.idleMainLooper();

        // The friend logs in on this device and opens the messages tab.
        UserSession.saveUserId(friend.id);
        MyRxbus2.getInstance().send(1002);
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class)).get();
        ((BottomNavigationView) main.findViewById(com.garlelio.zxpa.R.id.bottomNavigation)).setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        // For the friend, the conversation is keyed by the sender's id, and the one message counts
        // as unread.
        List<ConversationInfo> chats = ((ConversationLayout) main.findViewById(R.id.conversation_list)).getConversations();
        assertEquals(1, chats.size());
        assertEquals(me.id, chats.get(0).getId());
        assertEquals("周末有空吗", chats.get(0).getLastMessage());
        assertEquals(1, chats.get(0).getUnRead());
    }
}
