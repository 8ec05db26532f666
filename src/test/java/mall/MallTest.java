/*
 * Buys a recharge in the pocket mall against the shared test server. The test goes from the app's
 * goods screen to the mall's MallActivity, through the paged goods list and a goods detail page,
 * to the pay page in a WebView, and ends at the order detail. The pay page's script is replaced by
 * a direct call on the page's PayJsInterface. The payment is confirmed twice, before and after the
 * server marks the order paid. top and dialogText read the fragment on top and the confirm
 * dialog's texts.
 */
package mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.TestServer;
import com.zh.pocket.mall.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    private static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private static TextView dialogText(Fragment page, int id) {
        ConfirmDialog dialog = (ConfirmDialog) page.getChildFragmentManager().findFragmentByTag("ConfirmDialog");
        // Gives an empty TextView while the dialog is absent or has no view yet, so the awaits
        // read an empty string instead of throwing.
        return dialog == null || dialog.getView() == null ? new TextView(page.getContext()) : dialog.getView().findViewById(id);
    }

    @Test
    public void anOrderStaysUnpaidUntilItsPaymentGoesThrough() {
        Activity goods = Robolectric.buildActivity(com.garlelio.zxpa.module_goods.goodlist.MallActivity.class).setup().get();
        goods.findViewById(com.garlelio.zxpa.module_goods.R.id.iv_goods).performClick();
        // The intent the goods screen started is handed to the mall, so the mall opens with what
        // the app passed it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity mall = Robolectric.buildActivity(com.zh.pocket.mall.page.MallActivity.class, next).setup().get();
        RecyclerView goodsList = mall.findViewById(R.id.rv_goods);
        // The first page holds 11 goods.
        TestServer.await(() -> goodsList.getAdapter().getItemCount() == 11);
        // Scrolled to its end, the list asks for the next page, the last.
        goodsList.scrollToPosition(10);
        // 12 once the second and last page has been appended.
        TestServer.await(() -> ((GoodsAdapter) goodsList.getAdapter()).getData().size() == 12);
        // Back to the top so that getChildAt(1) is the second item.
        goodsList.scrollToPosition(0);
        ShadowLooper.idleMainLooper();

        goodsList.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        GoodsDetailFragment detail = (GoodsDetailFragment) top(mall);
        RecyclerView faceValues = detail.findViewById(R.id.recycler_view);
        TestServer.await(() -> faceValues.getAdapter().getItemCount() == 3);
        // 100 ms of looper time lets the face values' posted updates run; then the selected face
        // value's price reads 9.8.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
        assertEquals("9.8", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_account)).setText("13800000000");
        detail.findViewById(R.id.v_buy).performClick();
        WebView web = detail.findViewById(R.id.web_view);
        TestServer.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The order id is the last path segment of the pay page's URL, which lies under
        // le/mall/pay_page/.
        String orderId = url.substring(url.lastIndexOf('/') + 1);

        // The pay page's script, once the user says the payment is done.
        ((PayJsInterface) shadowOf(web).getJavascriptInterface(WebViewHelper.JS_NAME))
                .paySuccess("{\"goods_id\":\"m1_1\",\"face_values_id\":\"m1_1_0\",\"order_id\":\"" + orderId + "\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("支付确认", dialogText(detail, R.id.tv_title).getText().toString());
        dialogText(detail, R.id.tv_confirm).performClick();
        // The first confirm comes before the server has the payment, so the dialog turns to 未支付成功
        // and the order stays unpaid.
        TestServer.await(() -> "未支付成功".equals(dialogText(detail, R.id.tv_title).getText().toString()));

        // Marks the order paid on the server; only the second confirm then leads to
        // OrderDetailFragment.
        server.pocket().payOrder(orderId);
        dialogText(detail, R.id.tv_confirm).performClick();
        TestServer.await(() -> top(mall) instanceof OrderDetailFragment
                && "充值成功".equals(((TextView) top(mall).getView().findViewById(R.id.tv_state)).getText().toString()));
        // The order detail shows the account typed on the detail page.
        assertEquals("13800000000", ((TextView) top(mall).getView().findViewById(R.id.tv_recharge_num)).getText().toString());
        assertTrue(url.contains("le/mall/pay_page/"));
    }
}
