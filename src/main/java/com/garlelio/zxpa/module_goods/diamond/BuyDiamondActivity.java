/*
 * Lets the user buy diamonds. loadData shows loading and calls getSimOperator, and the list it
 * delivers through LiveData builds a three-column grid. Tapping a grid item records diamondId and
 * diamondNum. The pay button sets payType from whichever check icon is visible, and submitPayment
 * asks PayViewModel for an order. The order reply launches Alipay or WeChat Pay through EasyPay.
 * Only success opens BuyDiamondSuccessActivity with the number bought.
 */
package com.garlelio.zxpa.module_goods.diamond;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_mvm.pay.PayViewModel;
import com.garlelio.zxpa.common_server.bean.DiamondListBean;
import com.garlelio.zxpa.common_server.bean.PayBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.module_goods.R;
import com.garlelio.zxpa.module_goods.binding.BaseBugDiamondBinding;

import java.util.List;

/**
 * description：购买钻石
 */
@Route(path = "/goods/buy_diamond")
public class BuyDiamondActivity extends MyBaseVmActivity<DiamondListViewModel, BaseBugDiamondBinding> {

    /**
     * Stays 0 until an item is tapped; it is passed to the success screen.
     */
    private int diamondNum;
    /**
     * Null until an item is tapped; submitPayment refuses to pay while it is empty.
     */
    private String diamondId;
    private DiamondAdapter adapter;
    private PayViewModel payViewModel;
    /**
     * Defaults to "wechat" and is reassigned on every pay-button click.
     */
    private String payType = "wechat";

