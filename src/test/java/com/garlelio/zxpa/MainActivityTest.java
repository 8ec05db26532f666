/*
 * Exercises the app's main screen under Robolectric against the BackendServer from TestServer:
 * opening it by route, the user-agreement dialog, the tab fragments after a recreate, the start
 * report and the two HttpManager callbacks. The server starts once in @BeforeClass, before any
 * activity exists, so the app's base urls point at it from the first request. Each activity built
 * through open(), or in the recreate test, is kept in opened, and close() takes them all down
 * after every test. The "agree_agreement" flag in KvStoreManager decides whether the dialog shows,
 * so the dialog and recreate tests set it before they open a screen.
 */
package com.garlelio.zxpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_ui.dialog.UserAgreementDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Controllers of every screen opened in the current test; close() walks this list after the
     * test.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Test
    public void theLauncherOpensUnderTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // A positive width_pixel is expected from the Application's start alone, before any screen
        // opens.
        assertTrue(KvStoreManager.getInstance().getInt("width_pixel") > 0);

        // Login and the profile pages reach the main screen by its route.
        ARouter.getInstance().build("/main/index").navigation(app);
        // Robolectric records the started intent instead of launching it, so the test reads the
        // intent from the shadow and builds the activity from it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        MainActivity main = open(started);
        assertNotNull(main.findViewById(R.id.bottomNavigation));
    }

    @Test
    public void theAgreementIsAskedUntilTheUserAgrees() {
        // With the flag cleared, the first screen must ask. The click on tv_agree must set the
        // flag, so that the second screen does not ask.
        KvStoreManager.getInstance().putBoolean("agree_agreement", false);
        MainActivity first = open(null);
        // The dialog is added by posted work, so the looper runs before the fragments are
        // searched.
        ShadowLooper.idleMainLooper();
        UserAgreementDialog dialog = agreementOf(first);
        assertNotNull(dialog);
        dialog.getDialog().findViewById(com.garlelio.zxpa.common_ui.R.id.tv_agree).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(KvStoreManager.getInstance().getBoolean("agree_agreement"));

        MainActivity next = open(null);
        ShadowLooper.idleMainLooper();
        assertFalse(agreementOf(next) != null);
    }

    @Test
    public void aRecreatedMainScreenShowsOneFragmentPerTab() {
        // Set to true so that no agreement dialog is added during setup or recreate.
        KvStoreManager.getInstance().putBoolean("agree_agreement", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        controller.recreate();
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = controller.get().findViewById(R.id.frameRoot);
        // After a recreate, frameRoot must hold exactly one child, so tab content is not
        // duplicated by the restore.
        assertEquals(1, tabs.getChildCount());
    }

    /** The main screen, closed after the test: its tabs load and take bus events while open. */
    private MainActivity open(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void close() {
        for (ActivityController<MainActivity> controller : opened) {
            // Follows the lifecycle order pause, stop, destroy for each screen that was opened.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Returns the first UserAgreementDialog among the activity's top-level fragments, or null.
     * Nested fragments are not searched.
     */
    private static UserAgreementDialog agreementOf(MainActivity main) {
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserAgreementDialog) {
                return (UserAgreementDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void theStartIsReportedToTheServer() {
        // Nothing is triggered here: the test polls the store until the app has reported at least
        // one start by itself.
        TestServer.await(() -> !server.store().starts().isEmpty());
    }

    @Test
    public void theHttpFacadeHandsOnTheBeanOrTheFailure() {
        final List<Object> answers = new ArrayList<>();
        // Both outcomes go into the same list, so the checks below can tell them apart by type,
        // whatever order they arrive in.
        HttpCallback<DataNullBean> callback = new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                answers.add(bean);
            }

            @Override
            public void onFailure(String error) {
                answers.add(error);
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("phone_num", "");
        // The server refuses an empty phone number with its message; an unknown url never leaves.
        HttpManager.getInstance().post("account/get_verify_code", params, callback);
        HttpManager.getInstance().post("no/such_url", params, callback);
        // Waits for both answers. Their order is not fixed, so each answer is picked out by its
        // type below.
        TestServer.await(() -> answers.size() == 2);
        DataNullBean refused = (DataNullBean) (answers.get(0) instanceof DataNullBean ? answers.get(0) : answers.get(1));
        String failure = (String) (answers.get(0) instanceof String ? answers.get(0) : answers.get(1));
        // The refused request still arrives through onSuccess as a bean: its code is not 1 and it
        // carries a non-empty message.
        assertTrue(refused.getCode() != 1);
        assertTrue(refused.getMessage().length() > 0);
        assertNotNull(failure);
    }
}
