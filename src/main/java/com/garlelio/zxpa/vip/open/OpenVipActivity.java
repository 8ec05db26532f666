/*
 * Lets the user pick a VIP term and pay for it with either Alipay or WeChat Pay. initData loads
 * the terms through VipPriceViewModel, and the observer fills a horizontal list. Tapping a term
 * highlights it, stores its id in selectedTermId and shows its price. The buy button chooses
 * payType from which check mark is visible and calls pay(). pay() asks PayViewModel for the order,
 * and its observer hands the result to payWithAlipay or payWithWechat. On success, onPaySuccess
 * marks the session as VIP and sends bus event 1009, which VipIndexActivity listens for to reload.
 */
package com.garlelio.zxpa.vip.open;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.RecyclerViewConfig;
import com.garlelio.zxpa.common_mvm.pay.PayViewModel;
import com.garlelio.zxpa.common_server.bean.PayBean;
import com.garlelio.zxpa.common_server.bean.VipDetailBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.PriceUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.VipPurchaseBindingBase;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

public class OpenVipActivity extends MyBaseVmActivity<VipPriceViewModel, VipPurchaseBindingBase> {

    private MyRecyclerView<VipDetailBean.DataBean.TermBean, VipDeadlineAdapter> deadlineRecyclerView;
    private VipDeadlineAdapter deadlineAdapter;
    /**
     * Stays null until a term row is tapped; pay() refuses to continue while it is empty.
     */
    private String selectedTermId;
    /**
     * Obtained and observed on the first pay() call only, so repeated purchases reuse one
     * observer.
     */
    private PayViewModel payViewModel;
    /**
     * Starts as "wechat" and is overwritten by every buy-button tap before pay() runs.
     */
    private String payType = "wechat";

    private void initDeadlineList() {
        deadlineAdapter = new VipDeadlineAdapter();
        deadlineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight first; the adapter ignores a tap on the row that is already
                // selected.
                OpenVipActivity.this.deadlineAdapter.setSelectedPosition(position);
                // The list is read from the recycler view, which initObserver fills with the terms
                // from the server.
                selectedTermId = deadlineRecyclerView.getList().get(position).getId();
                showPrice(deadlineRecyclerView.getList().get(position).getPrice());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        RecyclerViewConfig.RecyclerViewConfigBuilder builder = new RecyclerViewConfig.RecyclerViewConfigBuilder();
        builder.setLayoutManager(layoutManager);
        RecyclerViewConfig configs = builder.build();
        deadlineRecyclerView.setRvAdapter(deadlineAdapter, configs);
    }

    private void pay() {
        // Nothing is requested until a term has been picked.
        if (TextUtils.isEmpty(selectedTermId)) {
            ToastManager.getInstance().showShort("请选择会员期限");
            return;
        }
        if (payViewModel == null) {
            payViewModel = (PayViewModel) getViewModel(PayViewModel.class);
            payViewModel.getLiveData().observe(this, new Observer<PayBean.DataBean>() {
                @Override
                public void onChanged(@Nullable PayBean.DataBean dataBean) {
                    if (dataBean != null) {
                        hideLoading();
                        // The provider is chosen again from the check-mark visibility, the same
                        // test that set payType. Alipay is used when ivChoose1 is visible, WeChat
                        // otherwise.
                        if (binding.ivChoose1.getVisibility() == View.VISIBLE) {
                            payWithAlipay(dataBean.getAlipay());
                        } else {
                            payWithWechat(dataBean.getWechat());
                        }
                    }
                }
            });
        }
        payViewModel.pay(selectedTermId, payType);
    }

    /**
     * Called from the success callback of either provider.
     */
    private void onPaySuccess() {
        ToastManager.getInstance().showShort("支付成功");
        UserSession.setVip(true);
        // Tag 1009 matches @Subscribe(eventTag = 1009) on VipIndexActivity.receiveOpenVip.
        MyRxbus2.getInstance().send(1009);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_open_vip;
    }

    @Override
    protected void initData() {
        showLoading();
        getViewModelInstance().loadVipPrice();
    }

