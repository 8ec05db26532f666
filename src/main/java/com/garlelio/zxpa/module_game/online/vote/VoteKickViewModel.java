package com.garlelio.zxpa.module_game.online.vote;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * Only wires up VotePresenter; View2 adds nothing beyond BaseView, so no callbacks are handled
 * here.
 */
public class VoteKickViewModel extends MyBaseViewModel<VotePresenter, DataNullBean.DataBean> implements VoteContract.View2{

    public VoteKickViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected VotePresenter createModel() {
        return new VotePresenter();
    }
}
