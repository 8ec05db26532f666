package com.garlelio.zxpa.update;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garlelio.zxpa.common_server.bean.CheckVersionBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

/**
 * 检测更新：服务器回复的最新版本信息发到 liveData
 */
public class CheckVersionViewModel extends MyBaseViewModel<CheckVersionModel, CheckVersionBean.DataBean> {

    public CheckVersionViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected CheckVersionModel createModel() {
        return new CheckVersionModel();
    }

    /**
     * 请求最新版本
     */
    public void getSimOperator() {
        getModel().checkVersion(getCommonParams(), this);
    }

    void onVersionLoaded(CheckVersionBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onError(int code, String message) {
        onError2(code, message);
    }
}