    private void submitPayment() {
        // Paying without a selected item only shows a toast asking the user to pick an amount.
        if (TextUtils.isEmpty(diamondId)) {
            ToastManager.getInstance().showShort("请选择购买钻石数量");
            return;
        }

        // The pay view model and its observer are created once, so repeated payments reuse one
        // observer.
        if (payViewModel == null) {
            payViewModel = getViewModel(PayViewModel.class);
            payViewModel.getLiveData().observe(this, new Observer<PayBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PayBean.DataBean payBean) {
                    if (payBean != null) {
                        // A null reply is ignored and leaves any loading indicator in place.
                        hideLoading();
                        // 按选中的支付方式调起支付
                        if (binding.ivChooseAli.getVisibility() == View.VISIBLE) {
                            payWithAlipay(payBean.getAlipay());
                        } else {
                            payWithWechat(payBean.getWechat());
                        }
                    }
                }
            });
        }

        payViewModel.pay(diamondId, payType);
    }


    private void navigateToSuccess() {
        BuyDiamondSuccessActivity.start(this, diamondNum);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_bug_diamond;
    }

    @Override
    protected void loadData() {
        showLoading();
        // The list result is delivered to the observer registered in initData.
        getViewModelInstance().getSimOperator();
    }

    @Override
    protected void initListener() {

        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        binding.tvImmediatePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any state other than a visible Alipay check counts as WeChat.
                if (binding.ivChooseAli.getVisibility() == View.VISIBLE) {
                    payType = "alipay";
                } else {
                    payType = "wechat";
                }
                submitPayment();
            }
        });

        binding.tdWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two check icons are kept mutually exclusive. INVISIBLE keeps their layout
                // space, so the rows do not shift.
                binding.ivChooseWechat.setVisibility(View.VISIBLE);
                binding.ivChooseAli.setVisibility(View.INVISIBLE);
            }
        });

        binding.tdAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.ivChooseWechat.setVisibility(View.INVISIBLE);
                binding.ivChooseAli.setVisibility(View.VISIBLE);
            }
        });

    }


    @Override
    protected void initData() {
        getViewModelInstance().getLiveData().observe(this, new Observer<DiamondListBean.DataBean>() {
            @Override
            public void onChanged(DiamondListBean.DataBean data) {
                if (data != null) {
                    showDiamondList(data.getList());
                }
            }
        });
    }

    @Override
    protected DiamondListViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DiamondListViewModel.class);
    }

    private void showDiamondList(List<DiamondListBean.DataBean.ListBean> listBeans) {
        // A new adapter is built for every list delivered, which drops any earlier selection.
        adapter = new DiamondAdapter();
        adapter.setNewData(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (position <= BuyDiamondActivity.this.adapter.getData().size()) {
                    // Reads the id and amount of the tapped item, then highlights it through
                    // selectPosition.
                    diamondId = BuyDiamondActivity.this.adapter.getData().get(position).getId();
                    diamondNum = BuyDiamondActivity.this.adapter.getData().get(position).getNum();
                    BuyDiamondActivity.this.adapter.selectPosition(binding.recyclerView, position);
                }
            }
        });

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(manager);

        // A null list leaves the grid empty and keeps its current height.
        if (listBeans == null) return;

        // The row count is the size divided by 3, rounded up. For example, 7 items give 7%3=1 and
        // 7/3=2, so 3 rows.
        int otherRow = listBeans.size() % 3;
        int homTime = listBeans.size() / 3;
        if (otherRow != 0) homTime += 1;
        int itemH = DensityUtils.dp2px(this, 63.0F);
        // The RecyclerView height is fixed at rows times 63dp in pixels; 3 rows give a height of
        // 189dp.
        int height = homTime * itemH;
        ViewGroup.LayoutParams params = binding.recyclerView.getLayoutParams();
        params.height = height;
        binding.recyclerView.setLayoutParams(params);

    }


    private void payWithWechat(PayBean.DataBean.WechatBean wechatBean) {
        // 微信支付：构造支付对象和支付参数
        com.xgr.wechatpay.wxpay.WXPay pay = com.xgr.wechatpay.wxpay.WXPay.getInstance();
        // Copies the server-signed order fields into the WeChat request unchanged.
        com.xgr.wechatpay.wxpay.WXPayInfoImpli params = new com.xgr.wechatpay.wxpay.WXPayInfoImpli();
        params.setTimestamp(wechatBean.getTimestamp());
        params.setSign(wechatBean.getSign());
        params.setPrepayId(wechatBean.getPrepayId());
        params.setPartnerid(wechatBean.getPartnerid());
        params.setAppid(wechatBean.getAppid());
        params.setNonceStr(wechatBean.getNoncestr());
        // WeChat's app payment API expects the package value "Sign=WXPay".
        params.setPackageValue("Sign=WXPay");
        com.xgr.easypay.EasyPay.pay(pay, BuyDiamondActivity.this, params, new com.xgr.easypay.callback.IPayCallback() {
            // 支付回调
            @Override
            public void failed(int errCode, String errStr) {
                // The failure toast includes the error code. Failure and cancel both leave the
                // user on this screen.
                ToastManager.getInstance().showShort("支付失败" + errCode);
            }

            @Override
            public void cancel() {
                ToastManager.getInstance().showShort("支付取消");
            }

            @Override
            public void success() {
                ToastManager.getInstance().showShort("支付成功");
                // Only a successful payment moves on, carrying diamondNum to the success page.
                navigateToSuccess();
            }
        });

    }


    private void payWithAlipay(PayBean.DataBean.AlipayBean alipayBean) {

        // A missing bean or order string returns without a toast or a payment attempt.
        if (alipayBean == null || alipayBean.getOrderInfo() == null) return;

        com.xgr.alipay.alipay.AliPay pay = new com.xgr.alipay.alipay.AliPay();
        com.xgr.alipay.alipay.AlipayInfoImpli params = new com.xgr.alipay.alipay.AlipayInfoImpli();
        // The server-built order string is passed through as is.
        params.setOrderInfo(alipayBean.getOrderInfo());
        com.xgr.easypay.EasyPay.pay(pay, BuyDiamondActivity.this, params, new com.xgr.easypay.callback.IPayCallback() {
            // 支付回调
            @Override
            public void failed(int errCode, String errStr) {
                ToastManager.getInstance().showShort("支付失败");
            }

            @Override
            public void cancel() {
                ToastManager.getInstance().showShort("支付取消");
            }

            @Override
            public void success() {
                ToastManager.getInstance().showShort("支付成功");
                navigateToSuccess();
            }
        });
    }

}
