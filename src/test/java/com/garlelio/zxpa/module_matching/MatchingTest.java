package com.garlelio.zxpa.module_matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.MainActivity;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_login.login.LoginActivity;
import com.garlelio.zxpa.module_matching.index.MatchingActivity;
import com.garlelio.zxpa.module_matching.index.MatchingFragment;
import com.garlelio.zxpa.module_matching.subject.SubjectActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/**
 * The matching tab and the screens it opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchingTest {
    private static BackendServer server;
    private Application app;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void loggedOut() {
        app = TestServer.routeFromThisApp();
        UserSession.clearLogin();
        KvStoreManager.getInstance().putString("s_recommend_friend", "");
    }

    @Test
    public void theTabShowsWhoTakesPartAndSendsALoggedOutUserToLogin() {
        for (int i = 0; i < 7; i++) {
            Store.User u = member("female", "1998-05-0" + (i + 1));
            u.avatarUrl = server.url() + "files/avatar" + i + ".png";
        }
        MatchingFragment tab = openTab();
        TextView count = tab.getView().findViewById(R.id.tv_curr_online_num);
        waitFor(() -> count.getText().toString().startsWith("共有"));
        assertTrue(count.getText().toString().matches("共有\\d+人参与匹配"));

        tab.getView().findViewById(R.id.rl_al).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theWizardAsksForWhatIsMissingAndItsLastStepSubmits() {
        // A user with a photo but no gender, birthday or answers: the wizard asks for the first
        // two, and the questionnaire is its last step.
        Store.User u = server.store().createUser();
        JsonObject photo = new JsonObject();
        photo.addProperty("picture_url", server.url() + "files/photo.png");
        photo.addProperty("type", "sincerely");
        call("matching/perfect_info", u.id, photo);
        UserSession.saveUserId(u.id);

        MatchingFragment tab = openTab();
        waitFor(() -> {
            tab.getView().findViewById(R.id.rl_sincerely).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent started = nextStarted();
        assertEquals(SubjectActivity.class.getName(), started.getComponent().getClassName());
        SubjectActivity wizard = Robolectric.buildActivity(SubjectActivity.class, started).setup().get();

        // Gender and birthday: the next step needs both.
        wizard.findViewById(R.id.ll_female).performClick();
        wizard.findViewById(R.id.rl_birthday).performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
        TextView next = wizard.findViewById(R.id.tv_next_step);
        assertEquals(wizard.getString(R.string.matching_next_step), next.getText().toString());
        next.performClick();

        // The questionnaire, one question a page; the last one's button completes the wizard.
        waitFor(() -> findText(wizard.findViewById(R.id.fragment_layout), "出门游玩") != null);
        findText(wizard.findViewById(R.id.fragment_layout), "出门游玩").performClick();
        TextView subjectNext = wizard.findViewById(R.id.tv_next);
        subjectNext.performClick();
        waitFor(() -> findText(wizard.findViewById(R.id.fragment_layout), "主动和好") != null);
        findText(wizard.findViewById(R.id.fragment_layout), "主动和好").performClick();
        subjectNext.performClick();
        for (String choice : new String[]{"电影", "旅行"}) {
            waitFor(() -> findText(wizard.findViewById(R.id.fragment_layout), choice) != null);
            findText(wizard.findViewById(R.id.fragment_layout), choice).performClick();
        }
        subjectNext.performClick();
        waitFor(() -> findText(wizard.findViewById(R.id.fragment_layout), "性格") != null);
        findText(wizard.findViewById(R.id.fragment_layout), "性格").performClick();
        assertEquals(wizard.getString(R.string.matching_complete), subjectNext.getText().toString());
        subjectNext.performClick();

        // Sent once: the profile is complete for sincere matching, which then opens.
        waitFor(wizard::isFinishing);
        assertEquals("female", u.gender);
        assertEquals("1995-01-01", u.birthday);
        assertEquals("出门游玩", u.answers.get("周末你更喜欢"));
        assertEquals("电影、旅行", u.answers.get("你的兴趣爱好"));
        Intent matching = nextStarted();
        assertEquals(MatchingActivity.class.getName(), matching.getComponent().getClassName());
        assertEquals("sincerely", matching.getStringExtra("type"));
    }

    // ------------------------------------------------------------------------------- helpers

    /** A user who takes part in matching, with a gender and birthday. */
    private static Store.User member(String gender, String birthday) {
        Store.User u = server.store().createUser();
        u.name = "U" + u.id;
        u.gender = gender;
        u.birthday = birthday;
        call("matching/info", u.id, new JsonObject());
        return u;
    }

    /** POSTs to the stand-in as the app does, as this user; the reply. */
    static JsonObject call(String url, String userId, JsonObject params) {
        params.addProperty("user_id", userId);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + url).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(params.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen with its matching tab selected. */
    private MatchingFragment openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(com.garlelio.zxpa.R.id.bottomNavigation);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            if (item.getTitle().toString().equals(main.getString(com.garlelio.zxpa.R.string.main_matching))) {
                nav.setSelectedItemId(item.getItemId());
            }
        }
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MatchingFragment && f.isVisible()) {
                return (MatchingFragment) f;
            }
        }
        throw new AssertionError("no matching tab");
    }

    /** Runs the main looper, its clock moving on (animations), until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Intent nextStarted() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
