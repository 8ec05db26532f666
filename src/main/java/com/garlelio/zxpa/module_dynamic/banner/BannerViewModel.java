/*
 * Connects BannerPresenter to the UI. loadBanners sends the session user id with the common
 * params. A successful result ends the loading state and is published to liveData. A failed
 * request ends it and shows the message as a toast, and server error codes go to the shared
 * handleError.
 */
package com.garlelio.zxpa.module_dynamic.banner;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.BannerBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class BannerViewModel extends MyBaseViewModel<BannerPresenter, BannerBean.DataBean> implements BannerContract.BannerView {

    public BannerViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadBanners() {
        getModel().loadBanners(UserSession.getUserId(), getCommonParams(), this);
    }

    @Override
    protected BannerPresenter createModel() {
        return new BannerPresenter();
    }

    @Override
    public void onBannersLoaded(BannerBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    public void onLoadError(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onError(int code, String msg) {
        handleError(code, msg);
    }
}
