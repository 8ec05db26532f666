package com.garlelio.zxpa.common_server.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

//game
public interface GameIndexProvider extends IProvider {
    /**
     * 获取游戏页面
     */
    Fragment getGameIndexFragment();
}
