package com.garlelio.zxpa.common_server.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

//消息Index
public interface MessageIndexProvider extends IProvider {
    /**
     * 获取消息页面
     */
    Fragment getMessageIndexFragment();
}
