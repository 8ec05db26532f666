/*
 * Drives the VIP purchase flow under Robolectric: the centre, the term picker, payment through
 * EasyPay, then the trading records. loggedIn gives each test a fresh non-VIP user and registers
 * the Events receiver on MyRxbus2; the two @After methods unregister it and destroy every screen
 * opened. Screens are built only through show, which keeps their controllers for closeScreens.
 * nextStarted waits for the intent the last click or route started and takes it. ordersOf filters
 * the store's orders by user id, so orders left by other tests' users are not counted.
 */
package com.garlelio.zxpa.vip;

import static com.garlelio.zxpa.Views.findText;
import static com.garlelio.zxpa.Views.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.vip.index.VipIndexActivity;
import com.garlelio.zxpa.vip.open.OpenVipActivity;
import com.garlelio.zxpa.vip.record.TradingRecordActivity;
import com.xgr.easypay.EasyPay;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * The VIP centre against the backend stand-in: buying a term through the payment stand-in, and
 * the records of the terms paid for.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * Started once for the class in startServer; its store keeps the users and orders of every
     * test.
     */
    private static BackendServer server;
    /**
     * JUnit makes a new VipTest for each test, so this holds only the current test's screens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;
    private Store.User user;
    /**
     * Bus tags caught by receiver during the test; it must stay empty until a payment goes
     * through.
     */
    private final List<Integer> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /** Receives "the VIP state changed" (bus 1009). */
    public class Events {
        @Subscribe(eventTag = 1009)
        void vipChanged() {
            events.add(1009);
        }
    }

    private final Events receiver = new Events();

    @Before
    public void loggedIn() {
        // The returned Application is the one whose started activities nextStarted reads.
        app = TestServer.routeFromThisApp();
        user = server.store().createUser();
        UserSession.saveUserId(user.id);
        // Clears the session's VIP flag so each test starts as a non-VIP user whatever an earlier
        // test left.
        UserSession.setVip(false);
        // Registered before any screen opens, so a 1009 posted during the purchase is caught.
        MyRxbus2.getInstance().register(receiver);
    }

    @After
    public void unregister() {
        MyRxbus2.getInstance().unRegister(receiver);
    }

    @Test
    public void onlyAPaidPaymentMakesTheUserVip() {
        VipIndexActivity centre = openCentre();
        TestServer.await(() -> text(centre, R.id.tv_desc).equals("您还不是会员"));
        assertEquals(View.GONE, centre.findViewById(R.id.iv_vip).getVisibility());

        centre.findViewById(R.id.btn_open_vip).performClick();
        OpenVipActivity buy = show(OpenVipActivity.class, nextStarted());
        RecyclerView terms = buy.findViewById(R.id.rv_vip_time);
        // Waits for the three terms from the server; layout(buy) is then needed so
        // findViewHolderForAdapterPosition finds a holder to click.
        TestServer.await(() -> terms.getAdapter() != null && terms.getAdapter().getItemCount() == 3);
        layout(buy);
        terms.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(text(buy, R.id.tv_vip_term).endsWith("18"));

        // The user leaves the payment app without paying: an order, nothing more.
        buy.findViewById(R.id.tv_vip_type).performClick();
        // A payment without payNext ends cancelled, shown as the 支付取消 toast. By then the order
        // exists (one order), but neither server nor session treats the user as VIP and no bus
        // event was sent.
        TestServer.await(() -> "支付取消".equals(lastToast()));
        assertEquals(1, ordersOf(user).size());
        assertFalse(server.store().isVip(user));
        assertFalse(UserSession.isVip());
        assertTrue(events.isEmpty());

        // Paid: the app takes the user as VIP and tells the screens, the server once the service
        // confirms the order.
        EasyPay.payNext();
        // The second click places a second order, which is why confirmPayment below takes
        // ordersOf(user).get(1).
        buy.findViewById(R.id.tv_vip_type).performClick();
        // The session turns VIP and tag 1009 is posted before the server has confirmed anything.
        TestServer.await(() -> UserSession.isVip());
        assertTrue(events.contains(1009));
        // Only after the store confirms this order does a freshly opened centre show the 会员有效期至
        // expiry text and the visible iv_vip.
        server.store().confirmPayment(ordersOf(user).get(1).id);
        VipIndexActivity again = openCentre();
        TestServer.await(() -> text(again, R.id.tv_desc).startsWith("会员有效期至"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_vip).getVisibility());

        // Its records list the term paid for, not the one left unpaid.
        layout(again);
        // layout(again) above is needed so findText can reach the 交易记录 entry in the measured tree.
        findText(again.getWindow().getDecorView(), "交易记录").performClick();
        TradingRecordActivity records = show(TradingRecordActivity.class, nextStarted());
        RefreshRecyclerView<?, ?> list = records.findViewById(R.id.refresh_recycler_view);
        TestServer.await(() -> !list.getList().isEmpty());
        // One record, the paid order, although the user has two orders.
        assertEquals(1, list.getList().size());
    }

    private VipIndexActivity openCentre() {
        // Opens the centre by route path; the started intent is taken by nextStarted and built
        // into VipIndexActivity.
        ARouter.getInstance().build("/person/open_vip").navigation();
        return show(VipIndexActivity.class, nextStarted());
    }

    private List<Store.Order> ordersOf(Store.User u) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : server.store().orders()) {
            if (o.userId.equals(u.id)) {
                list.add(o);
            }
        }
        return list;
    }

    private Intent nextStarted() {
        // Polls until some start is recorded, then consumes it, so the next call waits for the
        // next start.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null until a toast has been shown, so the await on 支付取消 keeps polling instead of
        // throwing.
        if (toast == null) {
            return null;
        }
        // The toast uses a custom view, so its text is read from tv_toast in that view.
        return ((TextView) toast.getView().findViewById(com.example.fansonlib.R.id.tv_toast)).getText().toString();
    }
    /** Opens the screen; it is closed after the test, so that no screen stays on the bus. */
    private <T extends Activity> T show(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Pause, then stop, then destroy, the order the lifecycle needs after setup left the
            // screen resumed.
            controller.pause().stop().destroy();
        }
    }
}
