/*
 * Shows one mall order's details. newInstance stores the order id in the arguments, handleBundle
 * copies it into orderId, and initData sends it with the app id and device id to the order-detail
 * endpoint. A successful reply goes to showDetail, which fills the views that initView looked up,
 * so those views must exist before a reply arrives. The back button closes the fragment, and the
 * service button opens the chat link in contactService.
 */
package mall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zh.pocket.base.base.BaseFragment;
import com.zh.pocket.base.common.config.LEConfig;
import com.zh.pocket.base.http.impl.ApiFactory;
import com.zh.pocket.base.http.restful.YaCallback;
import com.zh.pocket.base.http.restful.YaResponse;
import com.zh.pocket.base.utils.SharedPreferencesHelper;
import com.zh.pocket.mall.R;
import com.zh.pocket.mall.http.request.OrderDetailBO;
import com.zh.pocket.mall.http.response.OrderDetailVO;

public class OrderDetailFragment extends BaseFragment {
    /**
     * When this is empty or null, initData sends no request and the screen keeps its layout
     * defaults.
     */
    public String orderId;

    /**
     * These are looked up once in initView and written only by showDetail.
     */
    public TextView goodsNameView;
    public TextView stateView;
    public TextView moneyView;
    public TextView rechargeNumView;
    public TextView rechargeMoneyView;
    public TextView orderTimeView;
    public TextView orderNumView;
    public TextView couponView;
    public TextView rewardView;

    public static OrderDetailFragment newInstance(String orderId) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        // This key must match the one handleBundle reads.
        bundle.putString("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.le_mall_fragment_order_detail;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetailFragment.this.finishFragment();
            }
        });
        findViewById(R.id.iv_customer_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactService();
            }
        });

        goodsNameView = (TextView) findViewById(R.id.tv_goods_name);
        stateView = (TextView) findViewById(R.id.tv_state);
        moneyView = (TextView) findViewById(R.id.tv_money);
        rechargeNumView = (TextView) findViewById(R.id.tv_recharge_num);
        rechargeMoneyView = (TextView) findViewById(R.id.tv_recharge_money);
        orderTimeView = (TextView) findViewById(R.id.tv_order_time);
        orderNumView = (TextView) findViewById(R.id.tv_order_num);
        couponView = (TextView) findViewById(R.id.tv_coupon);
        rewardView = (TextView) findViewById(R.id.tv_reward);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        orderId = bundle.getString("order_id");
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        OrderDetailBO orderDetailBO = new OrderDetailBO();
        orderDetailBO.setApp_id(LEConfig.sAppId);
        orderDetailBO.setIdentification_id(SharedPreferencesHelper.getAndroidId());
        orderDetailBO.setOrder_id(orderId);
        // The reply arrives asynchronously. Only a reply whose isSuccess is true reaches
        // showDetail, and onFailed drops errors, so the views stay as they were.
        ApiFactory.create(MallApi.class).getOrderDetail(orderDetailBO).enqueue(new YaCallback<OrderDetailVO>() {
            @Override
            public void onSuccess(YaResponse<OrderDetailVO> response) {
                if (response.isSuccess()) {
                    showDetail(response.getData());
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    /**
     * Opens the chat link with an ACTION_VIEW intent. When no installed app can handle the scheme,
     * startActivity throws, and the catch shows a long toast saying the chat app is missing or too
     * old.
     */
    public void contactService() {
        try {
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=100000000";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "未安装手机QQ或安装的版本不支持", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps the server recharge state to a display label. Any state not listed, including new
     * server values and none, shows the same "in progress" label as "processing".
     */
    private String toStateText(String state) {
        String[] stateStrArr = {"充值成功", "充值失败", "已退款", "退款失败", "充值中"};
        String stateStr = "";
        // String.valueOf turns a null state into the text null, so the switch never throws and
        // null falls through to the default label.
        switch (String.valueOf(state)){
            case "complete":
                stateStr = stateStrArr[0];
                break;
            case "failure":
                stateStr = stateStrArr[1];
                break;
            case "refund":
                stateStr = stateStrArr[2];
                break;
            case "refund_failure":
                stateStr = stateStrArr[3];
                break;
            case "processing":
                stateStr = stateStrArr[4];
                break;
            default:
                stateStr = stateStrArr[4];
                break;
        }
        return stateStr;
    }

    /**
     * A null detail leaves the screen unchanged; otherwise each field goes straight into its view.
     */
    private void showDetail(OrderDetailVO detailVO) {
        if (detailVO == null) {
            return;
        }

        goodsNameView.setText(detailVO.getGoods_name());
        stateView.setText(toStateText(detailVO.getRecharge_state()));
        // Prefixes the paid amount with the yuan sign, so a pay_money of 12.5 shows as ¥12.5.
        moneyView.setText("¥" + detailVO.getPay_money());
        rechargeNumView.setText(detailVO.getRecharge_account());
        rechargeMoneyView.setText(detailVO.getFace_value());
        orderTimeView.setText(detailVO.getOrder_time());
        orderNumView.setText(detailVO.getOrder_num());
        // The coupon and reward rows become visible only when their text is non-empty. Nothing
        // here hides them again, so an empty value keeps whatever visibility the layout gives. A
        // coupon_price of 5 shows as -5元.
        if (!TextUtils.isEmpty(detailVO.getCoupon_price())) {
            couponView.setVisibility(View.VISIBLE);
            couponView.setText("-" + detailVO.getCoupon_price() + "元");
        }
        if (!TextUtils.isEmpty(detailVO.getReward_desc())) {
            rewardView.setVisibility(View.VISIBLE);
            rewardView.setText(detailVO.getReward_desc());
        }
    }
}
