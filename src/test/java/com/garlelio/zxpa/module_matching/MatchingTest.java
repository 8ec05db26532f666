/*
 * Robolectric tests drive the main screen's matching tab and the activities it starts, checking
 * both what appears on screen and what the shared BackendServer's Store records. Each test creates
 * users in the Store or through call(), which POSTs JSON as a given user. It then signs one in
 * with UserSession and taps through screens opened with open(), which keeps every controller so
 * closeScreens can tear it down. Progress comes from waitFor, which advances the main looper clock
 * in 100 ms steps until a condition holds, and from nextStarted, which removes the oldest recorded
 * activity start. Each start a tap causes must be taken with nextStarted before the next one is
 * read, or a stale intent is returned.
 */
package com.garlelio.zxpa.module_matching;

import static com.garlelio.zxpa.Views.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.MainActivity;
import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.chat.view.ChatActivity;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_login.login.LoginActivity;
import com.garlelio.zxpa.module_matching.degrees.DegreesActivity;
import com.garlelio.zxpa.module_matching.each_follow.EachFollowActivity;
import com.garlelio.zxpa.module_matching.fate_password.FatePassword2Activity;
import com.garlelio.zxpa.module_matching.index.MatchingActivity;
import com.garlelio.zxpa.module_matching.index.MatchingFragment;
import com.garlelio.zxpa.module_matching.index.PageSlideViewModel;
import com.garlelio.zxpa.module_matching.result.ResultViewModel;
import com.garlelio.zxpa.module_matching.setting.SettingActivity;
import com.garlelio.zxpa.module_matching.subject.SubjectActivity;
import com.garlelio.zxpa.module_matching.view.matching_progress.MatchingProgressView;
import com.garlelio.zxpa.module_matching.view.starview.AvatarView;
import com.garlelio.zxpa.user_info.UserInfoActivity;
import com.garlelio.zxpa.vip.index.VipIndexActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaygoo.widget.RangeSeekBar;
import com.luck.picture.lib.PictureSelector;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sun.net.httpserver.HttpServer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/**
 * The matching tab and the screens it opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchingTest {
    /**
     * Static so every test and every static helper share one server and one Store; users made by
     * earlier tests remain, which is why tests choose their own ages, passwords and preferences to
     * keep their candidates apart.
     */
    private static BackendServer server;
    /**
     * Its shadow holds the queue of started activities that nextStarted and the tap-until-started
     * loops read.
     */
    private Application app;
    /**
     * Every activity controller opened through open(), in opening order, so each can be walked
     * down the lifecycle when the test ends.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class rather than per test.
        server = TestServer.start();
    }

    @Before
    public void loggedOut() {
        // Taken again before every test, as Robolectric builds a new application for each test.
        app = TestServer.routeFromThisApp();
        // Every test starts signed out and with that stored string emptied, so no value kept by an
        // earlier test carries over.
        UserSession.clearLogin();
        KvStoreManager.getInstance().putString("s_recommend_friend", "");
    }

    /** The screens bound to the bus go when the test ends, so later tests get none of its events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Pause, stop and destroy run in the order Android itself ends an activity; destroy is
            // the step that unbinds the screen.
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    @Test
    public void theTabShowsWhoTakesPartAndSendsALoggedOutUserToLogin() {
        // Seven women with avatar files on the server; their ids are kept so the avatar clicked
        // later can be checked as one of them. Days run from "1998-05-01" for i = 0 to
        // "1998-05-07" for i = 6, so the one-digit day stays valid.
        List<String> recommended = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Store.User u = member("female", "1998-05-0" + (i + 1));
            u.avatarUrl = server.url() + "files/avatar" + i + ".png";
            recommended.add(u.id);
        }
        MatchingFragment tab = openTab();
        TextView count = tab.getView().findViewById(R.id.tv_curr_online_num);
        // The count text appears only after the looper runs, so the prefix is awaited before the
        // full pattern is checked.
        waitFor(() -> count.getText().toString().startsWith("共有"));
        // The text must be the fixed prefix and suffix with one run of digits between, e.g. a
        // count of 12.
        assertTrue(count.getText().toString().matches("共有\\d+人参与匹配"));

        // A recommended avatar opens that user's page.
        ViewGroup star = tab.getView().findViewById(R.id.star_view);
        // Clicks the first AvatarView that has a user bound and skips empty slots; if none has
        // one, nothing starts and nextStarted times out after 20 s.
        for (int i = 0; i < star.getChildCount(); i++) {
            if (star.getChildAt(i) instanceof AvatarView && ((AvatarView) star.getChildAt(i)).getUser() != null) {
                star.getChildAt(i).performClick();
                break;
            }
        }
        Intent page = nextStarted();
        assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
        // The opened page must belong to one of the seven users made above.
        assertTrue(recommended.contains(page.getStringExtra("user_id")));

        // The user was signed out in loggedOut(), so this button leads to LoginActivity instead of
        // a matching screen.
        tab.getView().findViewById(R.id.rl_al).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theWizardAsksForWhatIsMissingAndItsLastStepSubmits() {
        // A user with a photo but no gender, birthday or answers: the wizard asks for the first
        // two, and the questionnaire is its last step.
        Store.User u = server.store().createUser();
        // createUser is used without member(), so the user has no gender or birthday and the
        // wizard has to ask for both.
        SubjectActivity wizard = open(SubjectActivity.class, sincereWizard(u));

        // Gender and birthday: the next step needs both.
        wizard.findViewById(R.id.ll_female).performClick();
        wizard.findViewById(R.id.rl_birthday).performClick();
        // Idling lets the birthday picker dialog appear before it is looked up.
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's preset date is confirmed unchanged; the final assertions expect it to be
        // stored as 1995-01-01.
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
        TextView next = wizard.findViewById(R.id.tv_next_step);
        // The button still reads "next step", not "complete", because the questionnaire follows.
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
        // This question takes several choices, so two options are tapped on one page; each loop
        // pass has its own effectively final choice, which the lambda captures.
        for (String choice : new String[]{"电影", "旅行"}) {
            waitFor(() -> findText(wizard.findViewById(R.id.fragment_layout), choice) != null);
            findText(wizard.findViewById(R.id.fragment_layout), choice).performClick();
        }
        subjectNext.performClick();
        waitFor(() -> findText(wizard.findViewById(R.id.fragment_layout), "性格") != null);
        findText(wizard.findViewById(R.id.fragment_layout), "性格").performClick();
        // On the last question the same button turns into the completion button.
        assertEquals(wizard.getString(R.string.matching_complete), subjectNext.getText().toString());
        subjectNext.performClick();

        // Sent once: the profile is complete for sincere matching, which then opens.
        waitFor(wizard::isFinishing);
        assertEquals("female", u.gender);
        assertEquals("1995-01-01", u.birthday);
        assertEquals("出门游玩", u.answers.get("周末你更喜欢"));
        // The two choices tapped on one page are stored together, joined by the separator shown.
        assertEquals("电影、旅行", u.answers.get("你的兴趣爱好"));
        Intent matching = nextStarted();
        assertEquals(MatchingActivity.class.getName(), matching.getComponent().getClassName());
        assertEquals("sincerely", matching.getStringExtra("type"));
    }

    @Test
    public void withNoQuestionsTheQuestionnairesNextSubmitsTheWizard() throws Exception {
        // This member already has gender and birthday, and sincereWizard gives them a photo, so
        // only the questionnaire is left for the wizard.
        Intent started = sincereWizard(member("female", "1995-01-01"));

        // The questionnaire comes from a server that has no questions.
        byte[] noQuestions = "{\"code\":1,\"message\":\"\",\"data\":{\"desc\":\"\",\"list\":[]}}"
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 on the loopback address makes the system choose a free port, which is read back
        // below to build the base URL.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", ex -> {
            ex.sendResponseHeaders(200, noQuestions.length);
            ex.getResponseBody().write(noQuestions);
            ex.close();
        });
        empty.start();
        // The old base URL is kept so it can be put back, sending the submit and every later
        // request to the shared server.
        String url = RetrofitClient.getBaseUrl();
        RetrofitClient.setBaseUrl("http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        SubjectActivity wizard;
        try {
            wizard = open(SubjectActivity.class, started);
            ViewPager2 pager = wizard.findViewById(R.id.view_pager);
            // Once the pager has an adapter, the questionnaire request has been answered, so the
            // empty server can be dropped.
            waitFor(() -> pager.getAdapter() != null);
        } finally {
            // Restored in finally so a timeout while waiting cannot leave later tests pointed at
            // the stopped server.
            RetrofitClient.setBaseUrl(url);
            empty.stop(0);
        }

        // With no question pages, the first tap on next submits the wizard at once.
        wizard.findViewById(R.id.tv_next).performClick();
        waitFor(wizard::isFinishing);
        assertEquals(MatchingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cardsSwipeFollowBackAndShowTheDegree() {
        // Candidates of 40 to 45, whom only this test makes.
        Store.User me = member("male", age(42));
        answer(me, "1_2");
        JsonObject ages = new JsonObject();
        ages.addProperty("picture_url", me.pictureUrl);
        // The range is saved through perfect_info before the candidates exist, so the first batch
        // already uses it.
        ages.addProperty("matching_min_age", 40);
        ages.addProperty("matching_max_age", 45);
        call("matching/perfect_info", me.id, ages);
        Store.User first = member("female", age(41));
        // The first candidate answers every question as this user does; the second and third
        // differ only on the first of the four questions. The asserts expect 100% for the first
        // and 75% for the second.
        answer(first, "1_2");
        Store.User second = member("female", age(43));
        answer(second, "1_1");
        Store.User third = member("female", age(44));
        answer(third, "1_1");
        // The second candidate already follows this user, so following them back makes the follow
        // mutual.
        server.store().follow(second.id, me.id);
        UserSession.saveUserId(me.id);

        MatchingActivity cards = startMatching("sincerely");
        ViewGroup stack = cards.findViewById(R.id.card_view);
        // Card names end with ">", so the expected text is the name with that suffix.
        assertEquals(first.name + ">", cardText(stack, R.id.tv_name));
        assertEquals("匹配度 100%", cardText(stack, R.id.tv_matching_degree));

        // A swipe tells the server whom it sent away.
        int slides = server.store().slides().size();
        swipe(stack);
        waitFor(() -> server.store().slides().size() == slides + 1);
        // The recorded slide names the candidate who was sent away.
        assertEquals(first.id, server.store().slides().get(slides).get("other_user_id").getAsString());
        // After the swipe, the second candidate's card is on top.
        assertEquals(second.name + ">", cardText(stack, R.id.tv_name));

        // Following someone who follows back opens the mutual follow screen.
        topCard(stack).findViewById(R.id.iv_follow).performClick();
        Intent each = nextStarted();
        assertEquals(EachFollowActivity.class.getName(), each.getComponent().getClassName());
        JsonObject follows = new JsonObject();
        follows.addProperty("type", "friend");
        // The friend list comes back as JSON text, which must hold the second candidate's id as an
        // "id" field.
        assertTrue(call("user/my_follow", me.id, follows).toString().contains("\"id\":\"" + second.id + "\""));
        EachFollowActivity mutual = open(EachFollowActivity.class, each);
        assertEquals("匹配度 75%", ((TextView) mutual.findViewById(R.id.tv_matching_degree)).getText().toString());
        mutual.findViewById(R.id.tv_chat).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the second candidate's id inside the serialized ChatInfo.
        assertEquals(second.id, ((ChatInfo) chat.getSerializableExtra("chat_info")).getId());

        // The name opens the user's page, the degree each question's two answers.
        topCard(stack).findViewById(R.id.v_user_info).performClick();
        assertEquals(second.id, nextStarted().getStringExtra("user_id"));
        topCard(stack).findViewById(R.id.tv_matching_degree).performClick();
        Intent degree = nextStarted();
        assertEquals(second.id, degree.getStringExtra("user_id"));
        DegreesActivity detail = open(DegreesActivity.class, degree);
        waitFor(() -> findText(detail.findViewById(R.id.recycler_view), "周末你更喜欢") != null);
        MatchingProgressView progress = detail.findViewById(R.id.progress_view);
        // The progress view reaches 75 only after its animation, so the value is awaited rather
        // than read at once.
        waitFor(() -> progress.getProgress() == 75);
        assertNotNull(findText(detail.findViewById(R.id.recycler_view), "主动和好"));
    }

    @Test
    public void aSwipePastTheDailyLimitShowsTheLimitDialogAndIsNotCounted() {
        // Everyone here shares fate password 1235, so the five women are this user's fate
        // candidates.
        Store.User me = fateMember("male", "1995-03-03", "1235");
        for (int i = 0; i < 5; i++) {
            fateMember("female", "1998-01-0" + (i + 1), "1235");
        }
        UserSession.saveUserId(me.id);

        MatchingActivity cards = startMatching("fate");
        ViewGroup stack = cards.findViewById(R.id.card_view);
        PageSlideViewModel slide = ViewModelProviders.of(cards).get(PageSlideViewModel.class);
        // Three swipes, each waiting until the live data holds a new object (compared by
        // reference), which shows the reply to that swipe has arrived.
        for (int i = 0; i < 3; i++) {
            Object before = slide.getLiveData().getValue();
            swipe(stack);
            waitFor(() -> slide.getLiveData().getValue() != before);
        }
        // The day's three free swipes are used: the fourth card stays and nothing is sent.
        assertFalse(slide.getLiveData().getValue().getEnable_page_slide());
        int slides = server.store().slides().size();
        String name = cardText(stack, R.id.tv_name);
        swipe(stack);
        ConfirmDialog limit = (ConfirmDialog) shown(cards, "ConfirmDialog");
        assertNotNull(findText(limit.getView(), "每天匹配限制3次"));
        // The same card stays on top and the slide count is unchanged, so the blocked swipe sent
        // nothing.
        assertEquals(name, cardText(stack, R.id.tv_name));
        assertEquals(slides, server.store().slides().size());

        // "vip不限次数" opens the VIP page; "增加3次" plays a reward video, and the swipes come
        // only with its reward, at its end.
        findText(limit.getView(), "vip不限次数").performClick();
        assertEquals(VipIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After leaving for the VIP page, another swipe brings the limit dialog back.
        swipe(stack);
        ConfirmDialog again = (ConfirmDialog) shown(cards, "ConfirmDialog");
        findText(again.getView(), "增加3次").performClick();
        View screen = cards.getWindow().getDecorView();
        TestServer.await(() -> findText(screen, "激励视频 15") != null);
        // One second short of the video length, no reward has been stored; the last second brings
        // the count to 3.
        ShadowLooper.idleMainLooper(RewardVideoAD.VIDEO_SECONDS - 1, TimeUnit.SECONDS);
        assertEquals(0, KvStoreManager.getInstance().getInt("i_reward_fate_matching_time", 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, KvStoreManager.getInstance().getInt("i_reward_fate_matching_time", 0));
        swipe(stack);
        waitFor(() -> server.store().slides().size() == slides + 1);
        // The rewarded swipe is sent to the server and uses one of the three, leaving 2.
        assertEquals(2, KvStoreManager.getInstance().getInt("i_reward_fate_matching_time", 0));
    }

    @Test
    public void onceTheDayIsUsedUpTheListAsksForVip() {
        Store.User me = fateMember("male", "1992-02-02", "8642");
        Store.User other = fateMember("female", "1993-03-03", "8642");
        JsonObject slide = new JsonObject();
        slide.addProperty("type", "fate");
        slide.addProperty("other_user_id", other.id);
        // Three fate slides sent directly as this user use up the day before any screen opens.
        for (int i = 0; i < 3; i++) {
            call("matching/slide", me.id, slide);
        }
        UserSession.saveUserId(me.id);

        // The cards' view model (MatchingActivity's waiting animation would run on for ever,
        // since no batch comes): code 496 becomes the "openVip" status, on which the VIP page
        // opens; a VIP gets the list.
        ResultViewModel list = new ResultViewModel(app);
        List<String> states = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every status the view model posts is
        // recorded in order.
        list.statusLiveData.observeForever(status -> states.add(status.getState()));
        list.loadMatchingListDefault("fate", 0);
        TestServer.await(() -> states.contains("openVip"));
        // The toast carries the server's message for the exhausted day.
        assertEquals("今日匹配次数已用完，开通VIP不限次数", lastToast());
        // With VIP granted, the same request now returns the list instead of the limit status.
        server.store().grantVip(me.id, 30);
        list.loadMatchingListDefault("fate", 0);
        TestServer.await(() -> list.getLiveData().getValue() != null);
        // The only other user with password 8642 comes first in the list.
        assertEquals(other.id, list.getLiveData().getValue().getList().get(0).getId());
    }

    @Test
    public void settingsSaveThePreferencesThatFilterTheCandidates() {
        // Only the second woman fits every filter. The 40-year-old is outside 34–38, the man has
        // the wrong gender, and the 35-year-old scores 40, below 50. So exactly one card is
        // expected.
        Store.User me = alMember("male", age(36), 80);
        Store.User match = alMember("female", age(36), 80);
        alMember("female", age(40), 80);
        alMember("male", age(36), 80);
        alMember("female", age(35), 40);
        UserSession.saveUserId(me.id);

        MatchingFragment tab = openTab();
        MyToolbar toolbar = tab.getView().findViewById(R.id.toolbar);
        // The settings icon is shown only once the toolbar is ready, so it is awaited before the
        // tap.
        waitFor(() -> toolbar.getRightImg().isShown());
        toolbar.getRightImg().performClick();
        Intent started = nextStarted();
        SettingActivity settings = open(SettingActivity.class, started);
        RangeSeekBar ages = settings.findViewById(R.id.age_seek_bar);
        TextView cover = settings.findViewById(R.id.tv_al_cover_score);
        // The screen shows this user's own cover score of 80 once its data has loaded.
        waitFor(() -> cover.getText().toString().equals("AI封面评分 80分"));

        // Women of 34 to 38; leaving with the edits unsaved asks first.
        settings.findViewById(R.id.ll_female).performClick();
        // The age bar is set to 34–38 directly rather than dragged.
        ages.setProgress(34, 38);
        // Going back with unsaved edits shows the save dialog instead of closing the screen.
        settings.onBackPressed();
        ConfirmDialog ask = (ConfirmDialog) shown(settings, "ConfirmDialog");
        findText(ask.getView(), "保存").performClick();
        waitFor(settings::isFinishing);
        // The saved preferences are read back from the server, not from the screen.
        JsonObject info = call("matching/info", me.id, new JsonObject()).getAsJsonObject("data");
        assertEquals("female", info.get("matching_gender").getAsString());
        assertEquals(34, info.get("matching_min_age").getAsInt());
        assertEquals(38, info.get("matching_max_age").getAsInt());

        // The cards are the women of that age scoring at least the threshold (50).
        MatchingActivity cards = startMatching("al");
        ViewGroup stack = cards.findViewById(R.id.card_view);
        assertEquals(1, stack.getChildCount());
        assertEquals(match.name + ">", cardText(stack, R.id.tv_name));
    }

    @Test
    public void noFateMatchLeadsToANewFatePassword() {
        Store.User me = fateMember("female", "1996-02-02", "7531");
        UserSession.saveUserId(me.id);
        MatchingFragment tab = openTab();
        // The tap is repeated until a start is recorded, since a tap made before the tab is ready
        // may start nothing.
        waitFor(() -> {
            tab.getView().findViewById(R.id.rl_fate).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        MatchingActivity cards = open(MatchingActivity.class, nextStarted());

        // Nobody drew 7531: the empty page offers to change the fate password.
        TextView change = cards.findViewById(R.id.tv_button);
        // With no candidate sharing 7531, the empty page's button appears once loading ends.
        waitFor(change::isShown);
        assertEquals("修改缘分密码", change.getText().toString());
        change.performClick();
        Intent started = nextStarted();
        assertEquals(FatePassword2Activity.class.getName(), started.getComponent().getClassName());
        // The password screen receives the current password.
        assertEquals("7531", started.getStringExtra("fate_password"));

        // Eleven drew 2468; the user draws it too and is done.
        Store.User other = null;
        // The eleven men are made only now, after the first page came back empty. Birthdays cycle
        // on i % 10, from 1994-04-10 to 1994-04-19, and i = 10 repeats 1994-04-10. other ends as
        // the eleventh.
        for (int i = 0; i < 11; i++) {
            other = fateMember("male", "1994-04-1" + (i % 10), "2468");
        }
        FatePassword2Activity draw = open(FatePassword2Activity.class, started);
        // Dots 2, 4, 6, 8 give the password "2468" that the server then holds.
        draw(draw.findViewById(R.id.draw_password_view), 2, 4, 6, 8);
        MyToolbar toolbar = draw.findViewById(R.id.toolbar);
        findText(toolbar, "完成").performClick();
        waitFor(draw::isFinishing);
        // The new password is saved on the server before the draw screen closes.
        assertEquals("2468", call("matching/info", me.id, new JsonObject()).getAsJsonObject("data")
                .get("fate_password").getAsString());
        // The matching screen loads its next page (the first one came back empty): the eleventh.
        ViewGroup stack = cards.findViewById(R.id.card_view);
        waitFor(() -> stack.isShown() && stack.getChildCount() > 0);
        assertEquals(other.name + ">", cardText(stack, R.id.tv_name));
    }

    @Test
    public void theFateWizardTakesAPhotoAndHandsTheDrawnPasswordBack() throws Exception {
        // member gives gender and birthday but no photo, so the fate wizard starts at the photo
        // step.
        Store.User me = member("male", "1993-08-08");
        UserSession.saveUserId(me.id);
        MatchingFragment tab = openTab();
        waitFor(() -> {
            tab.getView().findViewById(R.id.rl_fate).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        SubjectActivity wizard = open(SubjectActivity.class, nextStarted());

        // The photo: picked in the gallery, cropped to 3:4 and uploaded.
        PictureSelector.offerPictures(Uri.fromFile(picture(300, 300)).toString());
        wizard.findViewById(R.id.ll_picture).performClick();
        Intent crop = nextStarted();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // Creating UCropActivity with the crop intent gives its result intent with no user action.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        Intent cropped = shadowOf(cropper).getResultIntent();
        Bitmap cut;
        try (InputStream in = new FileInputStream(UCrop.getOutput(cropped).getPath())) {
            cut = BitmapFactory.decodeStream(in);
        }
        // Cross-multiplying checks width:height = 3:4 without integer division, e.g. 225×300 gives
        // 900 = 900.
        assertEquals(3 * cut.getHeight(), 4 * cut.getWidth());
        // The crop result is handed to the wizard as if the crop screen had returned.
        shadowOf(wizard).receiveResult(crop, Activity.RESULT_OK, cropped);
        View add = wizard.findViewById(R.id.iv_add);
        // The add icon hides once the picture is shown.
        waitFor(() -> !add.isShown());

        // Next is the fate password, drawn on its own screen and handed back to the wizard.
        wizard.findViewById(R.id.tv_next_step).performClick();
        Intent started = nextStarted();
        // The extra defaults to true here, so it must be present and false: the draw screen hands
        // the password back rather than saving it.
        assertFalse(started.getBooleanExtra("do_request", true));
        FatePassword2Activity draw = open(FatePassword2Activity.class, started);
        // Dots 9, 5, 1 give the password "951" checked below.
        draw(draw.findViewById(R.id.draw_password_view), 9, 5, 1);
        findText(draw.findViewById(R.id.toolbar), "完成").performClick();

        waitFor(wizard::isFinishing);
        JsonObject info = call("matching/info", me.id, new JsonObject()).getAsJsonObject("data");
        assertEquals("951", info.get("fate_password").getAsString());
        // The stored picture points into the server's files, so the photo was uploaded.
        assertTrue(info.get("picture_url").getAsString().startsWith(server.url() + "files/"));
        Intent matching = nextStarted();
        assertEquals("fate", matching.getStringExtra("type"));
    }

    @Test
    public void theAppearanceStepScoresTheUploadedCover() throws Exception {
        Store.User me = member("female", "1997-07-07");
        UserSession.saveUserId(me.id);
        MatchingFragment tab = openTab();
        waitFor(() -> {
            tab.getView().findViewById(R.id.rl_al).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        SubjectActivity wizard = open(SubjectActivity.class, nextStarted());

        // A 240×320 picture is already 3:4.
        PictureSelector.offerPictures(Uri.fromFile(picture(240, 320)).toString());
        wizard.findViewById(R.id.ll_picture).performClick();
        Intent crop = nextStarted();
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(wizard).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        // The cover is scanned until its score comes; then it shows and the wizard may finish.
        TextView score = wizard.findViewById(R.id.tv_score);
        // The score view appears only after the scan returns a score, so it is awaited.
        waitFor(score::isShown);
        View complete = wizard.findViewById(R.id.tv_complete);
        assertTrue(complete.isShown());
        complete.performClick();
        waitFor(wizard::isFinishing);
        JsonObject info = call("matching/info", me.id, new JsonObject()).getAsJsonObject("data");
        // The shown score is the stored score followed by its unit.
        assertEquals(score.getText().toString(), info.get("al_score").getAsInt() + "分");
        assertEquals(1, info.get("is_complete_al_picture").getAsInt());
        assertEquals("al", nextStarted().getStringExtra("type"));
    }

    // ------------------------------------------------------------------------------- helpers

    /** A user who takes part in matching, with a gender and birthday. */
    private static Store.User member(String gender, String birthday) {
        // Name, gender and birthday are set on the Store object directly; the matching/info reply
        // is not used.
        Store.User u = server.store().createUser();
        u.name = "U" + u.id;
        u.gender = gender;
        u.birthday = birthday;
        call("matching/info", u.id, new JsonObject());
        return u;
    }

    /** Answers the questionnaire: the first question with this option, the others alike. */
    private static void answer(Store.User u, String firstOption) {
        JsonObject params = new JsonObject();
        params.addProperty("type", "sincerely");
        params.addProperty("picture_url", server.url() + "files/" + u.id + ".png");
        // The list uses unquoted keys and single quotes, which Gson's JsonParser accepts because
        // it parses leniently. Question 3 gets two options.
        params.add("infos", new JsonParser().parse("[{subject_id:'1',option_id:['" + firstOption
                + "']},{subject_id:'2',option_id:['2_1']},{subject_id:'3',option_id:['3_1','3_4']},"
                + "{subject_id:'4',option_id:['4_2']}]"));
        // Code 1 is the reply for a save accepted by the server.
        assertEquals(1, call("matching/perfect_info", u.id, params).get("code").getAsInt());
    }

    /**
     * Gives the user a photo, signs them in and taps sincere matching on the tab: the wizard that
     * then starts, for what the profile still lacks.
     */
    private Intent sincereWizard(Store.User u) {
        JsonObject photo = new JsonObject();
        photo.addProperty("picture_url", server.url() + "files/photo.png");
        photo.addProperty("type", "sincerely");
        call("matching/perfect_info", u.id, photo);
        UserSession.saveUserId(u.id);

        MatchingFragment tab = openTab();
        // Retried until a start is recorded, as a tap made before the tab is ready may start
        // nothing.
        waitFor(() -> {
            tab.getView().findViewById(R.id.rl_sincerely).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent started = nextStarted();
        assertEquals(SubjectActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Opens this kind of matching from the tab and waits for the cards. */
    private MatchingActivity startMatching(String type) {
        MatchingFragment tab = openTab();
        // Only "al" and "fate" have their own buttons; any other type opens sincere matching.
        int button = type.equals("al") ? R.id.rl_al : type.equals("fate") ? R.id.rl_fate : R.id.rl_sincerely;
        waitFor(() -> {
            tab.getView().findViewById(button).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent started = nextStarted();
        assertEquals(MatchingActivity.class.getName(), started.getComponent().getClassName());
        MatchingActivity cards = open(MatchingActivity.class, started);
        ViewGroup stack = cards.findViewById(R.id.card_view);
        // Waits for at least one card, so topCard and cardText have a child to read.
        waitFor(() -> stack.isShown() && stack.getChildCount() > 0);
        return cards;
    }

    private static View topCard(ViewGroup stack) {
        // The last child is drawn on top. On an empty stack getChildAt(-1) returns null, so
        // callers wait for a card first.
        return stack.getChildAt(stack.getChildCount() - 1);
    }

    private static String cardText(ViewGroup stack, int id) {
        // Only works for ids of TextViews inside the top card.
        return ((TextView) topCard(stack).findViewById(id)).getText().toString();
    }

    /** Drags the top card off to the right, as a finger does, and lets it fly out. */
    private static void swipe(ViewGroup stack) {
        // All three events share one down time and are 20 ms apart, as a single gesture.
        long t = SystemClock.uptimeMillis();
        float width = stack.getWidth();
        // Starts in the middle at y = 20 and ends at 1.5 times the width, past the right edge. For
        // a width of 1000, x goes from 500 to 1500.
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 2, 20, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, width * 1.5f, 20, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, width * 1.5f, 20, 0));
        // Half a second on the looper clock lets the card's fly-out animation finish before the
        // caller reads the stack.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** A member with a photo and this fate password. */
    private static Store.User fateMember(String gender, String birthday, String password) {
        Store.User u = member(gender, birthday);
        JsonObject params = new JsonObject();
        params.addProperty("type", "fate");
        params.addProperty("picture_url", server.url() + "files/" + u.id + ".png");
        // The same password given to several members makes them fate candidates for each other.
        params.addProperty("password", password);
        assertEquals(1, call("matching/perfect_info", u.id, params).get("code").getAsInt());
        return u;
    }

    /** Draws a pattern through these dots (1 top left to 9 bottom right) with one finger. */
    private static void draw(View view, int... dots) {
        // r is 34 dp in pixels. A dot's column is n % 3 and its row is n / 3, spaced (size − 2r) /
        // 2 apart in integer steps. For a width of 600 and r = 100, dot 5 (n = 4) sits at x = 100
        // + 200 × 1 = 300.
        int r = DensityUtils.dp2px(view.getContext(), 34);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int n = dots[i] - 1;
            float x = r + (view.getWidth() - 2 * r) / 2 * (n % 3);
            float y = r + (view.getHeight() - 2 * r) / 2 * (n / 3);
            // The first dot is a finger down and each later dot a move, 20 ms apart; a release 10
            // ms after the last dot ends the pattern.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The dialog fragment of this class (by simple name) that the screen shows. */
    private static Fragment shown(FragmentActivity activity, String simpleName) {
        // Looks the fragment up once more after the wait, since the supplier's result is not kept.
        waitFor(() -> find(activity, simpleName) != null);
        return find(activity, simpleName);
    }

    private static Fragment find(FragmentActivity activity, String simpleName) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only an added fragment that has a view counts, so a dialog still being set up or
            // already removed is skipped.
            if (f.getClass().getSimpleName().equals(simpleName) && f.isAdded() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** A member with an AI cover of this score. */
    private static Store.User alMember(String gender, String birthday, int score) {
        Store.User u = member(gender, birthday);
        JsonObject params = new JsonObject();
        params.addProperty("type", "al");
        // The cover URL and score are stored together as this member's AI cover.
        params.addProperty("score_picture_url", server.url() + "files/al" + u.id + ".png");
        params.addProperty("score", score);
        assertEquals(1, call("matching/perfect_info", u.id, params).get("code").getAsInt());
        return u;
    }

    /** The birthday of someone this many years old. */
    private static String age(int years) {
        // Going back ten extra days puts the birthday safely past for this year, so counting whole
        // years gives exactly years. For 42, the date is 42 years and 10 days ago.
        return LocalDate.now().minusYears(years).minusDays(10).toString();
    }

    /** A picture file of this size, as the gallery gives it. */
    private File picture(int width, int height) throws Exception {
        // The file name depends only on the size, so a second call with the same size replaces the
        // file.
        File file = new File(app.getCacheDir(), "gallery" + width + "x" + height + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // One flat colour taken from the size: 300×300 gives rgb(44, 44, 90), because 300 % 256 =
        // 44.
        bitmap.eraseColor(Color.rgb(width % 256, height % 256, 90));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** POSTs to the stand-in as the app does, as this user; the reply. */
    static JsonObject call(String url, String userId, JsonObject params) {
        // user_id is added to the caller's object, so an object reused for several calls, like the
        // slide loop, carries it each time.
        params.addProperty("user_id", userId);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + url).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(params.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // Any reply body must be a JSON object, or getAsJsonObject throws.
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // A failed request, including a non-2xx status raised when the reply is read, fails
            // the test with the cause attached.
            throw new AssertionError(e);
        }
    }

    /** The main screen with its matching tab selected. */
    private MatchingFragment openTab() {
        // Each call opens a new MainActivity, recorded in screens like any other screen.
        MainActivity main = open(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(com.garlelio.zxpa.R.id.bottomNavigation);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            // The tab is chosen by its title, so a change in the menu's text is enough to make
            // this fail.
            if (item.getTitle().toString().equals(main.getString(com.garlelio.zxpa.R.string.main_matching))) {
                nav.setSelectedItemId(item.getItemId());
            }
        }
        // Idling lets the fragment transaction from the selection run before the fragments are
        // searched.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the visible MatchingFragment is returned, so a hidden one is skipped.
            if (f instanceof MatchingFragment && f.isVisible()) {
                return (MatchingFragment) f;
            }
        }
        throw new AssertionError("no matching tab");
    }

    /** Runs the main looper, its clock moving on (animations), until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // The 20 s limit is wall-clock time, while each round also moves the looper clock on by
        // 100 ms. A condition that is already true returns at once without idling.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // The short real sleep lets work on other threads, such as HTTP replies, move on
                // between rounds.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() carries the activity through create, start and resume to visible; a null intent
        // lets Robolectric build a default one.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown. The text is read from the library layout's
        // tv_toast view, so only toasts with that custom view can be read.
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(com.example.fansonlib.R.id.tv_toast)).getText().toString();
    }

    private Intent nextStarted() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the oldest start not yet taken, so each start can be read
        // only once.
        return shadowOf(app).getNextStartedActivity();
    }
}
