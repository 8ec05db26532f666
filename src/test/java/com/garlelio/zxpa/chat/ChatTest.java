/*
 * Drives the chat screen end to end under Robolectric against the BackendServer store and the IM
 * layer. Before each test, two new users follow each other and give the same answer to question
 * "1". The first user is saved as the session user, and the bus message is sent so that the IM
 * login happens. openChat() builds ChatActivity for the friend and keeps its controller. The tests
 * then work the real views: sending text and getting a reply, the matching header and its
 * DegreesActivity link, the report dialog, pictures from the gallery and the camera, and the
 * settings prompt when storage is denied. Started activities are read back from the shadows, not
 * run.
 */
package com.garlelio.zxpa.chat;

import static com.garlelio.zxpa.Views.findText;
import static com.garlelio.zxpa.Views.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.chat.view.ChatActivity;
import com.garlelio.zxpa.chat.view.CustomCameraActivity;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.report.ReportActivity;
import com.garlelio.zxpa.module_matching.degrees.DegreesActivity;
import com.garlelio.zxpa.tencent_im.R;
import com.tencent.imsdk.ImCloud;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import de.hdodenhof.circleimageview.CircleImageView;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static BackendServer server;
    private Application app;
    private Store.User me;
    private Store.User friend;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /** Two users who follow each other; "me" has logged in (bus 1002, as the login screens send). */
    @Before
    public void mutualFollowers() {
        // Done first, so that routes opened by the screens start from this test's Application.
        app = TestServer.routeFromThisApp();
        me = server.store().createUser();
        friend = server.store().createUser();
        friend.name = "小雨";
        friend.gender = "male";
        // Both users answer "A" to question "1", and the first test expects this to read as a 100%
        // match.
        me.answers.put("1", "A");
        friend.answers.put("1", "A");
        server.store().follow(me.id, friend.id);
        server.store().follow(friend.id, me.id);
        UserSession.saveUserId(me.id);
        MyRxbus2.getInstance().send(1002);
        // Confirms that the bus message logged the session user in to the IM layer before any chat
        // opens; every test relies on this.
        assertEquals(me.id, TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void aChatSendsTextShowsTheRepliesTheMatchingDetailsAndTheReportTypes() {
        ChatActivity chat = openChat();
        ChatLayout layout = chat.findViewById(R.id.layout_chat);
        TextView degree = chat.findViewById(R.id.tv_matching_degree);
        // The degree is filled in after a server answer, so the looper is pumped until the text
        // appears.
        TestServer.await(() -> degree.getText().length() > 0);
        assertEquals("匹配度 100%", degree.getText().toString());
        assertEquals(Color.parseColor("#6cb5e9"), ((CircleImageView) chat.findViewById(R.id.iv_friend)).getBorderColor());
        assertEquals(Color.parseColor("#ff9cca"), ((CircleImageView) chat.findViewById(R.id.iv_self)).getBorderColor());
        chat.findViewById(R.id.ll_matching_degree).performClick();
        Intent degrees = shadowOf(app).getNextStartedActivity();
        assertEquals(DegreesActivity.class.getName(), degrees.getComponent().getClassName());
        assertEquals(friend.id, degrees.getStringExtra("user_id"));
        // The default false makes the check fail if the visibility extra is missing.
        assertTrue(degrees.getBooleanExtra("matching_degrees_is_visible", false));

        layout.getInputLayout().getInputText().setText("你好");
        layout.getInputLayout().getSendButton().performClick();
        // The posted send runs before the friend's reply is injected, so my message comes first in
        // the list.
        ShadowLooper.idleMainLooper();
        // The friend's device answers through the IM service.
        ImCloud.get().sendC2C(friend.id, me.id, "在的");
        ShadowLooper.idleMainLooper();
        // Index 0 is my text and index 1 the reply; isSelf tells them apart.
        List<MessageInfo> rows = layout.getMessageLayout().getMessages();
        assertEquals(2, rows.size());
        assertEquals("你好", rows.get(0).getExtra());
        assertTrue(rows.get(0).isSelf());
        assertEquals("在的", rows.get(1).getExtra());
        assertFalse(rows.get(1).isSelf());
        // Read while open: the conversation holds nothing unread.
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, friend.id).getUnreadMessageNum());

        // The title bar's right icon opens a popup in a window of its own, so lastWindow() is
        // searched for the report entry rather than the activity.
        layout.getTitleBar().getRightIcon().performClick();
        ShadowLooper.idleMainLooper();
        clickText(lastWindow(), "举报");
        // The report dialog appears later and may be the child of another fragment, so it is
        // awaited by its class name.
        DialogFragment report = awaitDialog(chat, "ReportDialog");
        View dialog = report.getDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "色情低俗"));
        RecyclerView types = dialog.findViewById(com.garlelio.zxpa.common_ui.R.id.recycler_view);
        // Picks the first type and submits; ReportActivity must then start with the friend's id
        // and type "1".
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.findViewById(com.garlelio.zxpa.common_ui.R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        Intent reportScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), reportScreen.getComponent().getClassName());
        assertEquals(friend.id, reportScreen.getStringExtra("reportId"));
        assertEquals("1", reportScreen.getStringExtra("reportTypeId"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesFromTheGalleryAndTheCameraAreSentAsPictureMessages() throws Exception {
        // Granted up front so that both buttons go straight to picking instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ChatActivity chat = openChat();
        ChatLayout layout = chat.findViewById(R.id.layout_chat);
        layout.getInputLayout().getMoreButton().performClick();

        chat.findViewById(R.id.iv_photo).performClick();
        // The gallery is opened for a result, and a file uri is fed back below as a picker would
        // return it.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(app.getCacheDir(), "gallery.png");
        // A 120 by 80 picture filled with Color.BLUE is saved as PNG, so the row can later be
        // checked by its width and by its centre pixel at (60, 40).
        Bitmap blue = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();

        chat.findViewById(R.id.iv_camera).performClick();
        Intent camera = shadowOf(chat).getNextStartedActivity();
        // The camera screen is not launched by Robolectric, so it is built by hand from the
        // recorded intent after its camera_type extra is checked.
        assertEquals(257, camera.getIntExtra("camera_type", 0));
        CustomCameraActivity cameraScreen = Robolectric.buildActivity(CustomCameraActivity.class, camera).setup().get();
        clickText(cameraScreen.getWindow().getDecorView(), "拍照");
        // Tapping the capture label must finish the camera screen at once; the looper run after it
        // lets the chat take the picture.
        assertTrue(cameraScreen.isFinishing());
        ShadowLooper.idleMainLooper();

        List<MessageInfo> rows = layout.getMessageLayout().getMessages();
        // The gallery picture is message 0 and keeps the picked file's path. The camera picture is
        // message 1, with a non-empty file of its own.
        assertEquals(2, rows.size());
        assertEquals(MessageInfo.MSG_TYPE_IMAGE, rows.get(0).getMsgType());
        assertEquals(picture.getPath(), rows.get(0).getDataPath());
        assertEquals(MessageInfo.MSG_TYPE_IMAGE, rows.get(1).getMsgType());
        assertTrue(new File(rows.get(1).getDataPath()).length() > 0);

        // the list lays its rows out: the gallery row shows the picture
        RecyclerView list = layout.getMessageLayout();
        layout(list);
        // Adapter positions run one ahead of getMessages(), so the gallery message at index 0 sits
        // at position 1. The row's first child is its image.
        ImageView shown = (ImageView) ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(120, bitmap.getWidth());
        // The shown bitmap must be the full 120 pixels wide and blue at its centre.
        assertEquals(Color.BLUE, bitmap.getPixel(60, 40));
    }

    @Test
    public void withoutTheStoragePermissionThePictureButtonOffersTheAppSettings() {
        // With storage denied, the photo button starts no picker. It shows an alert whose positive
        // button opens this app's settings page.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatActivity chat = openChat();
        ((ChatLayout) chat.findViewById(R.id.layout_chat)).getInputLayout().getMoreButton().performClick();
        chat.findViewById(R.id.iv_photo).performClick();
        assertEquals(null, shadowOf(chat).getNextStartedActivityForResult());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names this app through a "package:" uri.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // A chat opened after this one has closed asks again from its own screen.
        chatController.pause().stop().destroy();
        ChatActivity next = openChat();
        ((ChatLayout) next.findViewById(R.id.layout_chat)).getInputLayout().getMoreButton().performClick();
        next.findViewById(R.id.iv_photo).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(next).getNextStartedActivity().getAction());
    }

    /**
     * Controller of the chat that openChat() built last; each call replaces it.
     */
    private ActivityController<ChatActivity> chatController;

    /** The chat with the friend, opened as the mutual-follow list and the profile open it. */
    private ChatActivity openChat() {
        ChatInfo info = new ChatInfo();
        info.setId(friend.id);
        info.setType(TIMConversationType.C2C);
        info.setChatName(friend.name);
        // The ChatInfo travels as the chat_info extra, holding the friend's id, the friend's name
        // and the C2C type.
        Intent intent = new Intent(app, ChatActivity.class).putExtra("chat_info", info);
        chatController = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return chatController.get();
    }

    /**
     * Each turn it searches the top-level fragments and their direct children, and a later match
     * replaces an earlier one. A match counts only once its Dialog exists, so a fragment that has
     * been added but not yet shown keeps the wait going.
     */
    private static DialogFragment awaitDialog(ChatActivity chat, String simpleName) {
        DialogFragment[] found = new DialogFragment[1];
        TestServer.await(() -> {
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child.getClass().getSimpleName().equals(simpleName)) {
                        found[0] = (DialogFragment) child;
                    }
                }
                if (f.getClass().getSimpleName().equals(simpleName)) {
                    found[0] = (DialogFragment) f;
                }
            }
            return found[0] != null && found[0].getDialog() != null;
        });
        return found[0];
    }

    /** The newest window's view: a popup shown over the screen. */
    private static View lastWindow() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        // The last window root is the one added most recently.
        return views.get(views.size() - 1);
    }

    private static void clickText(View root, String text) {
        View view = findText(root, text);
        // The text is the assertion message, so a missing entry names what was looked for.
        assertNotNull(text, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
