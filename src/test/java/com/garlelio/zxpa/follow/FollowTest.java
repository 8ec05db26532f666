/*
 * Walks from the main screen's last bottom tab to the follow lists and checks their three pages
 * against follows seeded in the store. The server starts once for the class, and Screens.closeAll
 * tears down the opened screens after each test. The page helper polls, idling the looper each
 * time, until the pager's fragment at an index has a view, and then returns its list. With the
 * seeded follows, the following page holds idol and friend, the fans page holds fan and friend,
 * and the friends page holds only friend, the one mutual follow.
 */
package com.garlelio.zxpa.follow;

import static com.garlelio.zxpa.module_dynamic.Screens.row;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garlelio.zxpa.MainActivity;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.common_server.bean.MyFollowBean;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.index.PersonIndexFragment;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_dynamic.Screens;
import com.garlelio.zxpa.module_person.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @After
    public void close() {
        // Closes every screen opened through Screens, so nothing carries over into the next test.
        Screens.closeAll();
    }

    @Test
    public void theProfilesFollowListsShowWhomIFollowMyFansAndFriends() {
        // Routed before MainActivity opens, so the activity started by the follow click is
        // recorded.
        TestServer.routeFromThisApp();
        Store.User me = server.store().createUser();
        Store.User idol = server.store().createUser();
        idol.name = "歌手";
        Store.User fan = server.store().createUser();
        fan.name = "粉丝";
        Store.User friend = server.store().createUser();
        friend.name = "老同学";
        server.store().follow(me.id, idol.id);
        server.store().follow(fan.id, me.id);
        server.store().follow(me.id, friend.id);
        // The follows of me and friend go both ways, which makes friend the only entry on the
        // friends page.
        server.store().follow(friend.id, me.id);
        UserSession.saveUserId(me.id);

        MainActivity main = Screens.open(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(com.garlelio.zxpa.R.id.bottomNavigation);
        // Picks the last menu item, which leads to PersonIndexFragment.
        nav.setSelectedItemId(nav.getMenu().getItem(nav.getMenu().size() - 1).getItemId());
        Screens.idle();
        Screens.fragment(main, PersonIndexFragment.class).getView().findViewById(R.id.v_follow).performClick();
        MyFollowActivity lists = Screens.follow(main, MyFollowActivity.class);
        ViewPager pages = lists.findViewById(R.id.view_pager);

        RefreshRecyclerView<MyFollowBean.DataBean.ListBean, ?> following = page(pages, 0);
        TestServer.await(() -> following.getList().size() == 2);
        // The friend comes first in the following list, so row 1 below is the singer.
        assertEquals("老同学", following.getList().get(0).getName());
        // Unfollowing the singer: the button turns to follow.
        TextView button = row(following.getRecyclerView(), 1).findViewById(R.id.tv_follow);
        // The singer is followed, so the button first reads as cancel follow.
        assertEquals(lists.getString(R.string.person_cancel_follow), button.getText().toString());
        button.performClick();
        // The label changes only after the server replies, so the test waits for the follow text
        // instead of checking at once.
        TestServer.await(() -> lists.getString(R.string.person_follow).contentEquals(button.getText()));

        pages.setCurrentItem(1);
        RefreshRecyclerView<MyFollowBean.DataBean.ListBean, ?> fans = page(pages, 1);
        // Fans are users who follow me: fan and friend.
        TestServer.await(() -> fans.getList().size() == 2);
        pages.setCurrentItem(2);
        RefreshRecyclerView<MyFollowBean.DataBean.ListBean, ?> friends = page(pages, 2);
        // Friends are the mutual follows only, so the single entry must be friend's id.
        TestServer.await(() -> friends.getList().size() == 1);
        assertEquals(friend.id, friends.getList().get(0).getId());
    }

    private static <T> RefreshRecyclerView<T, ?> page(ViewPager pages, int index) {
        FollowPagerAdapter adapter = (FollowPagerAdapter) pages.getAdapter();
        // The pager creates fragment views on the main looper, so each poll idles it before
        // checking that the page's view exists.
        TestServer.await(() -> {
            Screens.idle();
            return adapter.getItem(index).getView() != null;
        });
        return adapter.getItem(index).getView().findViewById(R.id.refresh_recycler_view);
    }
}
