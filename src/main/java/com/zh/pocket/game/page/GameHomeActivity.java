/*
 * Hosts the game home screen: onCreate styles the status bar, runs BaseActivity setup, then shows
 * a lazily created GameHomeFragment in the container id fl_container.
 */
package com.zh.pocket.game.page;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zh.pocket.base.base.BaseActivity;
import com.zh.pocket.base.utils.StatusBarUtil;
import com.zh.pocket.game.R;

import game.ui.GameHomeFragment;

public class GameHomeActivity extends BaseActivity {

    public GameHomeFragment homeFragment;

    @Override
    public int getLayoutRes() {
        return R.layout.le_game_activity_mian;
    }

    /**
     * Builds the fragment via newInstance on the first call only; later calls return the same
     * object held in homeFragment.
     */
    private GameHomeFragment getHomeFragment() {
        if (homeFragment == null) {
            homeFragment = GameHomeFragment.newInstance();
        }
        return homeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, true, Color.parseColor("#ffffff"), false);
        super.onCreate(savedInstanceState);
        showFragment(R.id.fl_container, getHomeFragment());
    }
}
