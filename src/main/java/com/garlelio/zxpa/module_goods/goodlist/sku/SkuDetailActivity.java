/*
 * Shows the SKU choices for one goods item and lets the user pick one, set a quantity, fill in
 * name, phone and address, and submit the order. loadData reads the goods ID from the intent and
 * asks SkuViewModel for the list; its liveData fills the adapter and the form, then selects the
 * first row. selectSku keeps price, skuId and the totals in step with the chosen row, and the
 * counter buttons recompute the total from price. submitOrder validates the form and sends it
 * through a lazily created BuyGoodsViewModel.
 */
package com.garlelio.zxpa.module_goods.goodlist.sku;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.DialogCallback;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.SkuBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.bean.PreviewPicBean;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.lib_common.util.Validator;
import com.garlelio.zxpa.module_goods.R;
import com.garlelio.zxpa.module_goods.binding.ExchangeBinding;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 商品兑换详情界面
 */
public class SkuDetailActivity extends MyBaseVmActivity<SkuViewModel, ExchangeBinding> {

    /**
     * Read from the intent extra "goodsId" in loadData; both the SKU request and the order use it.
     */
    private String goodsId;

    /**
     * Set only by selectSku, so it stays null until a row is chosen, and submitOrder rejects that
     * case.
     */
    private String skuId;

    //兑换需要用到的钻石，单价
    private int price;

