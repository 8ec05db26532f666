package com.garlelio.zxpa.module_dynamic;

import static com.garlelio.zxpa.module_dynamic.Screens.follow;
import static com.garlelio.zxpa.module_dynamic.Screens.fragment;
import static com.garlelio.zxpa.module_dynamic.Screens.idle;
import static com.garlelio.zxpa.module_dynamic.Screens.row;
import static com.garlelio.zxpa.module_dynamic.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.MainActivity;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.common_server.bean.DynamicListBean;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_dynamic.sign_in.SignInInfoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class DynamicTest {
    private static BackendServer server;
    private Store.User me;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void login() {
        TestServer.routeFromThisApp();
        me = server.store().createUser();
        me.name = "小明";
        UserSession.saveUserId(me.id);
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    private static MainActivity mainScreen() {
        return Screens.open(MainActivity.class, null);
    }

    /** The post list shown (the newest tab's first category when the app opens). */
    @SuppressWarnings("unchecked")
    private static RefreshRecyclerView<DynamicListBean.DataBean.DynamicBean, ?> shownList(MainActivity main) {
        TestServer.await(() -> Screens.shown(main.getWindow().getDecorView(), RefreshRecyclerView.class) != null);
        return Screens.shown(main.getWindow().getDecorView(), RefreshRecyclerView.class);
    }

    @Test
    public void theTabSignsInOnceADayForTheDaysReward() {
        MainActivity main = mainScreen();
        View reminder = main.findViewById(R.id.iv_cat_sign);
        TestServer.await(() -> reminder.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.iv_sign_in).performClick();
        TestServer.await(() -> fragment(main, SignInInfoDialog.class) != null);
        SignInInfoDialog dialog = fragment(main, SignInInfoDialog.class);
        RecyclerView days = dialog.getView().findViewById(R.id.recycler_view);
        idle();
        assertEquals(7, days.getAdapter().getItemCount());
        // The second day can't be taken first; the first can.
        row(days, 1).performClick();
        row(days, 0).performClick();
        TestServer.await(() -> me.beans == 10 && reminder.getVisibility() == View.GONE);
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void theNewestTabListsPostsAndALikeCountsBothWays() {
        Store.User other = server.store().createUser();
        Store.Post post = server.store().createPost(other.id, "今天天气不错");

        MainActivity main = mainScreen();
        RefreshRecyclerView<DynamicListBean.DataBean.DynamicBean, ?> list = shownList(main);
        TestServer.await(() -> !list.getList().isEmpty());
        assertEquals(post.content, list.getList().get(0).getContent());
        TextView like = row(list.getRecyclerView(), 0).findViewById(R.id.tv_like);
        assertEquals("0", like.getText().toString());

        like.performClick();
        TestServer.await(() -> post.likes.contains(me.id) && like.isEnabled());
        assertEquals("1", like.getText().toString());
        like.performClick();
        TestServer.await(() -> post.likes.isEmpty() && like.isEnabled());
        assertEquals("0", like.getText().toString());
    }
}
