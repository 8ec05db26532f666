/*
 * Drives the appeal flow for a banned user from start to finish. The store bans a fresh user, and
 * the prohibition route then opens AppealActivity. The test checks that submit sends nothing until
 * both an appeal kind and a reason are given. It then checks that exactly one appeal, with the
 * chosen kind and text, reaches the store. The server starts once for the class and is shared by
 * its tests, and each test makes its own user.
 */
package com.garlelio.zxpa.module_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_message.appeal.AppealActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class AppealTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Test
    public void aBannedUserAppealsWithAKindAndAReason() {
        // routeFromThisApp returns the application whose started activities shadowOf reads below,
        // so the routed intent can be captured rather than launched.
        Application app = TestServer.routeFromThisApp();
        Store.User user = server.store().createUser();
        // Bans the user with the arguments 1 and a reason, so the prohibition route has a ban to
        // appeal against.
        server.store().prohibit(user.id, 1, "发布广告");
        UserSession.saveUserId(user.id);

        // The ban notice's "申诉" link opens this route.
        ARouter.getInstance().build("/message/prohibition").navigation();
        Intent opened = shadowOf(app).getNextStartedActivity();
        AppealActivity screen = Robolectric.buildActivity(AppealActivity.class, opened).setup().get();
        RecyclerView kinds = screen.findViewById(R.id.recycler_view);
        // The kinds list fills from the server asynchronously, so its three rows are awaited.
        // Idling the looper then lays them out, so findViewHolderForAdapterPosition(0) below is
        // not null.
        TestServer.await(() -> kinds.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper();

        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals(screen.getString(R.string.message_select_appeal), lastToast());
        kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals(screen.getString(R.string.message_input_appeal_reason), lastToast());
        // Both refused submits only show a toast, and the empty appeals list confirms that nothing
        // reached the server.
        assertTrue(server.store().appeals().isEmpty());

        ((EditText) screen.findViewById(R.id.et_content)).setText("没有发布广告");
        screen.findViewById(R.id.tv_submit).performClick();
        TestServer.await(screen::isFinishing);
        assertEquals(1, server.store().appeals().size());
        // Choosing row 0 sends the string 1 as appeal_type_id, and the typed reason is sent
        // unchanged as content.
        assertEquals("1", server.store().appeals().get(0).get("appeal_type_id").getAsString());
        assertEquals("没有发布广告", server.store().appeals().get(0).get("content").getAsString());
    }

    /**
     * Reads the newest toast through the tv_toast view of its custom layout, and throws if no
     * toast has been shown yet.
     */
    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.example.fansonlib.R.id.tv_toast))
                .getText().toString();
    }
}
