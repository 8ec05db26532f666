package com.garlelio.zxpa.update;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.CheckVersionBean;

import java.util.Map;

/**
 * 检测新版本：config/check_version，公共参数里带着当前的 version_code
 */
public class CheckVersionModel extends BaseModel {

    private CheckVersionViewModel view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void checkVersion(Map<String, Object> commonParams, CheckVersionViewModel callback) {
        view = callback;
        HttpManager.getInstance().request("config/check_version", commonParams, new HttpCallback<CheckVersionBean>() {
            @Override
            public void onSuccess(CheckVersionBean bean) {
                if (view == null) {
                    return;
                }
                if (bean.getCode() != 1) {
                    view.onError(bean.getCode(), bean.getMessage());
                } else {
                    view.onVersionLoaded(bean.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(0, error);
                }
            }
        });
    }
}
