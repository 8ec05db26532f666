/*
 * View model for the VIP purchase screen, acting as the VipPriceContract.View2 callback.
 * loadVipPrice passes the session user id, the common parameters and itself to
 * VipPricePresenter.fetchVipDetail. Loaded details are posted to liveData for OpenVipActivity.
 * Failures go to the base class's notifyComplete and onError2 paths.
 */
package com.garlelio.zxpa.vip.open;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.VipDetailBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class VipPriceViewModel extends MyBaseViewModel<VipPricePresenter, VipDetailBean.DataBean>
        implements VipPriceContract.View2 {
    public VipPriceViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected VipPricePresenter createModel() {
        return new VipPricePresenter();
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

    @Override
    public void onVipDetailLoaded(VipDetailBean.DataBean dataBean) {
        notifyComplete();
        // Observed in OpenVipActivity.initObserver, which fills the term list from it.
        liveData.setValue(dataBean);
    }

    public void loadVipPrice() {
        getModel().fetchVipDetail(UserSession.getUserId(), getCommonParams(), this);
    }

    @Override
    public void onToast(String s) {
        notifyComplete();
        ToastManager.getInstance().showShort(s);
    }
}
