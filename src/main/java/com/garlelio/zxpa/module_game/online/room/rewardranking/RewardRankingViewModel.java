/*
 * Connects RewardRankingDialog's request to RewardRankingPresenter and publishes the loaded
 * ranking through liveData, which the dialog observes.
 */
package com.garlelio.zxpa.module_game.online.room.rewardranking;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.RewardRankingBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class RewardRankingViewModel extends MyBaseViewModel<RewardRankingPresenter, RewardRankingBean.DataBean> implements RewardRankingContract.View2 {

    public RewardRankingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * On network failure, ends the loading state with notifyComplete and shows the message as a
     * toast; liveData is left unchanged.
     */
    @Override
    public void onError(String error) {
        notifyComplete();
        ToastManager.getInstance().showShort(error);
    }

    @Override
    public void onDataLoaded(RewardRankingBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    protected RewardRankingPresenter createModel() {
        return new RewardRankingPresenter();
    }

    /**
     * Loads the ranking for roomId as the logged-in user, with the base class's common parameters,
     * and passes itself as the callback.
     */
    public void hasPermission(String roomId) {
        String userId = UserSession.getUserId();
        getModel().loadRewardList(userId, roomId, getCommonParams(), this);
    }

    /**
     * Errors with a server code go to the base class's handleError.
     */
    @Override
    public void onError(int code, String message) {
        handleError(code, message);
    }
}
