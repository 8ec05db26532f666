/*
 * Requests banner data for a user and reports the outcome to the most recently supplied
 * BannerView. Response code 1 delivers the data, any other code goes to onError with the server
 * message, and a failed request goes to onLoadError.
 */
package com.garlelio.zxpa.module_dynamic.banner;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.BannerBean;

import java.util.HashMap;
import java.util.Map;

public class BannerPresenter extends BasePresenter implements BannerContract {
    private BannerContract.BannerView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks that arrive after destruction find a null view and are dropped.
        view = null;
    }

    public void loadBanners(String userId, Map<String, Object> params, BannerView view) {
        this.view = view;
        Map<String, Object> paramsAll = new HashMap<>(5);
        paramsAll.put("user_id", userId);
        // These are merged after user_id, so a user_id key in params overrides the given userId.
        paramsAll.putAll(params);
        HttpManager.getInstance().request("dynamic/banner", paramsAll, new HttpCallback<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                if (BannerPresenter.this.view == null) return;
                if (bannerBean.getCode() != 1) {
                    BannerPresenter.this.view.onError(bannerBean.getCode(), bannerBean.getMessage());
                } else {
                    BannerPresenter.this.view.onBannersLoaded(bannerBean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (BannerPresenter.this.view != null) {
                    BannerPresenter.this.view.onLoadError(msg);
                }
            }
        });

    }
}