    private SkuAdapter adapter;
    /**
     * Starts at 0, so a tap on the first row before the delayed auto-selection opens the preview
     * instead of selecting the row.
     */
    private int selectedPosition = 0;
    /**
     * Kept in a field so that the confirm callback can dismiss it.
     */
    BaseDialogFragment dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_sku_detail;
    }

    @Override
    protected SkuViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SkuViewModel.class);
    }

    /**
     * Puts the goods ID under the "goodsId" key that loadData reads; without that extra, loadData
     * sends no request.
     */
    public static void start(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, SkuDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adapter = new SkuAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap on the selected row opens the image preview at that row instead of
                // selecting it again.
                if (position == selectedPosition) {
                    previewImages(position);
                    return;
                }
                selectSku(position);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        GridSpacingDecoration decoration = new GridSpacingDecoration(DensityUtils.dp2px(this, 6), 0, 1);
        binding.recyclerView.addItemDecoration(decoration);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The layout is horizontal, so the SKU rows scroll sideways in a single line.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
    }

    /**
     * 选中某个系列
     */
    private void selectSku(int position) {
        // Set first so that the click listener treats the next tap on this row as a preview
        // request.
        selectedPosition = position;
        // The unit price is the row's num field. With price 30 and a counter of 2, the total shown
        // is 60.
        price = adapter.getData().get(position).getNum();
        // The current quantity is kept when the SKU changes; only the unit price changes.
        int num = Integer.parseInt(binding.tvNum.getText().toString());
        int totalPrice = price * num;
        // The adapter restyles the visible rows and updates its own selection, which convert uses
        // for rows bound later.
        adapter.highlightPosition(binding.recyclerView, position);
        skuId = adapter.getData().get(position).getSku_id();
        binding.tvPrice.setText(String.valueOf(price));
        binding.tvTotalNum.setText(String.valueOf(totalPrice));
        binding.tvName.setText(adapter.getData().get(position).getName());
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The counter's text is the only place the quantity is stored; each tap parses
                    // it, changes it and writes it back.
                    int num = Integer.parseInt(binding.tvNum.getText().toString());
                    --num;
                    binding.tvNum.setText(String.valueOf(num));
                    // Total is unit price times quantity, for example 30 × 3 = 90.
                    int totalNum = price * num;
                    binding.tvTotalNum.setText(String.valueOf(totalNum));
                    // Hiding the minus button at 1 keeps taps from taking the quantity below 1;
                    // the plus handler shows it again once the quantity is above 1.
                    if (num == 1) {
                        binding.tvReduce.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int num = Integer.parseInt(binding.tvNum.getText().toString());
                    ++num;
                    binding.tvNum.setText(String.valueOf(num));
                    int totalNum = price * num;
                    binding.tvTotalNum.setText(String.valueOf(totalNum));
                    if (num > 1) {
                        binding.tvReduce.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.tvConfirmExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
    }

    @Override
    protected void initData() {
        getViewModelInstance().getLiveData().observe(this, new Observer<SkuBean.DataBean>() {
            @Override
            public void onChanged(SkuBean.DataBean dataBean) {
                // A null value is ignored, so the list and the form keep their current contents.
                if (dataBean == null) {
                    return;
                }
                adapter.setNewData(dataBean.getList());
                // The form is prefilled with the name, address and phone returned with the list.
                binding.etName.setText(dataBean.getUser());
                binding.etAddress.setText(dataBean.getAddress());
                binding.etPhone.setText(dataBean.getPhone());
                // 延迟选中第一项，等待列表布局完成
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The selection touches views, so the background thread posts it to the
                        // main looper after the 500 ms wait.
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // The list may be emptied during the wait; then nothing is
                                // selected and skuId stays unset.
                                if (adapter == null || adapter.getData().isEmpty()) {
                                    return;
                                }
                                selectSku(0);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    @Override
    protected void loadData() {
        if (getIntent() != null) {
            goodsId = getIntent().getStringExtra("goodsId");
        }
        // Without a goods ID, no loading indicator is shown and no request is made.
        if (!TextUtils.isEmpty(goodsId)) {
            showLoading();
            // Loads the SKU list through SkuViewModel; the result arrives through the liveData
            // observed in initData.
            getViewModelInstance().hasPermission(goodsId);
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The buy view model and its observer are created on the first submit only, so repeated
        // submits reuse one observer instead of adding more.
        if (buyViewModel == null) {
            buyViewModel = (BuyGoodsViewModel) getViewModel(BuyGoodsViewModel.class);
            buyViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean dataBean) {
                    // Every value delivered here opens the exchange list screen with index 1.
                    ARouter.getInstance().build("/person/my_exchange")
                            .withInt("my_exchange_index", 1)
                            .navigation();
                }
            });
        }
        BuyGoodsParams params = new BuyGoodsParams();
        params.setGoodsId(goodsId);
        params.setSkuId(skuId);
        params.setNum(Integer.parseInt(binding.tvNum.getText().toString()));
        params.setName(binding.etName.getText().toString());
        params.setPhone(binding.etPhone.getText().toString());
        params.setAddress(binding.etAddress.getText().toString());
        // The checks run in order and stop at the first failure, each with its own toast: SKU,
        // name, phone present, phone format, then address.
        if (TextUtils.isEmpty(params.getSkuId())) {
            ToastManager.getInstance().showShort("请选择分类");
            return;
        }
        if (TextUtils.isEmpty(params.getName())) {
            ToastManager.getInstance().showShort("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(params.getPhone())) {
            ToastManager.getInstance().showShort("请填写手机号码");
            return;
        }
        if (!Validator.isPhoneValid(params.getPhone())) {
            ToastManager.getInstance().showShort("请填写正确手机号码");
            return;
        }
        if (TextUtils.isEmpty(params.getAddress())) {
            ToastManager.getInstance().showShort("请填写地址");
            return;
        }
        // For the low-diamond result, handleResult hides this loading indicator before it shows
        // its dialog.
        showLoading();
        buyViewModel.buyGoods(params);
    }

    /**
     * 预览图片
     */
    private void previewImages(int position) {
        // Guards against a position past the end of the current list.
        if (adapter == null || adapter.getData().size() <= position) {
            return;
        }
        List<PreviewPicBean> picInfos = new ArrayList<>();
        // Every SKU image goes into the preview, not just the tapped one, so the user can swipe
        // between them starting at the tapped index.
        for (SkuBean.DataBean.ListBean item : adapter.getData()) {
            picInfos.add(new PreviewPicBean(item.getImg()));
        }

        GPreviewBuilder builder = GPreviewBuilder.from(SkuDetailActivity.this);
        builder.setData(picInfos);
        builder.setCurrentIndex(position);
        builder.setSingleFling(true);
        builder.setDrag(false);
        builder.setType(GPreviewBuilder.IndicatorType.Number);
        builder.start();
    }

    @Override
    protected void handleResult(StatusResult event) {
        super.handleResult(event);
        switch (event.getState()) {
            // Matches the state that BuyGoodsViewModel.onError posts for code 496.
            case "BuyGoodsViewModel":
                hideLoading();
                dialog = ConfirmDialog.newInstance("您的钻石不足，请充值", "立即充值");
                dialog.setCallback(new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirming opens the diamond purchase screen and then closes the dialog.
                        ARouter.getInstance().build("/goods/buy_diamond").navigation();
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * Created on the first submitOrder call and null until then.
     */
    private BuyGoodsViewModel buyViewModel;
}
