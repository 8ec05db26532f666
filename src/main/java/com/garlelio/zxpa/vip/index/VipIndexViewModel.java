/*
 * View model for the VIP index screen, acting as the presenter's View2 callback. loadVipInfo
 * passes the session user id, the common parameters and itself to VipIndexPresenter.fetchVipInfo.
 * Successful data is posted to liveData, which VipIndexActivity observes. Toast messages and
 * errors go to the base class's notifyComplete and onError2 paths.
 */
package com.garlelio.zxpa.vip.index;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.VipIndexBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class VipIndexViewModel extends MyBaseViewModel<VipIndexPresenter, VipIndexBean.DataBean>
        implements VipIndexContract.View2 {
    public VipIndexViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected VipIndexPresenter createModel() {
        return new VipIndexPresenter();
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

    public void loadVipInfo() {
        getModel().fetchVipInfo(UserSession.getUserId(), getCommonParams(), this);
    }

    @Override
    public void onToast(String toast) {
        // Signals completion to the base class before showing the failure message.
        notifyComplete();
        ToastManager.getInstance().showShort(toast);
    }

    @Override
    public void onVipInfoLoaded(VipIndexBean.DataBean dataBean) {
        notifyComplete();
        // Set after notifyComplete; this value reaches the observer in
        // VipIndexActivity.initObserver.
        liveData.setValue(dataBean);
    }
}
