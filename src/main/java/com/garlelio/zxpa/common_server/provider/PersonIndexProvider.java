package com.garlelio.zxpa.common_server.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

//个人Index
public interface PersonIndexProvider extends IProvider {
    /**
     * 获取个人页面
     *
     * @param hostId 主页Id
     */
    Fragment getPersonIndexFragment(String hostId, boolean type);
}
