/*
 * Shows one goods item's details and starts either an exchange or a purchase for it. loadData
 * reads the "goodsId" extra and asks the details view model for the item. The LiveData observer
 * set in initData passes each result to showDetails, which fills the views and stores goodsType.
 * The exchange button branches on that type: "ordinary" and "vip" open a confirm dialog that runs
 * GoodsExchangeViewModel, and "goods" opens SkuDetailActivity. A successful exchange routes to the
 * "my exchange" page and sends code 1014 on MyRxbus2. handleResult shows a VipWindowPopup when the
 * status state matches the exchange view model's simple class name.
 */
package com.garlelio.zxpa.module_goods.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.widget.dialogfragment.base.DialogCallback;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.PhotoFrameDetailsBean;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.common_ui.dialog.VipWindowPopup;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.module_goods.R;
import com.garlelio.zxpa.module_goods.binding.BaseGoodsDetailsBinding;
import com.garlelio.zxpa.module_goods.goodlist.sku.SkuDetailActivity;
import com.garlelio.zxpa.module_goods.goods_exchange.GoodsExchangeViewModel;

import support.service.chat.CustomerService;

/**
 * 照片挂框详情页
 */
public class PhotoFrameDetailsActivity extends MyBaseVmActivity<PhotoFrameDetailsViewModel, BaseGoodsDetailsBinding> {

    private String goodsId;
    /**
     * Stays null until showDetails runs, so an exchange click before the details arrive matches no
     * branch and does nothing.
     */
    private String goodsType; // goods 走交易流程，vip 会员、ordinary 普通会员走兑换流程
    private ConfirmDialog exchangeDialog;
    private GoodsExchangeViewModel exchangeViewModel;


    /**
     * Builds a new dialog on every call and replaces the field, so the field always refers to the
     * most recently shown dialog.
     */
    private void showExchangeDialog() {
        exchangeDialog = ConfirmDialog.newInstance(getString(R.string.goods_exchange_tip));
        exchangeDialog.setCallback(new DialogCallback() {
            @Override
            public void onConfirm() {
                exchangeGoods();
                exchangeDialog.dismiss();
            }
        });
        exchangeDialog.show(getSupportFragmentManager());
    }

