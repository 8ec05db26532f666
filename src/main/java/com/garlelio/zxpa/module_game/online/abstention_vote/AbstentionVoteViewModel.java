/*
 * View model that only supplies an AbstentionVoteModel through createModel and starts no request
 * of its own, typed on DataNullBean.DataBean through MyBaseViewModel.
 */
package com.garlelio.zxpa.module_game.online.abstention_vote;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * No onError is declared here, so the ErrorCallback method must come from MyBaseViewModel or from
 * ErrorCallback itself.
 */
public class AbstentionVoteViewModel extends MyBaseViewModel<AbstentionVoteModel, DataNullBean.DataBean>
        implements AbstentionVoteContract.View2 {

    public AbstentionVoteViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AbstentionVoteModel createModel() {
        // Each call returns a new model instance.
        return new AbstentionVoteModel();
    }
}
