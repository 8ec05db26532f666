/*
 * Shows the signed-in user's VIP status and a grid of privileges. initData puts the name from
 * UserSession on screen, shows loading and asks VipIndexViewModel to load. The view model's
 * LiveData then drives the header, the colours from updateVipState and the grid from
 * updatePrivileges. The activity registers on MyRxbus2 in initView and unregisters in onDestroy.
 * While registered, the event with tag 1009, which OpenVipActivity sends after a successful
 * payment, reloads the data. The toolbar's right action opens TradingRecordActivity and the main
 * button opens OpenVipActivity.
 */
package com.garlelio.zxpa.vip.index;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.RecyclerViewConfig;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.VipIndexBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.VipCenterBaseBinding;
import com.garlelio.zxpa.vip.open.OpenVipActivity;
import com.garlelio.zxpa.vip.record.TradingRecordActivity;

import java.util.List;

@Route(path = "/person/open_vip")
public class VipIndexActivity extends MyBaseVmActivity<VipIndexViewModel, VipCenterBaseBinding> {

    /**
     * Kept as a field because updatePrivileges reads its span count to size the list.
     */
    private GridLayoutManager gridLayoutManager;
    private MyRecyclerView<VipIndexBean.DataBean.PrivilegesBean, VipPrivilegeAdapter> privilegeRecyclerView;

    private void initPrivilegeList() {
        privilegeRecyclerView = findViewById(R.id.recyclerView);
        VipPrivilegeAdapter vipPrivilegeAdapter = new VipPrivilegeAdapter();
        // Three columns; updatePrivileges computes rows from this span count.
        gridLayoutManager = new GridLayoutManager(this, 3);
        RecyclerViewConfig.RecyclerViewConfigBuilder builder = new RecyclerViewConfig.RecyclerViewConfigBuilder();
        builder.setLayoutManager(gridLayoutManager);
        RecyclerViewConfig configs = builder.build();
        privilegeRecyclerView.setRvAdapter(vipPrivilegeAdapter, configs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_vip_index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops calling receiveOpenVip on a
        // destroyed activity.
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    protected void initData() {
        // Comes from the local session, so the name shows before the network result arrives.
        binding.tvName.setText(UserSession.getUserName());
        showLoading();
        getViewModelInstance().loadVipInfo();
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickRightListener(new MyToolbar.OnClickRightListener() {
            @Override
            public void onClick(View v) {
                openActivity(TradingRecordActivity.class);
            }
        });

        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(OpenVipActivity.class);
            }
        });
    }

    /**
     * Triggered by MyRxbus2.send(1009) in OpenVipActivity.onPaySuccess; reloading makes the
     * status, expiry text and button reflect the new purchase.
     */
    @Subscribe(eventTag = 1009)
    public void receiveOpenVip() {
        showLoading();
        getViewModelInstance().loadVipInfo();
    }

    @Override
    protected void initObserver() {
        getViewModelInstance().getLiveData().observe(this, new Observer<VipIndexBean.DataBean>() {
            @Override
            public void onChanged(VipIndexBean.DataBean dataBean) {
                // A null value is ignored and leaves the previous display as it was.
                if (dataBean != null) {
                    ImageLoader3.getInstance().loadImage((Context) VipIndexActivity.this, (ImageView) binding.ivPhoto, (Object) dataBean.getUser_avatar());
                    // Only is_vip == 1 counts as VIP; any other value hides the badge, and
                    // updateVipState below applies the same rule again.
                    binding.ivVip.setVisibility(dataBean.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
                    binding.tvDesc.setText(dataBean.getOver_time());
                    binding.btnOpenVip.setText(dataBean.getButton_desc());
                    updateVipState(dataBean.getIs_vip() == 1);
                    updatePrivileges(dataBean.getPrivileges());
                }
            }
        });
    }

    @Override
    protected VipIndexViewModel createViewModel() {
        return ViewModelProviders.of(this).get(VipIndexViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration must stay balanced with unRegister in onDestroy.
        MyRxbus2.getInstance().register(this);
        initPrivilegeList();
    }

    /**
     * Applies one of two looks. Non-VIP greys the background and photo with a zero-saturation
     * colour matrix. VIP passes a null filter, which clears any grey left by an earlier non-VIP
     * result.
     */
    private void updateVipState(boolean isVip) {
        binding.ivVip.setVisibility(isVip ? View.VISIBLE : View.GONE);
        binding.tvDesc.setTextColor(isVip ? Color.parseColor("#73572a") : Color.parseColor("#666666"));
        binding.tvName.setTextColor(isVip ? Color.parseColor("#73572a") : Color.parseColor("#666666"));
        binding.btnOpenVip.setBackgroundColor(isVip ? Color.parseColor("#73572a") : Color.parseColor("#666666"));
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0f);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        binding.ivBg.setColorFilter(isVip ? null : filter);
        binding.ivPhoto.setColorFilter(isVip ? null : filter);
        // This rounded drawable, with 19dp corners, replaces the plain background colour set a few
        // lines above, so the drawable's colour is the one that shows.
        Drawable buttonDrawable = isVip
                ? new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp2px(this, 19.0F))
                .setSolidColor(Color.parseColor("#a77d35"))
                .build()
                : new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp2px(this, 19.0F))
                .setSolidColor(Color.parseColor("#666666"))
                .build();
        binding.btnOpenVip.setBackground(buttonDrawable);
    }

    /**
     * Replaces the adapter data, then sets an explicit list height so the grid shows every row
     * without scrolling.
     */
    private void updatePrivileges(List<VipIndexBean.DataBean.PrivilegesBean> privileges) {
        privilegeRecyclerView.getRvAdapter().setNewData(privileges);
        int itemHeight = DensityUtils.dp2px(this, 110.0F);
        // Guards the division by the span count.
        if (gridLayoutManager.getSpanCount() > 0) {
            // Row count is integer size divided by span, plus one. With a span of 3, five items
            // give 1 + 1 = 2 rows, or 220dp. Six items give 2 + 1 = 3 rows, or 330dp.
            int listHeight = (privileges.size() / gridLayoutManager.getSpanCount() + 1) * itemHeight;
            ViewGroup.LayoutParams layoutParams = privilegeRecyclerView.getLayoutParams();
            layoutParams.height = listHeight;
            privilegeRecyclerView.setLayoutParams(layoutParams);
        }
    }
}
