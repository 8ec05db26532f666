/*
 * Checks the shared dialogs, popups and a binding layout on a bare AppCompatActivity that is made
 * fresh before every test. The server is started once for the class and is used only by the tests
 * that go over HTTP. Each test shows a dialog through the activity's fragment manager and runs
 * ShadowLooper.idleMainLooper so the fragment transaction commits and its view exists. It then
 * clicks views by id and checks the callbacks, the visibility or what the server stored. Network
 * replies and timed dismissals are waited for with TestServer.await rather than with one fixed
 * idle.
 */
package com.garlelio.zxpa.common_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.ReportTypeBean;
import com.garlelio.zxpa.common_ui.binding.RefreshRecyclerBinding;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.common_ui.dialog.EditNicknameDialog;
import com.garlelio.zxpa.common_ui.dialog.GenderSelectDialog;
import com.garlelio.zxpa.common_ui.dialog.NumberKeyboardDialog;
import com.garlelio.zxpa.common_ui.dialog.SuccessFailureTipDialog;
import com.garlelio.zxpa.common_ui.dialog.VipWindowPopup;
import com.garlelio.zxpa.common_ui.dialog.prohibition.ProhibitionTipDialog;
import com.garlelio.zxpa.common_ui.dialog.prohibition.ProhibitionTipManager;
import com.garlelio.zxpa.common_ui.dialog.report.ReportDialog;
import com.garlelio.zxpa.system_notice.SystemNoticeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommonUiTest {
    /**
     * Shared across tests, while activity is rebuilt before each test by openScreen.
     */
    private static BackendServer server;
    private AppCompatActivity activity;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void openScreen() {
        // setup runs the activity through create, start and resume, so dialog fragments can be
        // shown on its fragment manager.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void confirmingAnActionCallsBackAndCancelCanBeHidden() {
        final List<String> confirmed = new ArrayList<>();
        ConfirmDialog dialog = ConfirmDialog.newInstance("Leave the room?");
        // A second instance is made and dropped; the content check below shows it does not
        // overwrite the first dialog's text.
        ConfirmDialog.newInstance("another");
        // hideCancel returns the same dialog so calls can be chained; the identity comparison
        // checks exactly that.
        assertTrue(dialog.hideCancel() == dialog);
        dialog.setCallback(() -> confirmed.add("ok"));
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        // Without idling, the show transaction has not committed and getView returns null.
        ShadowLooper.idleMainLooper();

        View root = dialog.getView();
        assertEquals("Leave the room?", ((TextView) root.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.tv_cancel).getVisibility());
        root.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, confirmed.size());
    }

    @Test
    public void reportingContentSendsTheChosenType() {
        // The report types are fetched from the server first, so the row texts and the ids sent
        // later come from the same list in the same order.
        String userId = server.store().createUser().id;
        final List<ReportTypeBean> types = new ArrayList<>();
        HttpManager.getInstance().post("report/type", params("user_id", userId), new HttpCallback<ReportTypeBean>() {
            @Override
            public void onSuccess(ReportTypeBean bean) {
                types.add(bean);
            }
        });
        // onSuccess runs asynchronously, so the test waits for it before reading types.
        TestServer.await(() -> !types.isEmpty());
        final List<ReportTypeBean.DataBean.ListBean> list = types.get(0).getData().getList();
        ArrayList<String> contents = new ArrayList<>();
        for (ReportTypeBean.DataBean.ListBean type : list) {
            contents.add(type.getContent());
        }

        final List<DataNullBean> replies = new ArrayList<>();
        ReportDialog dialog = ReportDialog.newInstance(contents);
        // The listener gets the row position of the chosen type and maps it to that type's id
        // through the same list that built contents.
        dialog.setReportListener(position -> HttpManager.getInstance().post("report/post",
                params("user_id", userId, "report_type_id", list.get(position).getId(), "type", "1",
                        "ref_ids", "42", "desc", "", "pics", ""),
                new HttpCallback<DataNullBean>() {
                    @Override
                    public void onSuccess(DataNullBean bean) {
                        replies.add(bean);
                    }
                }));
        dialog.show(activity.getSupportFragmentManager(), "report");
        ShadowLooper.idleMainLooper();
        RecyclerView rows = dialog.getView().findViewById(R.id.recycler_view);
        // A fixed measure and layout make the RecyclerView create its row views; without them
        // getChildAt returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        // Clicking row 1 picks the second type, so list.get(1) is the id expected in the stored
        // report.
        rows.getChildAt(1).performClick();
        dialog.getView().findViewById(R.id.tv_submit).performClick();

        TestServer.await(() -> !replies.isEmpty());
        // Code 1 is the success code, the same one the other tests check in replies.
        assertEquals(1, replies.get(0).getCode());
        assertEquals(list.get(1).getId(), server.store().reports().get(0).get("report_type_id").getAsString());
    }

    @Test
    public void theBanNoticeShowsTheReasonAndLeadsToTheAppeal() {
        // withMessage returns the dialog that carries the reason text.
        ProhibitionTipDialog dialog = ProhibitionTipManager.getInstance().withMessage("Muted for spam");
        dialog.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        assertEquals("Muted for spam", ((TextView) dialog.getView().findViewById(R.id.tv_tip)).getText().toString());
        // Called before the appeal click, so the activity the click starts can be read from this
        // application's shadow.
        Application app = TestServer.routeFromThisApp();
        dialog.getView().findViewById(R.id.tv_appeal).performClick();
        ShadowLooper.idleMainLooper();
        // The appeal click also dismisses the dialog, so it is no longer added.
        assertFalse(dialog.isAdded());
        // The appeal starts from the system notices (/system/notice), where the ban notice leads on.
        assertEquals(SystemNoticeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theResultPopupClosesItself() {
        SuccessFailureTipDialog popup = new SuccessFailureTipDialog(activity);
        popup.setTipText("Bound");
        popup.setSuccess(true);
        popup.showPopupWindow();
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());
        // No click is made, so the popup has to close on its own within TestServer.await's wait.
        TestServer.await(() -> !popup.isShowing());
    }

    @Test
    public void theProfileDialogsHandBackTheirValues() {
        final List<String> values = new ArrayList<>();
        // values receives the nickname and then the gender, in click order.
        EditNicknameDialog nickname = EditNicknameDialog.newInstance("Old");
        nickname.setListener(new EditNicknameDialog.NicknameCallback() {
            @Override
            public void onSubmit(String result) {
                values.add(result);
            }

            @Override
            public void dismiss() {
            }
        });
        nickname.show(activity.getSupportFragmentManager(), "nickname");
        GenderSelectDialog gender = new GenderSelectDialog();
        gender.setListener(values::add);
        gender.show(activity.getSupportFragmentManager(), "gender");
        ShadowLooper.idleMainLooper();

        EditText input = nickname.getView().findViewById(R.id.et_nickname);
        assertEquals("Old", input.getText().toString());
        // The empty name is submitted first; only two values arrive below, which shows an empty
        // nickname is not handed back.
        input.setText("");
        nickname.getView().findViewById(R.id.tv_determine).performClick();
        input.setText("New name");
        nickname.getView().findViewById(R.id.tv_determine).performClick();
        gender.getView().findViewById(R.id.tv_female).performClick();
        assertEquals(2, values.size());
        assertEquals("New name", values.get(0));
        assertEquals("female", values.get(1));
    }

    @Test
    public void aCountTooLongForTheNumberKeyboardKeepsItOpenToDeleteADigit() {
        final List<Integer> counts = new ArrayList<>();
        NumberKeyboardDialog dialog = new NumberKeyboardDialog();
        dialog.setListener(counts::add);
        dialog.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        View root = dialog.getView();
        // Ten nines make 9,999,999,999, more than Integer.MAX_VALUE (2,147,483,647), so confirm is
        // refused: the dialog stays open and the listener gets nothing.
        for (int i = 0; i < 10; i++) {
            root.findViewById(R.id.tv_num_9).performClick();
        }
        root.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isAdded());
        assertTrue(counts.isEmpty());

        // Deleting one digit leaves 999,999,999, which fits in an int, so confirm hands it back
        // and closes the dialog.
        root.findViewById(R.id.iv_delete).performClick();
        root.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertEquals(Integer.valueOf(999999999), counts.get(0));
    }

    @Test
    public void theRefreshListLayoutBindsThroughTheAppMapper() {
        // DataBindingUtil finds the binding through the app's binding mapper; a non-null inner
        // RecyclerView shows the layout is bound there.
        RefreshRecyclerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.layout_refresh_recycler_view, new FrameLayout(activity), false);
        assertNotNull(binding.recyclerView.getRecyclerView());
    }

    @Test
    public void theVipPopupShowsAndClosesFromItsCloseButton() {
        // The constructor arguments only fill the popup's content; the test checks showing and
        // closing.
        VipWindowPopup popup = new VipWindowPopup(activity, 3, "2030-01-01");
        popup.showPopupWindow();
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.iv_close).performClick();
        // Idles for one second of looper time, so a dismissal posted with a delay runs before
        // isShowing is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(popup.isShowing());
    }

    /**
     * Pairs up alternating keys and values. An odd count makes the last key read past the array
     * end and throw.
     */
    private static Map<String, Object> params(String... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }
}