    /**
     * Only reached from a dialog's confirm callback, so exchangeDialog is non-null here.
     */
    private void exchangeGoods() {

        // The exchange view model and its observer are created only on the first call. Later calls
        // reuse the same observer instead of adding one per click.
        if (exchangeViewModel == null) {
            exchangeViewModel = getViewModel(GoodsExchangeViewModel.class);
            exchangeViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
                    // 兑换成功，跳转到我的兑换列表
                    ARouter.getInstance()
                            .build("/person/my_exchange")
                            .navigation();
                    // The dialog may already be dismissed by onConfirm, which also dismisses it
                    // right after calling exchangeGoods.
                    exchangeDialog.dismiss();
                    // Sends code 1014 on the shared bus for any subscriber listening for it.
                    MyRxbus2.getInstance().send(1014);
                }
            });
        }
        // Runs on every call, using the goodsId read in loadData. A successful result arrives
        // through the observer above.
        exchangeViewModel.hasPermission(goodsId);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_details;
    }

    @Override
    protected void loadData() {
        // With no intent there is no id to request, so the screen keeps its layout defaults.
        if (getIntent() == null) {
            return;
        }
        goodsId = getIntent().getStringExtra("goodsId");
        // A missing or empty id skips the request entirely, so showDetails never runs and
        // goodsType stays null.
        if (!TextUtils.isEmpty(goodsId)) {
            getViewModelInstance().hasPermission(goodsId);
        }
    }

    @Override
    protected void initListener() {

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the customer-service chat for the fixed account ID string given here.
                CustomerService.getInstance().openChat((Context) PhotoFrameDetailsActivity.this, "YOUR_SERVICE_ACCOUNT_ID");
            }
        });
        binding.tvOnTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到试用
                ARouter.getInstance()
                        .build("/goods/head_hanger")
                        .navigation();
            }
        });

        binding.tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // goods 跳转到交易流程页面
                if (TextUtils.equals("ordinary", goodsType) || TextUtils.equals("vip", goodsType)) {
                    // 普通会员、会员 进入兑换页
                    showExchangeDialog();
                } else if (TextUtils.equals("goods", goodsType)) {
                    SkuDetailActivity.start(PhotoFrameDetailsActivity.this, goodsId);
                }

            }
        });
    }


    @Override
    protected void initData() {
        // Each emitted bean overwrites every field shown; a null bean is ignored inside
        // showDetails.
        getViewModelInstance().getLiveData().observe(this, new Observer<PhotoFrameDetailsBean.DataBean>() {

            @Override
            public void onChanged(@Nullable PhotoFrameDetailsBean.DataBean dataBean) {
                showDetails(dataBean);
            }
        });
    }

    @Override
    protected PhotoFrameDetailsViewModel createViewModel() {
        return getViewModel(PhotoFrameDetailsViewModel.class);
    }

    /**
     * Puts the id under "goodsId", the same key loadData reads back.
     */
    public static void start(Activity context, String id) {
        Intent intent = new Intent(context, PhotoFrameDetailsActivity.class);
        intent.putExtra("goodsId", id);
        context.startActivity(intent);
    }

    private void showDetails(PhotoFrameDetailsBean.DataBean dataBean) {

        if (dataBean == null) {
            return;
        }

        // Only the first URL is displayed, and getUrls must be non-null. An empty list leaves
        // ivPic unchanged.
        if (!dataBean.getUrls().isEmpty()) {
            RequestManager glideRequest = Glide.with(context);
            RequestOptions options = new RequestOptions()
                    .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
            // Default options set on the RequestManager apply to the load below, so GIFs decode as
            // ARGB_8888.
            glideRequest.applyDefaultRequestOptions(options);
            glideRequest.load(dataBean.getUrls().get(0)).into(binding.ivPic);
        }

        binding.tvTitle.setText(dataBean.getName());
        // The same bean count is shown in both the header and the price row.
        binding.tvBeanNum.setText(String.valueOf(dataBean.getBean()));
        binding.tvPriceBeanNum.setText(String.valueOf(dataBean.getBean()));
        // limit_data is inserted into the goods_exchange_term_ format string.
        binding.tvExchangeTerm.setText(String.format(getString(R.string.goods_exchange_term_), dataBean.getLimit_data()));
        binding.tvInfo.setText(dataBean.getIntroduce());

        // Saved so the exchange click handler can pick between the exchange flow and the purchase
        // flow.
        goodsType = dataBean.getGoods_type();
        // 兑换流程
        if (TextUtils.equals("ordinary", dataBean.getGoods_type()) ||
                TextUtils.equals("vip", dataBean.getGoods_type())) {
            // 兑换流程 已兑换的 和 未兑换的
            if (dataBean.getIs_exchange() == 1) {
                binding.tvExchange.setClickable(false);
                binding.tvExchange.setBackgroundColor(ContextCompat.getColor(this, R.color.font_1));
                binding.tvExchange.setText(getString(R.string.goods_exchanged));
            } else {
                // Any other is_exchange value re-enables the button with the "exchange now" text.
                binding.tvExchange.setClickable(true);
                DrawableCreator.Builder builder = new DrawableCreator.Builder()
                        .setGradientColor(Color.parseColor("#1bcdd5"),
                                Color.parseColor("#0ee185"));
                binding.tvExchange.setText(getString(R.string.goods_immediately_exchange));
            }

            // Exchange types are priced in beans; the "goods" branch below switches both icons to
            // diamonds and hides the trial button.
            binding.ivPriceType.setImageResource(R.mipmap.ic_bean);
            binding.ivPriceBean.setImageResource(R.mipmap.ic_bean);
        } else if (TextUtils.equals("goods", dataBean.getGoods_type())) {// 交易流程
            binding.tvOnTrial.setVisibility(View.GONE);
            binding.ivPriceType.setImageResource(R.mipmap.ic_diamond);
            binding.ivPriceBean.setImageResource(R.mipmap.ic_diamond);
        }
    }

    @Override
    protected void handleResult(StatusResult statusResult) {
        // The base class handles the status first; the popup is then added only for the exchange
        // view model's state.
        super.handleResult(statusResult);
        String state = statusResult.getState();
        if (TextUtils.equals(state, GoodsExchangeViewModel.class.getSimpleName())) {
            // The popup is built with the arguments 4 and an empty string.
            new VipWindowPopup(this, 4, "").showPopupWindow();
        }
    }
}
