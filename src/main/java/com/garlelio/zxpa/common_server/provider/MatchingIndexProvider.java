package com.garlelio.zxpa.common_server.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

//cp index
public interface MatchingIndexProvider extends IProvider {
    /**
     * 获取匹配页面
     */
    Fragment getMatchingIndexFragment();
}
