package com.garlelio.zxpa.common_server.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

//dy list
public interface DynamicListProvider extends IProvider {
    /**
     * 获取动态列表fragment
     */
    Fragment getDynamicListFragment(String type);
}
