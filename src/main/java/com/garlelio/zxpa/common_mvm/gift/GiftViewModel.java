/*
 * Gift view model that binds a GiftPresenter to the shared base view model with GiftBean data. It
 * starts no requests and adds no callbacks beyond the inherited error handling.
 */
package com.garlelio.zxpa.common_mvm.gift;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.GiftBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * 赠送礼物
 */
public class GiftViewModel extends MyBaseViewModel<GiftPresenter, GiftBean.DataBean > implements GiftContract.GiftView {


    public GiftViewModel(@NonNull Application application) {
        super(application);
    }



    /**
     * Returns a new presenter each time, and that presenter holds no state.
     */
    @Override
    protected GiftPresenter createModel() {
        return new GiftPresenter();
    }





}
