/*
 * Drives the login module's screens in Robolectric against a backend server that the class shares,
 * starting each test logged out and with the agreement not accepted. Verification codes are read
 * back from the server with lastCodeSentTo, third-party sign-ins are steered through the static
 * cancelNext and failNext hooks of the WeChat and QQ managers, and picture picking goes through
 * PictureSelector.offerPictures. Results are checked through UserSession, the latest toast, the
 * bus tags collected by Events, and the application's queue of started activities, which
 * nextStarted consumes one intent at a time. Native graphics mode makes real bitmap encoding and
 * decoding available for the crop check.
 */
package com.garlelio.zxpa.module_login;

import static com.garlelio.zxpa.Views.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.MainActivity;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_login.login.LoginActivity;
import com.garlelio.zxpa.module_login.perfect_info.PerfectInfoActivity;
import com.garlelio.zxpa.module_login.web.WebViewActivity;
import com.luck.picture.lib.PictureSelector;
import com.xcy.wxapi.wechatLogin.WeChatLoginManager;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.BackendServer;
import lib.qq.login.QqLoginManager;

/**
 * The login module's screens against the backend stand-in: phone login, WeChat and QQ login, the
 * profile after the first login, and the agreement pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
    /**
     * Shared by all tests, so registered users persist between them; the phone tests therefore
     * each use their own number.
     */
    private static BackendServer server;
    private Application app;
    /**
     * Tags of the bus events received during the test, in arrival order; 1002 follows a login and
     * 1022 a completed profile.
     */
    private final List<Integer> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /** Receives the bus events that the login screens send. */
    public class Events {
        @Subscribe(eventTag = 1002)
        void loggedIn() {
            events.add(1002);
        }

        @Subscribe(eventTag = 1022)
        void profileDone() {
            events.add(1022);
        }
    }

    private final Events receiver = new Events();

    @Before
    public void loggedOut() {
        app = TestServer.routeFromThisApp();
        // Clears any session left by an earlier test, so an empty user id again means logged out.
        UserSession.clearLogin();
        // Stores the agreement as not accepted, so a login needs iv_select to be ticked first.
        KvStoreManager.getInstance().putBoolean("agree_agreement", false);
        MyRxbus2.getInstance().register(receiver);
    }

    @After
    public void unregister() {
        MyRxbus2.getInstance().unRegister(receiver);
    }

    @Test
    public void phoneLoginNeedsAgreementValidPhoneAndTheRightCode() {
        // Screens send a logged-out user here by the route.
        ARouter.getInstance().build("/login/index").navigation();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        TextView send = login.findViewById(R.id.tv_send_verify_code);

        // A phone number that is not one: no code is asked for.
        type(login, R.id.et_phone_num, "12345");
        send.performClick();
        idle();
        assertTrue(send.isEnabled());
        type(login, R.id.et_verify_code, "123456");
        login.findViewById(R.id.tv_login).performClick();
        // The agreement is checked before the phone and code, so this toast appears even though a
        // code has been typed.
        assertEquals(login.getString(R.string.login_please_agree_agreement), lastToast());
        login.findViewById(R.id.iv_select).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // With the agreement ticked, the invalid number now fails the phone-and-code check.
        assertEquals(login.getString(R.string.login_input_correct_phone_verify), lastToast());

        String phone = "13800000001";
        String code = sendCode(login, phone);
        // A sent code disables the button while its countdown runs.
        assertFalse(send.isEnabled());
        // The 60 s countdown runs on the button.
        TestServer.await(() -> send.getText().toString().matches("\\d+s"));

        // A wrong code is refused by the server.
        type(login, R.id.et_verify_code, code.substring(0, 5) + ((code.charAt(5) - '0' + 1) % 10));
        login.findViewById(R.id.tv_login).performClick();
        TestServer.await(() -> "验证码错误".equals(lastToast()));
        // An empty user id means the refused login stored no session.
        assertEquals("", UserSession.getUserId());

        // The right one logs in; a new user goes on to complete the profile.
        type(login, R.id.et_verify_code, code);
        login.findViewById(R.id.tv_login).performClick();
        TestServer.await(() -> !UserSession.getUserId().isEmpty());
        // A new user's first login goes on to the profile screen, and the login is announced on
        // bus 1002.
        assertEquals(PerfectInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(events.contains(1002));
    }

    @Test
    public void weChatAndQqLoginRegisterTheirAccounts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // A cancelled sign-in does nothing.
        WeChatLoginManager.cancelNext();
        login.findViewById(R.id.iv_wx).performClick();
        idle();
        assertEquals("", UserSession.getUserId());
        // The next QQ sign-in fails with this message, which the screen shows as a toast.
        QqLoginManager.failNext("QQ is not installed");
        login.findViewById(R.id.iv_qq).performClick();
        idle();
        assertEquals("QQ is not installed", lastToast());

        // With no hook armed, WeChat sign-in succeeds and registers a new user.
        login.findViewById(R.id.iv_wx).performClick();
        TestServer.await(() -> !UserSession.getUserId().isEmpty());
        String weChatUser = UserSession.getUserId();
        assertEquals(WeChatLoginManager.NICKNAME, UserSession.getUserName());
        assertEquals(PerfectInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The server takes the QQ nickname as the nickname (not the union id).
        login.findViewById(R.id.iv_qq).performClick();
        // Waits for the id to change, because the WeChat login has already left a session with a
        // non-empty id.
        TestServer.await(() -> !UserSession.getUserId().equals(weChatUser));
        assertEquals(QqLoginManager.NICKNAME, UserSession.getUserName());
        assertEquals(PerfectInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // One 1002 event for each successful login; the cancelled and failed sign-ins send none.
        assertEquals(2, events.size());
    }

    @Test
    public void theFirstLoginCompletesTheProfileThenOpensTheMainScreen() throws Exception {
        String phone = "13800000002";
        phoneLogin(phone);
        assertEquals(PerfectInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Granted before the screen opens, because the avatar dialog opens as soon as the screen
        // is set up.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PerfectInfoActivity profile = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
        // Lets the screen show the avatar dialog that it posts on start.
        idle();
        // Without an avatar the profile is not sent.
        profile.findViewById(R.id.tv_finish).performClick();
        assertEquals(profile.getString(R.string.login_select_avatar), lastToast());

        // The avatar dialog opens by itself: the gallery gives a 300x200 picture, cropped 1:1.
        File picture = new File(app.getCacheDir(), "gallery.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureSelector.offerPictures(Uri.fromFile(picture).toString());
        // Clicking the dialog's ll view picks the offered picture and starts the crop screen.
        dialog(profile, "AvatarSelectDialog").getView().findViewById(R.id.ll).performClick();
        idle();
        Intent crop = nextStarted();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // Only created, not resumed; the crop screen sets its result already during create.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent cropped = shadowOf(cropper).getResultIntent();
        Bitmap square;
        try (InputStream in = new FileInputStream(UCrop.getOutput(cropped).getPath())) {
            square = BitmapFactory.decodeStream(in);
        }
        // A 1:1 crop of 300×200 keeps the shorter side, giving 200×200.
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        // Hands the cropped image back to the profile screen as the crop's activity result.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, cropped);
        ViewGroup content = profile.findViewById(android.R.id.content);
        TestServer.await(() -> content.getChildCount() == 1);

        // Nickname, then gender (with its "cannot change" notice), birthday and signature.
        idle();
        // The nickname dialog opens by itself once the avatar is set, without any click.
        DialogFragment nickname = dialog(profile, "EditNicknameDialog");
        ((EditText) nickname.getView().findViewById(R.id.et_nickname)).setText("Lin");
        nickname.getView().findViewById(R.id.tv_determine).performClick();
        idle();
        dialog(profile, "GenderSelectDialog").getView().findViewById(R.id.tv_male).performClick();
        idle();
        // Choosing a gender shows a notice that it cannot be changed later, which must be
        // confirmed before going on.
        closeAlert();
        profile.findViewById(R.id.cl_birthday).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirms the date picker's default date, which the assertion below shows is 1995-01-01;
        // a second notice follows.
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        idle();
        closeAlert();
        assertEquals("1995-01-01", text(profile, R.id.tv_birthday));
        profile.findViewById(R.id.cl_signature).performClick();
        idle();
        DialogFragment signature = dialog(profile, "EditSignatureDialog");
        ((EditText) signature.getView().findViewById(R.id.et_signature)).setText("Hello");
        signature.getView().findViewById(R.id.tv_determine).performClick();
        idle();
        assertEquals("Lin", text(profile, R.id.tv_nickname));
        assertEquals(profile.getString(R.string.male), text(profile, R.id.tv_gender));
        assertEquals("Hello", text(profile, R.id.tv_signature));

        profile.findViewById(R.id.tv_finish).performClick();
        // Sending the profile closes the screen and opens the main screen.
        TestServer.await(profile::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("male", UserSession.getGender());
        Calendar birthday = Calendar.getInstance();
        // clear() zeroes the time fields, so the stored birthday must be local midnight of
        // 1995-01-01 in epoch milliseconds; month 0 is January.
        birthday.clear();
        birthday.set(1995, 0, 1);
        assertEquals(String.valueOf(birthday.getTimeInMillis()), UserSession.getBirthday());
        assertTrue(events.contains(1022));

        // From now on, logging in just returns.
        LoginActivity again = phoneLogin(phone);
        assertTrue(again.isFinishing());
        assertEquals("Lin", UserSession.getUserName());
    }

    @Test
    public void theAgreementAndThePrivacyPolicyOpenFromTheStandInServer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Parallel arrays: index i pairs a link with its toolbar title and the path the page
        // loads.
        int[] links = {R.id.tv_user_agreement, R.id.tv_privacy_policy};
        String[] titles = {login.getString(R.string.login_user_agreement), login.getString(R.string.login_privacy_policy)};
        String[] paths = {"user/privacy", "member/agreement"};
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            Intent started = nextStarted();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
            MyToolbar toolbar = page.findViewById(R.id.toolbar);
            assertEquals(titles[i], toolbar.getTitleTextView().getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
            // The page URL is the server's base URL followed by the path for that link.
            assertEquals(server.url() + paths[i], url);

            // Fetches the same URL directly, because a Robolectric WebView records the URL without
            // loading it.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, connection.getResponseCode());
            assertTrue(connection.getContentType().startsWith("text/html"));
            try (InputStream in = connection.getInputStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(titles[i]));
            }
        }
    }

    /** Logs in by phone through the login screen (a new phone registers). */
    private LoginActivity phoneLogin(String phone) {
        // Clears the session so the await below waits for this login and not an older one.
        UserSession.clearLogin();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ticks the agreement, which the @Before stored as not accepted.
        login.findViewById(R.id.iv_select).performClick();
        type(login, R.id.et_verify_code, sendCode(login, phone));
        login.findViewById(R.id.tv_login).performClick();
        TestServer.await(() -> !UserSession.getUserId().isEmpty());
        return login;
    }

    /** Asks for a code for the phone; returns the code the server sent it. */
    private String sendCode(LoginActivity login, String phone) {
        // The code from before the request, so that a phone which already has a code must receive
        // a new one before this returns.
        String before = server.lastCodeSentTo(phone);
        type(login, R.id.et_phone_num, phone);
        login.findViewById(R.id.tv_send_verify_code).performClick();
        // Also waits for the button to be disabled, so the countdown has started when the code is
        // returned.
        TestServer.await(() -> server.lastCodeSentTo(phone) != null
                && !server.lastCodeSentTo(phone).equals(before)
                && !((TextView) login.findViewById(R.id.tv_send_verify_code)).isEnabled());
        return server.lastCodeSentTo(phone);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each call waits for a queued start and consumes it; a second call needs a second start.
     */
    private Intent nextStarted() {
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(com.example.fansonlib.R.id.tv_toast)).getText().toString();
    }

    /** The shown dialog fragment of this class (by simple name). */
    private static DialogFragment dialog(FragmentActivity activity, String simpleName) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(simpleName) && f.isAdded()) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError(simpleName + " is not shown");
    }

    /** Confirms the latest "cannot change later" notice. */
    private static void closeAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
