/*
 * Connects SkipRoundModel to the shared view-model base. It has no request method, so nothing here
 * ever sets its liveData; the only thing it supplies is the model instance from createModel.
 */
package com.garlelio.zxpa.module_game.online.skip_round;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class SkipRoundViewModel extends MyBaseViewModel<SkipRoundModel, DataNullBean.DataBean> implements SkipRoundContract.SkipRoundView {
    public SkipRoundViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected SkipRoundModel createModel() {
        return new SkipRoundModel();
    }
}
