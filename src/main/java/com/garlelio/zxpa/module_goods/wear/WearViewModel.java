/*
 * Drives the photo-frame use request. hasPermission passes the goods id, the session user id and
 * the common parameters to WearPresenter, and this object acts as the presenter's view. Success
 * calls notifyComplete and publishes the result through liveData. Failures either toast their
 * message or go to the base class's onError2.
 */
package com.garlelio.zxpa.module_goods.wear;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

public class WearViewModel extends MyBaseViewModel<WearPresenter, DataNullBean.DataBean> implements WearContract.WearView {

    public WearViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected WearPresenter createModel() {
        return new WearPresenter();
    }

    @Override
    public void onError(int code, String msg) {
        // Coded errors skip notifyComplete here and rely on onError2.
        onError2(code, msg);
    }

    @Override
    public void onError(String error) {
        notifyComplete();
        // A transport failure only shows a toast, and observers of liveData are not notified.
        ToastManager.getInstance().showShort(error);
    }

    @Override
    public void onUseSuccess(DataNullBean.DataBean result) {
        // notifyComplete runs before setValue, in the same order as the order-details flow.
        notifyComplete();
        liveData.setValue(result);
    }

    /**
     * goodsId becomes the goods_id request parameter.
     */
    public void hasPermission(String goodsId) {
        getModel().usePhotoFrame(UserSession.getUserId(),
                goodsId,
                getCommonParams(),
                this);
    }
}
