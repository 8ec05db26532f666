/*
 * View model for the diamond order flow, typed to publish DiamondOrderBean data. It only creates a
 * DiamondOrderPresenter as its model and issues no requests of its own.
 */
package com.garlelio.zxpa.module_goods.diamond;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DiamondOrderBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class DiamondOrderViewModel extends MyBaseViewModel<DiamondOrderPresenter, DiamondOrderBean.DataBean>
        implements DiamondOrderContract.View2 {


    public DiamondOrderViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    protected DiamondOrderPresenter createModel() {
        return new DiamondOrderPresenter();
    }
}
