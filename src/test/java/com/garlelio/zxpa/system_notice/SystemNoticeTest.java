/*
 * Checks the system-notice screen against the shared test server. Each test adds users and notices
 * to the server's store and saves one user id in UserSession. It then builds SystemNoticeActivity
 * and waits until the refresh list holds the expected rows. Finally it drains the main looper so
 * the bound row views can be read. The server starts once for the class, so each test creates its
 * own users to keep their notices apart. addRuleNotice builds a notice as raw JSON with a single
 * link entry and stores it for a user.
 */
package com.garlelio.zxpa.system_notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import android.widget.TextView;

import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.common_server.bean.SystemNoticeBean;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_login.web.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garlelio.zxpa.module_message.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SystemNoticeTest {
    /**
     * Started once in startServer and shared by every test, so data from earlier tests stays in
     * its store.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Test
    public void theNoticeScreenListsTheUsersOwnNotices() {
        Store.User user = server.store().createUser();
        // A second user with a notice of their own; only user is saved to the session, so a screen
        // that also showed other's notice would fail the size check of 1.
        Store.User other = server.store().createUser();
        server.store().prohibit(user.id, 1, "发布广告");
        server.store().prohibit(other.id, 2, "人身攻击");
        UserSession.saveUserId(user.id);

        SystemNoticeActivity screen = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        RefreshRecyclerView<SystemNoticeBean.DataBean.ListBean, ?> list = screen.findViewById(R.id.refresh_recycler_view);
        // The list fills from the server off the main thread, so await polls for it;
        // idleMainLooper then runs the posted binding so tv_content matches the list entry.
        TestServer.await(() -> !list.getList().isEmpty());
        ShadowLooper.idleMainLooper();

        List<SystemNoticeBean.DataBean.ListBean> notices = list.getList();
        assertEquals(1, notices.size());
        // The reason given to prohibit for this user must appear in the notice content.
        assertTrue(notices.get(0).getContent().contains("发布广告"));
        // findViewById on the activity returns the first tv_content in the hierarchy, which with
        // one notice is that notice's row.
        TextView content = screen.findViewById(R.id.tv_content);
        assertEquals(notices.get(0).getContent(), content.getText().toString());
    }

    @Test
    public void anEarlierNoticeKeepsItsOwnLinks() {
        Store.User user = server.store().createUser();
        server.store().prohibit(user.id, 1, "发布广告");
        addRuleNotice(user.id, "请遵守自律公约。");
        UserSession.saveUserId(user.id);

        SystemNoticeActivity screen = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        RefreshRecyclerView<SystemNoticeBean.DataBean.ListBean, ?> list = screen.findViewById(R.id.refresh_recycler_view);
        // Two notices: the ban added by prohibit and the rule notice added after it.
        TestServer.await(() -> list.getList().size() == 2);
        ShadowLooper.idleMainLooper();

        // The newest notice is bound first; the ban notice bound after it must not take its links.
        TextView first = list.getRecyclerView().getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_content);
        // The cast holds only if the row's text was set as spanned text carrying its links.
        Spanned text = (Spanned) first.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one link, the rule notice's own, even though the ban notice is bound after it.
        assertEquals(1, spans.length);
        // Done before the click so that the link's start of WebViewActivity is recorded on the
        // application and can be read back from its shadow.
        TestServer.routeFromThisApp();
        spans[0].onClick(first);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The self_discipline link type from addRuleNotice opens a page whose link extra ends in
        // app/autonomy.
        assertTrue(opened.getStringExtra("link").endsWith("app/autonomy"));
    }

    @Test
    public void aNoticeWhoseLinkTextIsNotInItsContentShowsItsContent() {
        Store.User user = server.store().createUser();
        // The content does not contain the link text 自律公约, so no span can be placed; the row must
        // still show the content unchanged.
        addRuleNotice(user.id, "请文明发言。");
        UserSession.saveUserId(user.id);

        SystemNoticeActivity screen = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        RefreshRecyclerView<SystemNoticeBean.DataBean.ListBean, ?> list = screen.findViewById(R.id.refresh_recycler_view);
        TestServer.await(() -> list.getList().size() == 1);
        ShadowLooper.idleMainLooper();

        TextView content = screen.findViewById(R.id.tv_content);
        assertEquals("请文明发言。", content.getText().toString());
    }

    /** A community notice with the content given and one link, 自律公约 (the self-discipline page). */
    private static void addRuleNotice(String userId, String content) {
        JsonObject rule = new JsonObject();
        rule.addProperty("title", "社区公告");
        rule.addProperty("content", content);
        JsonObject link = new JsonObject();
        link.addProperty("content", "自律公约");
        link.addProperty("type", "self_discipline");
        JsonArray links = new JsonArray();
        links.add(link);
        rule.add("blue_content", links);
        server.store().addNotice(userId, rule);
    }
}
