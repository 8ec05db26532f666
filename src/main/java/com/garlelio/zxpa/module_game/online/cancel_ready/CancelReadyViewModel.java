/*
 * View model that only supplies a CancelReadyModel via createModel and starts no request itself,
 * typed on DataNullBean.DataBean through MyBaseViewModel.
 */
package com.garlelio.zxpa.module_game.online.cancel_ready;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class CancelReadyViewModel extends MyBaseViewModel<CancelReadyModel, DataNullBean.DataBean>
        implements CancelReadyContract.View2 {

    public CancelReadyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected CancelReadyModel createModel() {
        // A fresh model is returned on each call.
        return new CancelReadyModel();
    }
}
