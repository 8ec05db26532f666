/*
 * Drives the My Exchanges screen and the order details screen it opens, after setting up orders by
 * posting to the server directly. Before every test, loggedIn routes activity starts from the app
 * and signs in a fresh user. Each test gives that user a balance, posts an order, opens
 * MyExchangeActivity through ARouter and waits for the tab's list to load. It then lays the screen
 * out, clicks the first row and checks the OrderDetailsActivity fields. Every activity is opened
 * through show, which records its controller so closeScreens can destroy them all after the test.
 */
package com.garlelio.zxpa.exchange;

import static com.garlelio.zxpa.Views.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_goods.R;
import com.garlelio.zxpa.module_goods.head_hanger.HeadHangerActivity;
import com.garlelio.zxpa.module_goods.order_details.OrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;

import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * My exchanges and their order details against the backend stand-in: what the user exchanged for
 * beans and bought with diamonds, each value in its own field.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    private static BackendServer server;
    /**
     * Controllers of every screen opened in the current test; closeScreens destroys them in the
     * order they were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;
    private Store.User user;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void loggedIn() {
        // Set up before any navigation, so activity starts made through ARouter can be read with
        // nextStarted.
        app = TestServer.routeFromThisApp();
        user = server.store().createUser();
        UserSession.saveUserId(user.id);
    }

    @Test
    public void anExchangeShowsInMyExchangesWithItsDetails() {
        // Enough beans for the exchange of goods 2; the details below show 200 in the bean-number
        // field.
        user.beans = 200;
        post("goods/exchange", "{\"user_id\":\"" + user.id + "\",\"goods_id\":\"2\"}");
        MyExchangeActivity mine = open();
        RefreshRecyclerView<?, ?> hangers = list(mine, 0);
        TestServer.await(() -> hangers.getList().size() == 1);
        // Rows are only bound once the screen is laid out; before that,
        // findViewHolderForAdapterPosition returns null.
        layout(mine);
        item(hangers, 0).performClick();

        OrderDetailsActivity details = show(OrderDetailsActivity.class, nextStarted());
        // The details load asynchronously, so the test waits for the name before reading the other
        // fields.
        TestServer.await(() -> text(details, R.id.tv_name).equals("樱花头像框"));
        assertEquals("数量：1", text(details, R.id.tv_num));
        assertEquals("200", text(details, R.id.tv_bean_num));
        // For an exchange, the bottom bar is shown and the delivery fields are hidden; bought
        // goods show the delivery fields instead.
        assertEquals(View.VISIBLE, details.findViewById(R.id.v_bottom_bg).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_user_info).getVisibility());
        assertTrue(text(details, R.id.tv_order_number).startsWith("订单编号："));
        assertTrue(text(details, R.id.tv_exchange_time).startsWith("兑换时间："));
        details.findViewById(R.id.tv_wear_immediately).performClick();
        assertEquals(HeadHangerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void goodsBoughtShowTheirDeliveryInTheirOwnFields() {
        // The user gets diamonds rather than beans for a purchase; the details then show 60 in the
        // bean-number field.
        user.diamonds = 100;
        post("goods/buy_goods", "{\"user_id\":\"" + user.id + "\",\"goods_id\":\"5\",\"sku_id\":\"52\",\"num\":1,"
                + "\"name\":\"李四\",\"phone\":\"13800000008\",\"address\":\"上海市2号\"}");
        // The int extra opens the screen on the goods tab at index 1 instead of the first tab.
        ARouter.getInstance().build("/person/my_exchange").withInt("my_exchange_index", 1).navigation();
        MyExchangeActivity mine = show(MyExchangeActivity.class, nextStarted());
        RefreshRecyclerView<?, ?> goods = list(mine, 1);
        TestServer.await(() -> goods.getList().size() == 1);
        layout(mine);
        item(goods, 0).performClick();

        OrderDetailsActivity details = show(OrderDetailsActivity.class, nextStarted());
        TestServer.await(() -> text(details, R.id.tv_name).equals("真香T恤 黑色"));
        assertEquals("60", text(details, R.id.tv_bean_num));
        assertEquals("李四", text(details, R.id.tv_user_name));
        assertEquals("13800000008", text(details, R.id.tv_user_phone));
        assertEquals("上海市2号", text(details, R.id.tv_user_address));
        assertTrue(text(details, R.id.tv_goods_order_num).startsWith("订单编号："));
        assertTrue(text(details, R.id.tv_goods_order_time).startsWith("订单时间："));
        assertEquals(View.GONE, details.findViewById(R.id.tv_wear_immediately).getVisibility());
    }

    private MyExchangeActivity open() {
        ARouter.getInstance().build("/person/my_exchange").navigation();
        return show(MyExchangeActivity.class, nextStarted());
    }

    /** The list of the tab at this index. */
    private static RefreshRecyclerView<?, ?> list(MyExchangeActivity mine, int index) {
        // The pager id comes from module_person's R, while the row ids come from module_goods' R.
        ViewPager pager = mine.findViewById(com.garlelio.zxpa.module_person.R.id.view_pager);
        // Idling lets the pager create its fragments before getItem is asked for the page.
        ShadowLooper.idleMainLooper();
        MyExchangeListFragment page = (MyExchangeListFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
        return page.getView().findViewById(R.id.refresh_recycler_view);
    }

    private static View item(RefreshRecyclerView<?, ?> list, int position) {
        RecyclerView recycler = list.getRecyclerView();
        // Returns the bound row view, which is only there after the list has been laid out;
        // otherwise this throws a NullPointerException.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Sets up what the user did elsewhere, as the app posts it. */
    private static void post(String url, String json) {
        // Posts the JSON over a plain HttpURLConnection and fails the test unless the reply
        // contains "code":1; any IOException, including one for an HTTP error status from
        // getInputStream, becomes an AssertionError.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!reply.contains("\"code\":1")) {
                    throw new AssertionError(reply);
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private Intent nextStarted() {
        // Waits until a start is recorded and then takes it, so each call consumes exactly one
        // started activity.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
    /** Opens the screen; it is closed after the test, so that no screen stays on the bus. */
    private <T extends Activity> T show(Class<T> screen, Intent intent) {
        // setup runs the screen through create, start and resume before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Steps each screen through pause, stop and destroy in lifecycle order.
            controller.pause().stop().destroy();
        }
    }
}
