/*
 * Drives the goods screens in Robolectric against a backend server that is started once for the
 * class, with a fresh store user logged in before each test. Each test opens screens either by
 * ARouter route (open) or directly (show, details), waits on the server store or the UI with
 * TestServer.await, and then checks both the store's records (orders, diamonds, beans, photoFrame)
 * and the application's queue of started activities. Every controller built by show is kept in
 * opened and torn down after the test. The Events receiver is registered on the RxBus before each
 * test and unregistered after it, and it collects bus-1008 payloads into hangers. nextStarted
 * consumes the started-activity queue one intent at a time, so tests clear that queue wherever an
 * earlier start would otherwise be read first.
 */
package com.garlelio.zxpa.module_goods;

import static com.garlelio.zxpa.Views.findText;
import static com.garlelio.zxpa.Views.layout;
import static com.garlelio.zxpa.Views.shownView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.garlelio.zxpa.MainActivity;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.chat.view.ChatActivity;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_goods.details.PhotoFrameDetailsActivity;
import com.garlelio.zxpa.module_goods.diamond.BuyDiamondActivity;
import com.garlelio.zxpa.module_goods.diamond.BuyDiamondSuccessActivity;
import com.garlelio.zxpa.module_goods.diamond.transaction_record.TransactionRecordActivity;
import com.garlelio.zxpa.module_goods.goodlist.GoodsListActivity;
import com.garlelio.zxpa.module_goods.goodlist.MallActivity;
import com.garlelio.zxpa.module_goods.goodlist.sku.SkuDetailActivity;
import com.garlelio.zxpa.module_goods.head_hanger.HeadHangerActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garlelio.zxpa.exchange.MyExchangeActivity;
import com.garlelio.zxpa.index.PersonIndexFragment;
import com.garlelio.zxpa.vip.index.VipIndexActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xgr.easypay.EasyPay;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * The goods screens against the backend stand-in: buying diamonds and their records, the goods
 * lists, details and exchange for beans, buying goods with diamonds, and the head hangers.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * Static and started once, so the store keeps the users and orders of earlier tests; ordersOf
     * filters by user id for that reason.
     */
    private static BackendServer server;
    /**
     * Holds the controller of every screen built through show, so that closeScreens can pause,
     * stop and destroy each one after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;
    /**
     * The tests set beans and diamonds on this object and read them back after server-side
     * actions, so their assertions depend on it being the record the server updates.
     */
    private Store.User user;
    /**
     * Payloads received on bus 1008; the hanger test compares them with user.photoFrame.
     */
    private final List<Object> hangers = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Runs once per class, before any instance exists, which is why the field it fills is
        // static.
        server = TestServer.start();
    }

    /** Receives the hanger the profile shows (bus 1008). */
    public class Events {
        @Subscribe(eventTag = 1008)
        void hangerWorn(Object url) {
            hangers.add(url);
        }
    }

    private final Events receiver = new Events();

    @Before
    public void loggedIn() {
        // The returned application is the one whose started-activity queue shadowOf(app) reads in
        // nextStarted.
        app = TestServer.routeFromThisApp();
        user = server.store().createUser();
        user.name = "买家";
        // Points the app's session at the newly created user, so every screen opened in the test
        // acts for that user.
        UserSession.saveUserId(user.id);
        // Not VIP, so the VIP-only hanger in vipHangersNeedVipAndOthersCostBeans is refused.
        UserSession.setVip(false);
        // Paired with unRegister in unregister; without that, a receiver from an earlier test
        // would still add to its own list.
        MyRxbus2.getInstance().register(receiver);
    }

    @After
    public void unregister() {
        MyRxbus2.getInstance().unRegister(receiver);
    }

    @Test
    public void diamondsComeOnlyWithAPaidPaymentAndShowInTheRecords() {
        BuyDiamondActivity buy = open("/goods/buy_diamond", BuyDiamondActivity.class);
        RecyclerView packs = buy.findViewById(R.id.recycler_view);
        // Waits for the server's three diamond packs to load before any row is touched.
        TestServer.await(() -> packs.getAdapter() != null && packs.getAdapter().getItemCount() == 3);
        // Lays out the screen so the view holders exist; before layout,
        // findViewHolderForAdapterPosition returns null and the click below would throw.
        layout(buy);
        // Selects the pack at position 1; the assertions below show that this pack is worth 300
        // diamonds.
        packs.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The user leaves the payment app without paying: an order, but no diamonds.
        buy.findViewById(R.id.tv_immediate_payment).performClick();
        // EasyPay.payNext has not been called yet, so this payment ends cancelled and the cancel
        // toast appears.
        TestServer.await(() -> "支付取消".equals(lastToast()));
        // The order is created on the server before payment, so a cancelled payment still leaves
        // one unpaid order, no diamonds and no started screen.
        assertEquals(1, ordersOf(user).size());
        assertFalse(ordersOf(user).get(0).paid);
        assertEquals(0, user.diamonds);
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Paid with Alipay: the service confirms the order to the server, the app shows the balance.
        EasyPay.payNext();
        buy.findViewById(R.id.td_ali_pay).performClick();
        buy.findViewById(R.id.tv_immediate_payment).performClick();
        // The success screen is already started here, while the order is still unpaid on the
        // server.
        Intent success = nextStarted();
        assertEquals(BuyDiamondSuccessActivity.class.getName(), success.getComponent().getClassName());
        // Index 1, because index 0 is the cancelled order from the first attempt.
        Store.Order order = ordersOf(user).get(1);
        // The test confirms the payment itself; the diamonds are credited only at this step, 0 +
        // 300.
        server.store().confirmPayment(order.id);
        assertEquals(300, user.diamonds);
        // The screen is built only after the credit, so its balance request reads 300.
        Activity done = show(BuyDiamondSuccessActivity.class, success);
        TestServer.await(() -> text(done, R.id.tv_current_balance).equals("当前余额：300钻石"));
        assertEquals("您已成功购买300钻石", text(done, R.id.tv_buy_num));

        TransactionRecordActivity records = open("/goods/transaction_record", TransactionRecordActivity.class);
        RefreshRecyclerView<?, ?> list = records.findViewById(R.id.refresh_recycler_view);
        // Waits until the records have loaded before laying out, so that findText has rendered
        // rows to search.
        TestServer.await(() -> !list.getList().isEmpty());
        layout(records);
        assertNotNull(findText(list, "+300"));
        assertNotNull(findText(list, "购买钻石"));
    }

    @Test
    public void theMallShowsEachKindOfGoodsAndLeadsOn() {
        MallActivity mall = open("/goods/shopping_mall", MallActivity.class);
        RecyclerView hangersGrid = mall.findViewById(R.id.rv_pendant);
        // Only the hanger grid is awaited; the goods and VIP grids are read straight after it, so
        // they must already be filled by the same load.
        TestServer.await(() -> hangersGrid.getAdapter() != null);
        assertEquals(3, hangersGrid.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) mall.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
        RecyclerView vipGrid = mall.findViewById(R.id.rv_vip);
        assertEquals(1, vipGrid.getAdapter().getItemCount());
        layout(mall);
        // Without the layout call above, the holder at position 0 would be null.
        vipGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PhotoFrameDetailsActivity.class.getName(), nextStartedScreen());
        mall.findViewById(R.id.iv_goods).performClick();
        // Fully qualified, because a different class with the simple name MallActivity is already
        // imported.
        assertEquals(com.zh.pocket.mall.page.MallActivity.class.getName(), nextStartedScreen());

        // The hangers' own list, page by page.
        mall.findViewById(R.id.iv_decorate).performClick();
        // Takes the intent that the decorate button started, so the list screen opens with
        // whatever type that intent carries.
        GoodsListActivity list = show(GoodsListActivity.class, nextStarted());
        TestServer.await(() -> findText(list.getWindow().getDecorView(), "猫耳头像框") != null);

        // Opened without a type, the list screen shows nothing instead of closing.
        GoodsListActivity plain = show(GoodsListActivity.class, null);
        // Runs any posted work first, so a finish() posted by the screen would already be visible.
        idle();
        assertFalse(plain.isFinishing());
    }

    @Test
    public void theProfileLeadsToTheGoodsScreens() {
        MainActivity main = show(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(com.garlelio.zxpa.R.id.bottomNavigation);
        // Selects the last bottom-navigation item, which here shows the PersonIndexFragment.
        nav.setSelectedItemId(nav.getMenu().getItem(nav.getMenu().size() - 1).getItemId());
        idle();
        View tab = null;
        // If no PersonIndexFragment is found, tab stays null and the findViewById below throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonIndexFragment) {
                tab = fragment.getView();
            }
        }
        TextView name = tab.findViewById(com.garlelio.zxpa.module_person.R.id.tv_name);
        // Waits until the profile shows the user's name, which means the profile data has arrived.
        TestServer.await(() -> "买家".contentEquals(name.getText()));
        // Empties the started queue so that each nextStartedScreen below reads the start caused by
        // its own click, not one queued earlier.
        shadowOf(app).clearNextStartedActivities();

        // Each click starts exactly one screen, and each assertion consumes it, in the same order
        // as the clicks.
        tab.findViewById(com.garlelio.zxpa.module_person.R.id.tv_shopping_mall).performClick();
        assertEquals(MallActivity.class.getName(), nextStartedScreen());
        tab.findViewById(com.garlelio.zxpa.module_person.R.id.tv_diamond_num).performClick();
        assertEquals(TransactionRecordActivity.class.getName(), nextStartedScreen());
        tab.findViewById(com.garlelio.zxpa.module_person.R.id.head_hanger_view).performClick();
        assertEquals(HeadHangerActivity.class.getName(), nextStartedScreen());
        tab.findViewById(com.garlelio.zxpa.module_person.R.id.tv_vip).performClick();
        assertEquals(VipIndexActivity.class.getName(), nextStartedScreen());
    }

    @Test
    public void vipHangersNeedVipAndOthersCostBeans() {
        // 250 beans: not enough for goods 3, enough for goods 2, which leaves 50.
        user.beans = 250;
        PhotoFrameDetailsActivity vipHanger = details("4");
        TestServer.await(() -> text(vipHanger, R.id.tv_title).equals("会员皇冠头像框"));
        exchange(vipHanger);
        // A VIP-only hanger shows the open-VIP prompt instead of exchanging, and the beans stay at
        // 250.
        TestServer.await(() -> shownText("开通会员即可兑换商品") != null);
        assertEquals(250, user.beans);

        // Questions go to the customer service, in a chat.
        vipHanger.findViewById(R.id.iv_message).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with a ChatInfo in the "chat_info" extra, and its id is compared with
        // the account the details screen uses.
        assertEquals("YOUR_SERVICE_ACCOUNT_ID", ((ChatInfo) chat.getSerializableExtra("chat_info")).getId());

        PhotoFrameDetailsActivity dear = details("3");
        TestServer.await(() -> text(dear, R.id.tv_title).equals("猫耳头像框"));
        exchange(dear);
        // Goods 3 costs more than 250 beans, so the server refuses it with the not-enough-beans
        // toast and takes nothing.
        TestServer.await(() -> "豆子不足".equals(lastToast()));
        assertEquals(250, user.beans);

        PhotoFrameDetailsActivity hanger = details("2");
        TestServer.await(() -> text(hanger, R.id.tv_title).equals("樱花头像框"));
        exchange(hanger);
        // Goods 2 costs 200 beans: 250 − 200 = 50.
        TestServer.await(() -> user.beans == 50);
        // A successful exchange leads on to the user's exchanges screen.
        assertEquals(MyExchangeActivity.class.getName(), nextStartedScreen());

        // Exchanged once, it can't be exchanged again.
        PhotoFrameDetailsActivity again = details("2");
        // After an exchange the button reads as already exchanged and is not clickable, so it
        // cannot be exchanged a second time.
        TestServer.await(() -> text(again, R.id.tv_exchange).equals("已兑换"));
        assertFalse(again.findViewById(R.id.tv_exchange).isClickable());
    }

    @Test
    public void goodsCostDiamondsAndTooFewAskForARecharge() {
        // 100 diamonds, which is less than the 120 that two shirts cost below.
        user.diamonds = 100;
        PhotoFrameDetailsActivity shirt = details("5");
        TestServer.await(() -> text(shirt, R.id.tv_title).equals("真香T恤"));
        shirt.findViewById(R.id.tv_exchange).performClick();
        SkuDetailActivity sku = show(SkuDetailActivity.class, nextStarted());
        // Waits for the unit price of 60; tv_add raises the quantity from 1 to 2, giving 2 × 60 =
        // 120.
        TestServer.await(() -> text(sku, R.id.tv_price).equals("60"));
        sku.findViewById(R.id.tv_add).performClick();
        assertEquals("120", text(sku, R.id.tv_total_num));
        ((EditText) sku.findViewById(R.id.et_name)).setText("张三");
        ((EditText) sku.findViewById(R.id.et_phone)).setText("13800000009");
        ((EditText) sku.findViewById(R.id.et_address)).setText("北京市朝阳区1号");

        // 120 diamonds are more than the 100 the user has: nothing is taken, a recharge is offered.
        sku.findViewById(R.id.tv_confirm_exchange).performClick();
        // 120 > 100, so a recharge dialog is shown and the user's diamonds stay at 100.
        TestServer.await(() -> shownText("您的钻石不足，请充值") != null);
        assertEquals(100, user.diamonds);
        // Confirming the recharge dialog opens the diamond shop.
        shownView(com.garlelio.zxpa.common_ui.R.id.tv_confirm).performClick();
        assertEquals(BuyDiamondActivity.class.getName(), nextStartedScreen());

        // Raised directly on the store record; the same SKU screen is then confirmed again.
        user.diamonds = 200;
        sku.findViewById(R.id.tv_confirm_exchange).performClick();
        // 200 − 120 = 80 once the order is accepted.
        TestServer.await(() -> user.diamonds == 80);
        Intent mine = nextStarted();
        assertEquals(MyExchangeActivity.class.getName(), mine.getComponent().getClassName());
        // Defaults to 0 if the extra is missing, so this asserts that the screen is asked to open
        // its second tab.
        assertEquals(1, mine.getIntExtra("my_exchange_index", 0));
    }

    @Test
    public void onlyAnOwnedHangerIsWornAndTheProfileHearsOfIt() {
        // Exactly what goods 1 costs, so the exchange leaves 0 beans.
        user.beans = 100;
        PhotoFrameDetailsActivity star = details("1");
        TestServer.await(() -> text(star, R.id.tv_title).equals("星光头像框"));
        exchange(star);
        TestServer.await(() -> user.beans == 0);
        // Drops the exchanges screen that the exchange started; otherwise open's nextStarted would
        // return that intent instead of the wardrobe's.
        shadowOf(app).clearNextStartedActivities();

        HeadHangerActivity wardrobe = open("/goods/head_hanger", HeadHangerActivity.class);
        RecyclerView grid = wardrobe.findViewById(R.id.recycler_view);
        // At least four items are loaded, and the owned hanger comes first.
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 4);
        layout(wardrobe);
        // The first is the one the user has.
        assertEquals("立即佩戴", text(wardrobe, R.id.tv_wear_immediately));
        wardrobe.findViewById(R.id.tv_wear_immediately).performClick();
        TestServer.await(() -> text(wardrobe, R.id.tv_wear_immediately).equals("佩戴中"));
        // Wearing stores a frame on the user, and the same value must then arrive on bus 1008.
        assertFalse(user.photoFrame.isEmpty());
        TestServer.await(() -> hangers.contains(user.photoFrame));

        // One the user hasn't: its button leads to exchanging it, not wearing it.
        String worn = user.photoFrame;
        // Position 1 is a hanger the user does not own; selecting it relabels the shared button.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("立即兑换", text(wardrobe, R.id.tv_wear_immediately));
        wardrobe.findViewById(R.id.tv_wear_immediately).performClick();
        assertEquals(PhotoFrameDetailsActivity.class.getName(), nextStartedScreen());
        assertEquals(worn, user.photoFrame);
    }

    /**
     * Opens the details screen for one goods id through show, so it is torn down after the test.
     */
    private PhotoFrameDetailsActivity details(String goodsId) {
        Intent intent = new Intent(app, PhotoFrameDetailsActivity.class).putExtra("goodsId", goodsId);
        return show(PhotoFrameDetailsActivity.class, intent);
    }

    /** Presses "exchange" and confirms. */
    private static void exchange(PhotoFrameDetailsActivity details) {
        details.findViewById(R.id.tv_exchange).performClick();
        idle();
        shownView(com.garlelio.zxpa.common_ui.R.id.tv_confirm).performClick();
        idle();
    }

    /**
     * ARouter starts the activity through the app; its intent is taken from the started queue and
     * built, so the screen gets the extras the route set.
     */
    private <T extends Activity> T open(String route, Class<T> screen) {
        ARouter.getInstance().build(route).navigation();
        return show(screen, nextStarted());
    }

    /**
     * Returns only this user's orders, in the order the store lists them; the diamonds test
     * indexes into this list.
     */
    private List<Store.Order> ordersOf(Store.User u) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : server.store().orders()) {
            if (o.userId.equals(u.id)) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * Waits until a start is queued, then pops it, so each call consumes exactly one started
     * intent.
     */
    private Intent nextStarted() {
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The screen started next. */
    private String nextStartedScreen() {
        return nextStarted().getComponent().getClassName();
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the tasks queued on the main looper, such as posted dialog shows and click results.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns null when no toast has been shown yet, so the awaits above simply keep polling.
     */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Reads the text view from the library's toast layout, so it works only for toasts that
        // use that layout.
        return ((TextView) toast.getView().findViewById(com.example.fansonlib.R.id.tv_toast)).getText().toString();
    }

    /** A shown view with this text in any window (screens, dialogs, popups), or null. */
    private static View shownText(String text) {
        // Searches every window root, because dialogs and popups live outside the activity's own
        // view tree.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            // Roots that are not shown are skipped, so a dismissed dialog's text is not found.
            View found = root.isShown() ? findText(root, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the screen; it is closed after the test, so that no screen stays on the bus. */
    private <T extends Activity> T show(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, so network calls made on
        // resume have already begun when it returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * JUnit creates a new instance for each test, so opened holds only the screens of the test
     * that just ran.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }
}
