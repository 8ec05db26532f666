package com.garlelio.zxpa.module_game.online.vote;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * Sends the user's vote on a kick through VotePresenter; the room sees the result as an event,
 * and a refusal shows through BaseView's onError.
 */
public class VoteKickViewModel extends MyBaseViewModel<VotePresenter, DataNullBean.DataBean> implements VoteContract.View2{

    public VoteKickViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected VotePresenter createModel() {
        return new VotePresenter();
    }

    public void vote(String roomId, int vote) {
        getModel().kickVote(UserSession.getUserId(), roomId, vote, getCommonParams(), this);
    }
}
