/*
 * Hosts the mall screen: onCreate styles the status bar, runs BaseActivity setup and then shows a
 * MallHomeFragment in the container id fl_container of the le_mall_activity layout.
 */
package com.zh.pocket.mall.page;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zh.pocket.base.base.BaseActivity;
import com.zh.pocket.base.utils.StatusBarUtil;
import com.zh.pocket.mall.R;

import mall.MallHomeFragment;

public class MallActivity extends BaseActivity {

    public MallHomeFragment mallFragment;

    /**
     * Builds the fragment with its constructor once per activity instance and returns the cached
     * one afterwards.
     */
    private MallHomeFragment getMallFragment() {
        if (mallFragment == null) {
            mallFragment = new MallHomeFragment();
        }
        return mallFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.le_mall_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, true, Color.parseColor("#ffffff"), false);
        super.onCreate(savedInstanceState);
        showFragment(R.id.fl_container, getMallFragment());
    }
}
