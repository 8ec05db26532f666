/*
 * Hosts the room search screen: a back-title layout whose fl_main container holds one
 * SearchRoomFragment, and a back icon that finishes the activity. The fragment is added only when
 * there is no saved state, so after recreation the fragment manager keeps its restored fragment
 * and a second copy is not stacked on top.
 */
package com.garlelio.zxpa.module_game.search;

import com.example.fansonlib.utils.FragmentUtils;
import android.os.Bundle;
import android.view.View;

import com.example.fansonlib.callback.SafeClickListener;
import com.example.fansonlib.utils.StatusBarUtils;
import com.garlelio.zxpa.lib_common.base.MyBaseActivity;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.databinding.AbstractBackTitleBinding;

public class SearchRoomActivity extends MyBaseActivity<AbstractBackTitleBinding> {

    private SearchRoomFragment searchFragment;

    /**
     * Creates the fragment on first use and returns the same instance after that.
     */
    private SearchRoomFragment getSearchFragment() {
        if (searchFragment == null) {
            searchFragment = new SearchRoomFragment();
        }
        return searchFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_search_room;
    }

    @Override
    protected void initView3(Bundle savedInstanceState) {
        super.initView3(savedInstanceState);
        StatusBarUtils.setColor(this, 0);
        StatusBarUtils.setLightMode(this);
        if (savedInstanceState == null) {
            FragmentUtils.addFragment(getSupportFragmentManager(), R.id.fl_main, getSearchFragment());
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        // SafeClickListener delivers taps through onSafeClick, and the activity simply closes when
        // the back icon is tapped.
        binding.ivBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }
}