    @Override
    protected void initListener() {
        binding.tvVipType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ivChoose1 is the check mark that the Alipay option makes visible, so its
                // visibility decides the payment type.
                if (binding.ivChoose1.getVisibility() == View.VISIBLE) {
                    payType = "alipay";
                } else {
                    payType = "wechat";
                }
                pay();
            }
        });

        binding.tvdWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two check marks are toggled as a pair, so exactly one of them is visible
                // after either option is tapped.
                binding.ivChoose2.setVisibility(View.VISIBLE);
                binding.ivChoose1.setVisibility(View.INVISIBLE);
            }
        });

        binding.tvdAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ivChoose2.setVisibility(View.INVISIBLE);
                binding.ivChoose1.setVisibility(View.VISIBLE);
            }
        });

        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initObserver() {
        getViewModelInstance().getLiveData().observe(this, new Observer<VipDetailBean.DataBean>() {
            @Override
            public void onChanged(@Nullable VipDetailBean.DataBean dataBean) {
                if (dataBean != null) {
                    // Only the term list is used from the response; no term is preselected, so the
                    // user must tap one before paying.
                    deadlineRecyclerView.setList(dataBean.getTerm());
                }
            }
        });
    }

    /**
     * Builds a span from the pay label, the currency string and the formatted price. A vip_color
     * foreground call follows each of the last two parts.
     */
    private void showPrice(int price) {
        TextView priceView = binding.tvVipTerm;
        SpanUtils.Builder builder = SpanUtils.getBuilder(getString(R.string.pay));
        builder.append(getString(R.string.rmb));
        builder.setForegroundColor(ContextCompat.getColor(this, R.color.vip_color));
        builder.append(PriceUtils.formatPrice(price));
        builder.setForegroundColor(ContextCompat.getColor(this, R.color.vip_color));
        priceView.setText(builder.create());
    }

    @Override
    protected VipPriceViewModel createViewModel() {
        return ViewModelProviders.of(this).get(VipPriceViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // deadlineRecyclerView must be looked up here, before initDeadlineList hands it the
        // adapter.
        StatusBarUtils.setColor(this, 0);
        StatusBarUtils.setLightMode(this);
        deadlineRecyclerView = findViewById(R.id.rv_vip_time);
        initDeadlineList();
    }

    /**
     * Copies the server-provided WeChat order fields into the payment request; only the package
     * value is a fixed constant.
     */
    private void payWithWechat(PayBean.DataBean.WechatBean wechatBean) {
        com.xgr.wechatpay.wxpay.WXPay wxPay = com.xgr.wechatpay.wxpay.WXPay.getInstance();
        WXPayInfoImpli pay = new WXPayInfoImpli();
        pay.setTimestamp(wechatBean.getTimestamp());
        pay.setSign(wechatBean.getSign());
        pay.setPrepayId(wechatBean.getPrepayId());
        pay.setPartnerid(wechatBean.getPartnerid());
        pay.setAppid(wechatBean.getAppid());
        pay.setNonceStr(wechatBean.getNoncestr());
        pay.setPackageValue("Sign=WXPay");
        com.xgr.easypay.EasyPay.pay(wxPay, this, pay, new com.xgr.easypay.callback.IPayCallback() {
            @Override
            public void failed(int code, String message) {
                // The provider's error code is appended to the message; the message text is not
                // shown.
                ToastManager.getInstance().showShort("支付失败" + code);
            }

            @Override
            public void cancel() {
                ToastManager.getInstance().showShort("支付取消");
            }

            @Override
            public void success() {
                onPaySuccess();
            }
        });
    }

    private void payWithAlipay(PayBean.DataBean.AlipayBean alipayBean) {
        // With no order info, nothing is started and the user sees no message.
        if (alipayBean != null && alipayBean.getOrderInfo() != null) {
            com.xgr.alipay.alipay.AliPay alipayApi = new com.xgr.alipay.alipay.AliPay();
            com.xgr.alipay.alipay.AlipayInfoImpli alipay = new com.xgr.alipay.alipay.AlipayInfoImpli();
            alipay.setOrderInfo(alipayBean.getOrderInfo());
            com.xgr.easypay.EasyPay.pay(alipayApi, this, alipay, new com.xgr.easypay.callback.IPayCallback() {
                @Override
                public void failed(int code, String message) {
                    ToastManager.getInstance().showShort("支付失败");
                }

                @Override
                public void cancel() {
                    ToastManager.getInstance().showShort("支付取消");
                }

                @Override
                public void success() {
                    onPaySuccess();
                }
            });
        }
    }
}
