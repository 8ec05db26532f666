/*
 * Drives the person tab of MainActivity, UserInfoActivity and BeanListActivity under Robolectric
 * against one backend server started for the whole class. Each test seeds users, follows, bean
 * changes or VIP grants through server.store() and logs a fresh user in through UserSession. It
 * then opens a screen, waits for the loaded name before asserting on the other views, and builds
 * any started activity by hand from its intent. The prohibition flag in KvStoreManager is shared
 * state, so it is reset before every test. The helpers at the end find the person fragment,
 * started intents, toasts and shown dialog fragments.
 */
package com.garlelio.zxpa.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.MainActivity;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.bean_list.BeanListActivity;
import com.garlelio.zxpa.common_server.bean.BeanDetailsBean;
import com.garlelio.zxpa.common_ui.dialog.prohibition.ProhibitionTipDialog;
import com.garlelio.zxpa.common_ui.dialog.prohibition.ProhibitionTipManager;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.user_info.UserInfoActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.PictureSelector;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * The person tab and the profiles it shows, against the backend stand-in: the own profile, another
 * user's profile with follow and chat, the VIP cover and the bean records.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {
    /**
     * Shared by all tests of the class; each test creates its own users rather than reusing ones
     * from earlier tests.
     */
    private static BackendServer server;
    /**
     * Set again before each test; used to build intents and to read the queue of started
     * activities through shadowOf(app).
     */
    private Application app;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void routes() {
        app = TestServer.routeFromThisApp();
        // The ban test sets this flag to 1 and clears it only at its end, so resetting it here
        // keeps a failure midway from leaving the next test banned.
        KvStoreManager.getInstance().putInt("prohibition", 0);
    }

    @Test
    public void theOwnProfileShowsTheUserAndOpensTheBeanRecords() {
        Store.User me = loggedIn("小林");
        Store.User fan = server.store().createUser();
        // The other user follows me, which gives the fans count of 1 checked on the tab.
        server.store().follow(fan.id, me.id);
        // The asserts take the new user's balance as 0: +30 and then −10 leaves 20, which both the
        // tab's bean count and the newest record's running balance expect.
        server.store().changeBeans(me, 30, "签到");
        server.store().changeBeans(me, -10, "兑换");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openPersonTab(main);
        // The name is awaited first so the profile has loaded before the counts are read.
        TestServer.await(() -> "小林".contentEquals(text(tab, R.id.tv_name)));
        assertEquals("1", text(tab, R.id.tv_fans_num));
        assertEquals("20", text(tab, R.id.tv_bean_num));
        // On the own profile the settings button shows and the follow row is hidden; the
        // other-profile test expects ll_follow visible.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_setting).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_follow).getVisibility());

        // Robolectric does not launch started activities, so the intent is taken from the app's
        // queue and BeanListActivity is built from it.
        tab.findViewById(R.id.tv_bean_num).performClick();
        Intent started = nextStarted();
        assertEquals(BeanListActivity.class.getName(), started.getComponent().getClassName());
        BeanListActivity records = Robolectric.buildActivity(BeanListActivity.class, started).setup().get();
        RefreshRecyclerView<BeanDetailsBean.DataBean.ListBean, ?> list = records.findViewById(R.id.refresh_recycler_view);
        TestServer.await(() -> list.getList().size() == 2);
        // Records come newest first: the −10 change leads, and its balance after the change is 20.
        assertEquals("-10", list.getList().get(0).getNum());
        assertEquals("20", list.getList().get(0).getCurr_num());
    }

    @Test
    public void anotherProfileFollowsAndChatsOnlyWhenMutualAndNotBanned() {
        Store.User me = loggedIn("我");
        Store.User other = server.store().createUser();
        other.name = "阿青";
        // Only the other user follows me, so the follow is one-way and the button still reads
        // follow.
        server.store().follow(other.id, me.id);

        Intent open = new Intent(app, UserInfoActivity.class).putExtra("user_id", other.id);
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        View page = screen.findViewById(R.id.fl_main);
        TestServer.await(() -> "阿青".contentEquals(text(page, R.id.tv_name)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_follow).getVisibility());
        assertEquals(screen.getString(R.string.follow), text(page, R.id.td_follow).toString());

        // Not mutual yet: no chat.
        page.findViewById(R.id.ll_chat).performClick();
        // peekNextStartedActivity leaves the queue as it is; a refused chat must leave it empty
        // and toast that both must follow each other.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals(screen.getString(R.string.person_both_follow_can_chat), lastToast());

        // My follow back makes the follow mutual, and the button text switches to cancel-follow.
        page.findViewById(R.id.ll_follow).performClick();
        TestServer.await(() -> screen.getString(R.string.cancel_follow).contentEquals(text(page, R.id.td_follow)));

        // A banned user can't chat even with a mutual follow.
        KvStoreManager.getInstance().putInt("prohibition", 1);
        // Only the local prohibition flag is set here, and that alone must make the screen refuse
        // the chat.
        page.findViewById(R.id.ll_chat).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).peekNextStartedActivity());
        // The manager's dialog instance is fetched to check that the ban tip was added; it is
        // dismissed and the looper drained before the flag is cleared.
        ProhibitionTipDialog banned = ProhibitionTipManager.getInstance().withMessage("");
        assertTrue(banned.isAdded());
        banned.dismiss();
        ShadowLooper.idleMainLooper();
        KvStoreManager.getInstance().putInt("prohibition", 0);

        page.findViewById(R.id.ll_chat).performClick();
        // With a mutual follow and no ban, the chat screen starts with a serializable chat_info
        // extra; it is matched only by the end of its class name.
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertTrue(chat.getComponent().getClassName().endsWith("ChatActivity"));
        assertNotNull(chat.getSerializableExtra("chat_info"));

        // Leaving reports the follow change to the caller: result code 10001 with follow_state
        // each_follow, because the follow is now mutual.
        screen.onBackPressed();
        assertEquals(10001, shadowOf(screen).getResultCode());
        assertEquals("each_follow", shadowOf(screen).getResultIntent().getStringExtra("follow_state"));
    }

    @Test
    public void onlyAVipChangesTheCover() throws Exception {
        Store.User me = loggedIn("封面");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openPersonTab(main);
        TestServer.await(() -> "封面".contentEquals(text(tab, R.id.tv_name)));
        // A non-VIP still sees the VIP entry, the mall and the diamonds.
        for (int id : new int[]{R.id.tv_vip, R.id.tv_shopping_mall, R.id.tv_diamond_num}) {
            assertEquals(View.VISIBLE, tab.findViewById(id).getVisibility());
        }
        tab.findViewById(R.id.iv_cover).performClick();
        ShadowLooper.idleMainLooper();
        // For a non-VIP, tapping the cover shows a popup with the open-VIP button instead of the
        // picture dialog, and the stored cover URL stays unset.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.btn_open));
        assertNull(dialog(main, "AvatarSelectDialog"));
        assertEquals("", me.coverUrl);
        popup.dismiss();

        // A new MainActivity is built so that the tab reads the user again after VIP is granted.
        server.store().grantVip(me.id, 30);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View vipTab = openPersonTab(main);
        TestServer.await(() -> "封面".contentEquals(text(vipTab, R.id.tv_name)));
        ShadowLooper.idleMainLooper();
        vipTab.findViewById(R.id.iv_cover).performClick();
        ShadowLooper.idleMainLooper();
        // Queues a 460×400 picture for PictureSelector to return, before the dialog entry that
        // opens the picker is tapped.
        PictureSelector.offerPictures(picture("cover.png", 460, 400));
        dialog(main, "AvatarSelectDialog").getView().findViewById(R.id.ll).performClick();
        ShadowLooper.idleMainLooper();
        Intent crop = nextStarted();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // UCropActivity is only created; its result intent is handed back to MainActivity as
        // RESULT_OK so the tab goes on with the cropped cover.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        TestServer.await(() -> !me.coverUrl.isEmpty());
        // The saved cover URL starts with the local server's URL, so the upload went there.
        assertTrue(me.coverUrl.startsWith(server.url()));
    }

    /**
     * Creates a store user with this name and makes it the session user; clearLogin first drops
     * whatever session the previous test left.
     */
    private Store.User loggedIn(String name) {
        Store.User me = server.store().createUser();
        me.name = name;
        UserSession.clearLogin();
        UserSession.saveUserId(me.id);
        return me;
    }

    /** Selects the main screen's last tab, the person tab; returns that tab's view. */
    private static View openPersonTab(MainActivity main) {
        BottomNavigationView nav = main.findViewById(com.garlelio.zxpa.R.id.bottomNavigation);
        // The person tab is taken to be the menu's last item, at index size − 1.
        nav.setSelectedItemId(nav.getMenu().getItem(nav.getMenu().size() - 1).getItemId());
        ShadowLooper.idleMainLooper();
        // The other tabs stay in the window too (hidden), with views of the same ids.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonIndexFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no person tab");
    }

    /**
     * Writes a solid blue PNG of the given size into the app cache and returns its file URI as a
     * string, the form offerPictures is given.
     */
    private String picture(String name, int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /**
     * Waits until some start is queued, then takes it off the queue so that the next call sees the
     * following one.
     */
    private Intent nextStarted() {
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    /**
     * Reads the latest toast's text from the tv_toast view inside its custom layout.
     */
    static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.example.fansonlib.R.id.tv_toast)).getText().toString();
    }

    /** The shown dialog fragment of this class (by simple name) in the activity or its tabs, or null. */
    static androidx.fragment.app.DialogFragment dialog(FragmentActivity activity, String simpleName) {
        // Copied into a new list because child fragments are appended while looping, so the whole
        // fragment tree is walked breadth-first.
        List<Fragment> all = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (f.getClass().getSimpleName().equals(simpleName) && f.isAdded()) {
                return (androidx.fragment.app.DialogFragment) f;
            }
            // An added fragment's children join the end of the list and are checked in later
            // rounds.
            if (f.isAdded()) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }
}
