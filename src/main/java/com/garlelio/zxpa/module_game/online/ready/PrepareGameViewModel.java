/*
 * Game-preparation ViewModel whose only own behaviour is creating a PrepareGameModel; it is typed
 * for DataNullBean.DataBean data and implements the empty PrepareGameView.
 */
package com.garlelio.zxpa.module_game.online.ready;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class PrepareGameViewModel extends MyBaseViewModel<PrepareGameModel, DataNullBean.DataBean> implements PrepareGameContract.PrepareGameView {


    public PrepareGameViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected PrepareGameModel createModel() {
        return new PrepareGameModel();
    }

}
