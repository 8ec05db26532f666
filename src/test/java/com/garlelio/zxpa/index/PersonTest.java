package com.garlelio.zxpa.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlelio.zxpa.MainActivity;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_person.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import backend.Store;

/**
 * The person tab and the screens it opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {
    private static BackendServer server;
    private Application app;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void routes() {
        app = TestServer.routeFromThisApp();
    }

    @Test
    public void theOwnProfileShowsTheUserAndCounts() {
        Store.User me = loggedIn("小林");
        Store.User fan = server.store().createUser();
        server.store().follow(fan.id, me.id);
        server.store().changeBeans(me, 30, "签到");

        View tab = openPersonTab();
        TestServer.await(() -> "小林".contentEquals(text(tab, R.id.tv_name)));
        assertEquals("1", text(tab, R.id.tv_fans_num));
        assertEquals("30", text(tab, R.id.tv_bean_num));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_setting).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_follow).getVisibility());
    }

    private Store.User loggedIn(String name) {
        Store.User me = server.store().createUser();
        me.name = name;
        UserSession.clearLogin();
        UserSession.saveUserId(me.id);
        return me;
    }

    /** Opens the main screen and selects its last tab, the person tab; returns that tab's view. */
    private View openPersonTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(com.garlelio.zxpa.R.id.bottomNavigation);
        int last = nav.getMenu().size() - 1;
        nav.setSelectedItemId(nav.getMenu().getItem(last).getItemId());
        ShadowLooper.idleMainLooper();
        return main.findViewById(R.id.app_bar_layout).getRootView();
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }
}
