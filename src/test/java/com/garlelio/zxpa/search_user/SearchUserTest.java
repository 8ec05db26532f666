/*
 * Robolectric tests that drive the user-search screen against a test backend. Each test seeds
 * users in the shared server's store, saves the searching user's id, types a keyword, taps search
 * and waits until the reply fills the result list. The tests then check three things: following
 * and unfollowing from a result row, a search reply that lands after the activity is recreated,
 * and a follow reply that lands while its row is scrolled off screen.
 */
package com.garlelio.zxpa.search_user;

import static com.garlelio.zxpa.module_dynamic.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.common_server.bean.SearchUserBean;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_dynamic.Screens;
import com.garlelio.zxpa.module_message.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SearchUserTest {
    /**
     * Started once for the whole class, so every test adds fresh users to the same store instead
     * of getting a new server.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @After
    public void close() {
        // Closes the screens each test opened, so the next test does not inherit their activities.
        Screens.closeAll();
    }

    @Test
    public void usersFoundByNicknameCanBeFollowedAndUnfollowed() {
        TestServer.routeFromThisApp();
        Store.User me = server.store().createUser();
        Store.User found = server.store().createUser();
        found.name = "爱跑步的阿杰";
        // This name lacks the keyword, so the search must return exactly the one match asserted
        // below.
        server.store().createUser().name = "阿花";
        UserSession.saveUserId(me.id);

        SearchUserActivity search = Screens.open(SearchUserActivity.class, null);
        Screens.type(search.getWindow().getDecorView(), R.id.et_search, "跑步");
        search.findViewById(R.id.iv_search).performClick();
        RefreshRecyclerView<SearchUserBean.DataBean.ListBean, ?> list = search.findViewById(R.id.refresh_recycler_view);
        TestServer.await(() -> list.getList().size() == 1);
        assertEquals(found.id, list.getList().get(0).getId());

        TextView follow = row(list.getRecyclerView(), 0).findViewById(R.id.tv_follow);
        // Before any click the row offers following.
        assertEquals(search.getString(R.string.message_follow), follow.getText().toString());
        follow.performClick();
        // The click's reply flips the label to cancel-follow, and the row's bean state becomes
        // "follow".
        TestServer.await(() -> search.getString(R.string.message_cancel_follow).contentEquals(follow.getText()));
        assertEquals("follow", list.getList().get(0).getState());
        // A second click unfollows, which turns the label back.
        follow.performClick();
        TestServer.await(() -> search.getString(R.string.message_follow).contentEquals(follow.getText()));
    }

    @Test
    public void aSearchRunningWhileTheScreenIsRecreatedShowsItsUsersOnTheNewScreen() {
        TestServer.routeFromThisApp();
        Store.User me = server.store().createUser();
        Store.User found = server.store().createUser();
        found.name = "爱游泳的小林";
        UserSession.saveUserId(me.id);

        // A controller is used instead of open so that the test can recreate the activity.
        ActivityController<SearchUserActivity> screen = Screens.controller(SearchUserActivity.class, null);
        Screens.type(screen.get().getWindow().getDecorView(), R.id.et_search, "游泳");
        screen.get().findViewById(R.id.iv_search).performClick();
        // Rotated before the reply is delivered: it waits in the paused main looper, which
        // recreate() runs only once the new screen is up.
        screen.recreate();
        // Looked up through screen.get() after recreate, so this is the new activity's list and
        // not the destroyed one.
        RefreshRecyclerView<SearchUserBean.DataBean.ListBean, ?> list = screen.get().findViewById(R.id.refresh_recycler_view);
        TestServer.await(() -> list.getList().size() == 1);
        assertEquals(found.id, list.getList().get(0).getId());
    }

    @Test
    public void aUserFollowedWhileTheirRowIsScrolledAwayShowsCancelFollowOnScrollingBack() {
        TestServer.routeFromThisApp();
        Store.User me = server.store().createUser();
        // Ten matching users make the list long enough that scrolling by twice its height moves
        // row 0 out of view.
        for (int i = 0; i < 10; i++) {
            server.store().createUser().name = "跑友" + i;
        }
        UserSession.saveUserId(me.id);

        SearchUserActivity search = Screens.open(SearchUserActivity.class, null);
        Screens.type(search.getWindow().getDecorView(), R.id.et_search, "跑友");
        search.findViewById(R.id.iv_search).performClick();
        RefreshRecyclerView<SearchUserBean.DataBean.ListBean, ?> list = search.findViewById(R.id.refresh_recycler_view);
        TestServer.await(() -> list.getList().size() == 10);
        RecyclerView rows = list.getRecyclerView();

        row(rows, 0).findViewById(R.id.tv_follow).performClick();
        // The row scrolls away before the follow's reply is handled (it ends the loading cover).
        rows.scrollBy(0, rows.getHeight() * 2);
        // Confirms that position 0 has no bound view holder when the follow reply arrives.
        assertNull(rows.findViewHolderForAdapterPosition(0));
        ViewGroup content = search.findViewById(android.R.id.content);
        // Waits until the content view holds only one child again, which marks the follow reply as
        // handled.
        TestServer.await(() -> content.getChildCount() == 1);

        // Row 0 is bound again after scrolling back, so its label must come from the updated list
        // data.
        TextView follow = row(rows, 0).findViewById(R.id.tv_follow);
        assertEquals(search.getString(R.string.message_cancel_follow), follow.getText().toString());
    }
}
