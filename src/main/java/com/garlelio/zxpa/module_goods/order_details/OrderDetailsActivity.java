/*
 * Shows one exchange order. initData first attaches an observer to the view model's live data,
 * then reads the "order_id" intent extra and, if it is non-empty, shows loading and asks the view
 * model to fetch the details. When the view model publishes a result, bindDetails fills the views
 * and records orderId, and orderId gates the button that opens the "/goods/head_hanger" route. The
 * toolbar's left button closes the screen, and its right button opens a chat through
 * CustomerService.
 */
package com.garlelio.zxpa.module_goods.order_details;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import support.service.chat.CustomerService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_server.bean.OrderDetailsBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.module_goods.R;
import com.garlelio.zxpa.module_goods.binding.OrderDetailBinding;

/**
 * 订单详情界面
 */
@Route(path = "/goods/order_details")
public class OrderDetailsActivity extends MyBaseVmActivity<OrderDetailsViewModel, OrderDetailBinding> {

    /**
     * 订单id
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_order_details;
    }

    @Override
    protected void initListener() {

        //返回
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //右侧按钮
        binding.toolbar.setOnClickRightListener(new MyToolbar.OnClickRightListener() {
            @Override
            public void onClick(View v) {
                CustomerService.getInstance().openChat((Context) OrderDetailsActivity.this, "1234567890");
            }
        });

        //跳转头像挂件页
        binding.tvWearImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until bindDetails has run with a non-empty id, taps do nothing. No extras are
                // attached to the route.
                if (!TextUtils.isEmpty(orderId)) {
                    ARouter.getInstance().build("/goods/head_hanger").navigation();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The observer is attached before the request starts, so a value the view model sets after
        // a successful load reaches bindDetails. A null value is ignored there.
        getViewModelInstance().getLiveData().observe(this, new Observer<OrderDetailsBean.DataBean>() {
            @Override
            public void onChanged(@Nullable OrderDetailsBean.DataBean dataBean) {
                bindDetails(dataBean);
            }
        });

        if (getIntent() == null) {
            return;
        }

        String id = getIntent().getStringExtra("order_id");
        // A missing or empty extra skips the request entirely, so no loading indicator is shown
        // and the views keep their layout defaults.
        if (!TextUtils.isEmpty(id)) {
            showLoading();
            getViewModelInstance().hasPermission(id);//请求订单详情
        }
    }

    @Override
    protected OrderDetailsViewModel createViewModel() {
        return getViewModel(OrderDetailsViewModel.class);
    }

    private void bindDetails(OrderDetailsBean.DataBean data) {
        // A null payload leaves every view and orderId unchanged.
        if (data == null) {
            return;
        }

        // Recorded first; the tvWearImmediately click listener relies on it to know details have
        // arrived.
        orderId = data.getId();

        ImageLoader3.getInstance().loadImage((Context) this, binding.ivHeadHanger, (Object) data.getImg_url());

        binding.tvName.setText(data.getName());
        // The resource string is the format pattern, and data.getNum() is its only argument.
        binding.tvNum.setText(String.format(getString(R.string.goods_number_), data.getNum()));
        binding.tvBeanNum.setText(String.valueOf(data.getBean()));

        /**
         * 兑换类型：diamond 为钻石兑换，其他为豆子兑换
         */
        if ("diamond".equals(data.getType())) {
            // This branch runs only for the exact type "diamond". Because equals is called on the
            // literal, a null type goes to the else branch instead of throwing, as does any other
            // value such as "bean".
            binding.ivType.setImageResource(R.mipmap.ic_diamond);
            // Views are only ever switched to VISIBLE here, so whatever the layout hides stays
            // hidden for the branch not taken.
            binding.tvUserInfo.setVisibility(View.VISIBLE);
            binding.tvOrderInfo.setVisibility(View.VISIBLE);
            binding.llUserInfo.setVisibility(View.VISIBLE);
            binding.llOrderInfo.setVisibility(View.VISIBLE);
            binding.tvUserName.setText(data.getUser_name());
            binding.tvUserPhone.setText(data.getPhone());
            binding.tvUserAddress.setText(data.getAddress());
            binding.tvGoodsOrderNum.setText(String.format(getString(R.string.goods_order_num_), data.getOrder_num()));
            binding.tvGoodsOrderTime.setText("订单时间：" + data.getTime());
        } else {
            binding.ivType.setImageResource(R.mipmap.ic_bean);
            // The wear button is revealed only for non-diamond orders, and it still does nothing
            // until orderId is non-empty.
            binding.tvWearImmediately.setVisibility(View.VISIBLE);
            binding.vBottomBg.setVisibility(View.VISIBLE);

            binding.tvOrderNumber.setText(String.format(getString(R.string.goods_order_num_), data.getOrder_num()));
            binding.tvExchangeTime.setText(String.format(getString(R.string.goods_exchange_time_), data.getTime()));
        }
    }
}
