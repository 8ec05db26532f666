/*
 * Exposes gift info for the signed-in user to observers. getSimOperator asks GiftInfoModel for the
 * data and passes this object as the callback, and loaded data is published through liveData.
 * Transport failures are shown as a short toast, while coded errors go to onError2.
 */
package com.garlelio.zxpa.module_game.online.gift_info;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.GiftInfoBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 礼物信息
 */

public class GiftInfoViewModel extends MyBaseViewModel<GiftInfoModel, GiftInfoBean.DataBean> implements GiftInfoContract.GiftInfoView {

    public GiftInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onGiftInfoLoaded(GiftInfoBean.DataBean data) {
        // The loaded and failure callbacks both call notifyComplete before doing their own work.
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onGiftInfoError(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

    @Override
    protected GiftInfoModel createModel() {
        return new GiftInfoModel();
    }

    public void getSimOperator() {
        getModel().requestGiftInfo(UserSession.getUserId(),getCommonParams(), this);
    }
}
