/*
 * Confirms a finished diamond purchase. initView reads the "rechargeNum" extra. loadData sends
 * code 1015 on MyRxbus2 and requests user info through UserInfoViewModel. showUserInfo then shows
 * the account name, the current diamond balance and a message containing the amount bought.
 */
package com.garlelio.zxpa.module_goods.diamond;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.SpanUtils;
import com.garlelio.zxpa.common_mvm.user_info.UserInfoViewModel;
import com.garlelio.zxpa.common_server.bean.DiamondOrderBean;
import com.garlelio.zxpa.common_server.bean.UserInfoBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.module_goods.R;
import com.garlelio.zxpa.module_goods.binding.BaseBuyDiamondSuccessBinding;

/**
 * description：购买钻石成功页
 */
public class BuyDiamondSuccessActivity extends MyBaseVmActivity<DiamondOrderViewModel, BaseBuyDiamondSuccessBinding> {

    /**
     * Keeps its default of 0 when the intent has no "rechargeNum" extra.
     */
    private int rechargeNum;
    private UserInfoViewModel userInfoViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_buy_diamond_success;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        // Sends code 1015 on the shared bus for any subscriber listening for it.
        MyRxbus2.getInstance().send(1015);
        showLoading();
        // The user-info view model and its observer are created once per activity instance.
        if (userInfoViewModel == null) {
            userInfoViewModel = getViewModel(UserInfoViewModel.class);
            userInfoViewModel.getLiveData().observe(this, new Observer<UserInfoBean.DataBean>() {
                @Override
                public void onChanged(UserInfoBean.DataBean dataBean) {
                    if (dataBean != null) {
                        showUserInfo(dataBean);
                    }
                }
            });
        }

        // Starts the user-info request; a non-null result reaches showUserInfo through the
        // observer above.
        userInfoViewModel.hasPermission("");

    }

    @Override
    protected void initListener() {

        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        getViewModelInstance().getLiveData().observe(this, new Observer<DiamondOrderBean.DataBean>() {
            @Override
            public void onChanged(DiamondOrderBean.DataBean data) {

            }
        });
    }

    /**
     * Stores the amount under "rechargeNum", the key initView reads back.
     */
    public static void start(Activity context, int amount) {
        Intent intent = new Intent(context, BuyDiamondSuccessActivity.class);
        intent.putExtra("rechargeNum", amount);
        context.startActivity(intent);
    }

    @Override
    protected DiamondOrderViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DiamondOrderViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without the extra, rechargeNum keeps its field default of 0.
        if (getIntent() != null && getIntent().hasExtra("rechargeNum")) {
            rechargeNum = getIntent().getIntExtra("rechargeNum", 0);
        }
    }


    private void showUserInfo(UserInfoBean.DataBean data) {

        // The account name and diamond_num from the user-info reply fill two format strings.
        binding.tvRechargeAccount.setText(String.format(getString(R.string.goods_recharge_account), data.getName()));
        binding.tvCurrentBalance.setText(String.format(getString(R.string.goods_current_balance), data.getDiamond_num()));

        // The message is built as the prefix text, then the bought count, then the diamond unit.
        // #ff6666 is set as the foreground colour right after the count is appended.
        SpanUtils.Builder spanBuilder = SpanUtils.getBuilder(getString(R.string.goods_you_success_bug_diamond));
        spanBuilder.append(String.valueOf(rechargeNum));
        spanBuilder.setForegroundColor(Color.parseColor("#ff6666"));

        spanBuilder.append(getString(R.string.diamond));
        SpannableStringBuilder create = spanBuilder.create();
        binding.tvBuyNum.setText(create);
    }
}
