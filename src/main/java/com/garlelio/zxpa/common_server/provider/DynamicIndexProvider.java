package com.garlelio.zxpa.common_server.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

//dy index
public interface DynamicIndexProvider extends IProvider {
    /**
     * 获取动态页面
     */
    Fragment getDynamicIndexFragment();
}
