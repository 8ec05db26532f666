package com.garlelio.zxpa.common_server.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

//login
public interface LoginProvider extends IProvider {
    /**
     * 检查登录状态
     */
    void checkLoginStatus();
}
