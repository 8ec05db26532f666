/*
 * Each test starts from a fresh user named 小林, a cleared session and a bus receiver that records
 * tags 1003 and 1001. It then walks one settings path by clicking the real views, and checks
 * results in the server's store. Activities opened by a click are captured as intents and built
 * with Robolectric. Dialog fragments are found by simple class name and confirmed through their
 * tv_confirm view. For the feedback pictures, media writes small PNG files and MediaFiles maps
 * each content uri to its file, so the picker's offered uris resolve to real paths.
 */
package com.garlelio.zxpa.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.garlelio.zxpa.MainActivity;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.Views;
import com.garlelio.zxpa.about_us.AboutUsActivity;
import com.garlelio.zxpa.bind.phone_num.BindPhoneActivity;
import com.garlelio.zxpa.common_server.bean.UserInfoBean;
import com.garlelio.zxpa.common_ui.SelectImageView;
import com.garlelio.zxpa.common_ui.SwitchButton;
import com.garlelio.zxpa.edit_info.EditInfoActivity;
import com.garlelio.zxpa.feedback.FeedbackActivity;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_login.login.LoginActivity;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.service.CheckVersionService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;
import lib.qq.login.QqLoginManager;

/**
 * Settings and the screens they open, against the backend stand-in: logout, cancelling the
 * account, the update check, about us, editing the profile, binding QQ and the phone, feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private static BackendServer server;
    private Application app;
    private Store.User me;
    /**
     * Tags received on the bus, in arrival order. The receiver adds only 1003 and 1001.
     */
    private final List<Integer> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    public class Events {
        @Subscribe(eventTag = 1003)
        void loggedOut() {
            events.add(1003);
        }

        @Subscribe(eventTag = 1001)
        void edited() {
            events.add(1001);
        }
    }

    /**
     * The same instance is registered in loggedIn and unregistered after each test.
     */
    private final Events receiver = new Events();

    @Before
    public void loggedIn() {
        app = TestServer.routeFromThisApp();
        me = server.store().createUser();
        me.name = "小林";
        // Drops any session left by an earlier test before saving the new id.
        UserSession.clearLogin();
        UserSession.saveUserId(me.id);
        MyRxbus2.getInstance().register(receiver);
    }

    @After
    public void unregister() {
        MyRxbus2.getInstance().unRegister(receiver);
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View screen = main.get().getWindow().getDecorView();
        // 我的 → 设置, as the user goes.
        ((BottomNavigationView) main.get().findViewById(com.garlelio.zxpa.R.id.bottomNavigation)).setSelectedItemId(4);
        TestServer.await(() -> Views.findText(screen, "小林") != null);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.cl_logout).performClick();
        ShadowLooper.idleMainLooper();
        // Logout asks first. confirm clicks the dialog's confirm view and idles the looper, so the
        // logout runs before the checks.
        confirm(settings, "ConfirmDialog");
        // After logout, the saved id reads as the empty string.
        assertEquals("", UserSession.getUserId());
        assertTrue(events.contains(1003));
        Intent open = nextStarted();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        // Settings finishes itself after starting login.
        assertTrue(settings.isFinishing());

        // Another phone, a completed account, logs in while the main screen stays open; it lays
        // out again and 我的 shows that account.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        String phone = "13900000088";
        Store.User other = server.store().createUser();
        other.name = "小苏";
        other.perfected = true;
        server.store().setPhone(other, phone);
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(phone);
        login.findViewById(R.id.tv_send_verify_code).performClick();
        // The code is sent asynchronously, and lastCodeSentTo returns the code the server recorded
        // for this phone.
        TestServer.await(() -> server.lastCodeSentTo(phone) != null);
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(server.lastCodeSentTo(phone));
        SelectImageView agree = login.findViewById(R.id.iv_select);
        // The agreement box may start selected, and clicking it only when unselected avoids
        // clearing it.
        if (!agree.isSelect()) {
            agree.performClick();
        }
        login.findViewById(R.id.tv_login).performClick();
        TestServer.await(() -> !UserSession.getUserId().isEmpty());
        // requestLayout followed by idling runs a layout pass. The await then polls until 小苏 shows
        // and 小林 is gone.
        main.get().getWindow().getDecorView().requestLayout();
        ShadowLooper.idleMainLooper();
        TestServer.await(() -> Views.findText(screen, "小苏") != null);
        assertNull(Views.findText(screen, "小林"));
        main.destroy();
    }

    @Test
    public void aCancelledAccountIsGoneAndItsOldIdRefused() {
        String oldId = me.id;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_cancellation).performClick();
        ShadowLooper.idleMainLooper();
        confirm(settings, "ConfirmDialog");
        // Nothing is sent before the second confirmation.
        assertNotNull(server.store().user(oldId));
        // The second confirm sends the cancellation. The store then drops the user, the session is
        // cleared and login opens.
        confirm(settings, "ConfirmDialog");
        TestServer.await(settings::isFinishing);
        assertNull(server.store().user(oldId));
        assertEquals("", UserSession.getUserId());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        List<UserInfoBean> answers = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", oldId);
        // Asks for the old id's profile. A failed call adds nothing to answers, so the await below
        // would time out, and only a parsed answer ends it.
        HttpManager.getInstance().post("user/get_info", params, new HttpCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                answers.add(bean);
            }

            @Override
            public void onFailure(String error) {
            }
        });
        TestServer.await(() -> !answers.isEmpty());
        // Any code other than 1 counts as the old id being refused.
        assertTrue(answers.get(0).getCode() != 1);
    }

    @Test
    public void theUpdateCheckOffersANewerReleaseAndAboutUsOpens() {
        // Publishes release 2 with a download path on the server. The about page checked later
        // shows V1.0.
        server.store().publishRelease(2, server.url() + "files/none.apk");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.cl_update).performClick();
        // The click only records the service start, so the test builds and starts the service
        // itself from the captured intent.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CheckVersionService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(CheckVersionService.class, service).create().startCommand(0, 1);
        // The service's broadcast reaches settings, which then shows the alert, so the wait covers
        // both steps.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.person_have_new_version),
                shadowOf(offer).getTitle().toString());
        offer.dismiss();

        settings.findViewById(R.id.cl_about_us).performClick();
        Intent about = nextStarted();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("V1.0", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void theProfileEditsNicknameAndBindsQq() {
        EditInfoActivity edit = openEditInfo();
        edit.findViewById(R.id.cl_nickname).performClick();
        ShadowLooper.idleMainLooper();
        // The nickname dialog is a fragment, found by its simple class name.
        DialogFragment nickname = dialog(edit, "EditNicknameDialog");
        ((EditText) nickname.getView().findViewById(R.id.et_nickname)).setText("阿林");
        nickname.getView().findViewById(R.id.tv_determine).performClick();
        // The edit is saved through the server. After the round trip, the screen, the store's name
        // and tag 1001 all show it.
        TestServer.await(() -> "阿林".contentEquals(text(edit, R.id.tv_nickname)));
        assertEquals("阿林", me.name);
        assertTrue(events.contains(1001));

        SwitchButton qq = edit.findViewById(R.id.switch_qq);
        qq.performClick();
        TestServer.await(qq::isChecked);
        // Once the switch turns on, the store holds QqLoginManager.OPEN_ID as the user's qqOpenId.
        assertEquals(QqLoginManager.OPEN_ID, me.qqOpenId);
    }

    @Test
    public void thePhoneBindsOnlyWithTheRightCode() {
        EditInfoActivity edit = openEditInfo();
        edit.findViewById(R.id.cl_phone).performClick();
        Intent open = nextStarted();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, open).setup().get();
        String phone = "13900000077";
        ((EditText) bind.findViewById(R.id.et_phone_num)).setText(phone);
        bind.findViewById(R.id.tv_verify_code).performClick();
        // The send button disables while the countdown runs, and its text ends in s once counting
        // starts.
        TestServer.await(() -> !bind.findViewById(R.id.tv_verify_code).isEnabled());
        TestServer.await(() -> text(bind, R.id.tv_verify_code).toString().endsWith("s"));
        String code = server.lastCodeSentTo(phone);
        // wrong is another six-digit code that never equals code. For example, if the sent code is
        // 123456, wrong is 654321.
        String wrong = code.equals("123456") ? "654321" : "123456";

        ((EditText) bind.findViewById(R.id.et_verify_code)).setText(wrong);
        bind.findViewById(R.id.tv_bind).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null && !lastToast().isEmpty());
        ShadowLooper.idleMainLooper();
        // A wrong code shows a toast and leaves the stored phone empty.
        assertEquals("", me.phone);

        ((EditText) bind.findViewById(R.id.et_verify_code)).setText(code);
        bind.findViewById(R.id.tv_bind).performClick();
        TestServer.await(() -> phone.equals(me.phone));
        // With the right code, the phone is saved, and a result popup shows and then closes by
        // itself before the screen finishes.
        TestServer.await(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow result = shadowOf(app).getLatestPopupWindow();
        TestServer.await(() -> !result.isShowing());
        TestServer.await(bind::isFinishing);
        // Bind finishes with result code 1002. Robolectric does not pass a result between
        // separately built activities, so the test hands it to edit, which then shows the phone.
        assertEquals(1002, shadowOf(bind).getResultCode());
        shadowOf(edit).receiveResult(open, 1002, shadowOf(bind).getResultIntent());
        assertEquals(phone, text(edit, R.id.tv_phone).toString());
    }

    @Test
    public void feedbackTakesAtMostThreePictures() throws Exception {
        // Granted up front, so the picker starts without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.cl_feedback).performClick();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, nextStarted()).setup().visible().get();
        // The kind chosen here is the one the server receives as type 1.
        feedback.findViewById(R.id.v_fun_proposal).performClick();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");

        Robolectric.setupContentProvider(MediaFiles.class, "media");
        // Four pictures are offered but at most three are kept, so the list stops at three items.
        PictureSelector.offerPictures(media(1), media(2), media(3), media(4));
        RecyclerView pictures = feedback.findViewById(R.id.recycler_view);
        // Clicking the image in the first cell opens the picker, which hands back the pictures
        // offered above.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img).performClick();
        TestServer.await(() -> pictures.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper();
        assertEquals(3, pictures.getAdapter().getItemCount());

        feedback.findViewById(R.id.tv_submit).performClick();
        TestServer.await(feedback::isFinishing);
        JsonObject sent = server.store().feedbacks().get(server.store().feedbacks().size() - 1);
        assertEquals(me.id, sent.get("user_id").getAsString());
        assertEquals("1", sent.get("type").getAsString());
        // imgs is comma-joined, so three parts means three pictures were sent.
        assertEquals(3, sent.get("imgs").getAsString().split(",").length);
    }

    /**
     * Opens settings and then edit info, and waits until the nickname loaded from the server shows
     * 小林. Callers therefore start from a loaded screen.
     */
    private EditInfoActivity openEditInfo() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.cl_edit).performClick();
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class, nextStarted()).setup().get();
        TestServer.await(() -> "小林".contentEquals(text(edit, R.id.tv_nickname)));
        return edit;
    }

    /** A gallery picture as the picker hands it on this Android version: a MediaStore uri. */
    private String media(int id) throws Exception {
        File file = new File(app.getCacheDir(), id + ".png");
        // Writes a 40 by 40 green PNG to the cache under the id's name. For example, id 2 gives
        // 2.png, mapped from the uri ending in /media/2.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.parse("content://media/external/images/media/" + id);
        MediaFiles.PATHS.put(uri.toString(), file.getAbsolutePath());
        return uri.toString();
    }

    /** Confirms the shown dialog fragment of this class. */
    private static void confirm(FragmentActivity activity, String simpleName) {
        // Fails through dialog if no such fragment is shown. Idling afterwards lets the work from
        // the click run.
        dialog(activity, simpleName).getView().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static DialogFragment dialog(FragmentActivity activity, String simpleName) {
        // Returns the first attached fragment whose simple name matches and that is not being
        // removed, so a dialog closed earlier in the same activity is skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(simpleName) && f.isAdded() && !f.isRemoving()) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError(simpleName + " is not shown");
    }

    private Intent nextStarted() {
        // Waits until a start is queued, then takes it off the queue, so each call returns one
        // intent only once.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    private static String lastToast() {
        // Reads the newest toast through the tv_toast view of its custom layout, and throws if no
        // toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.example.fansonlib.R.id.tv_toast)).getText().toString();
    }

    /** The gallery's MediaStore: the file behind each picture uri. */
    public static class MediaFiles extends ContentProvider {
        /**
         * Keys are uri strings and values are absolute file paths, filled by media.
         */
        static final Map<String, String> PATHS = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query with one row holding the file path in the DATA column, whatever
            // projection is asked. An unmapped uri gives a null path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{PATHS.get(uri.toString())});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as PNG, matching what media writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
