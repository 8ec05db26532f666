/*
 * Sends a gift from the signed-in user to another user in a room and publishes a successful reply
 * through liveData. A transport failure only calls notifyComplete and shows no message, while
 * coded errors go to onError2.
 */
package com.garlelio.zxpa.module_game.online.reward_gift;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.garlelio.zxpa.common_server.bean.RewardGiftBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 打赏
 */

public class RewardGiftViewModel extends MyBaseViewModel<RewardGiftModel, RewardGiftBean.DataBean> implements RewardGiftContract.RewardGiftView {

    public RewardGiftViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onRewardSuccess(RewardGiftBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onRewardError(String msg) {
        notifyComplete();
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
        // Code 496 also posts a StatusResult tagged "RewardGiftViewModel" with the server message,
        // after onError2 has already run, so this one code reaches postResult as well.
        if (code == 496) {
            postResult(new StatusResult("RewardGiftViewModel", msg));
        }
    }

    @Override
    protected RewardGiftModel createModel() {
        return new RewardGiftModel();
    }

    public void giveGift(String roomId, String toUserId, String giftId, int giftCount) {
        getModel().giveGift(UserSession.getUserId(), roomId, toUserId, giftId, giftCount, getCommonParams(),this);
    }
}
