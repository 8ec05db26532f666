/*
 * Submits the current session user's vote for a room and publishes the outcome. It acts as its own
 * SmVoteView. Success sets liveData, a server error code goes to the base class's onError2, and a
 * transport failure only shows a toast.
 */
package com.garlelio.zxpa.module_game.online.sm_vote;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class SmVoteViewModel extends MyBaseViewModel<SmVoteModel, DataNullBean.DataBean> implements SmVoteContract.SmVoteView {

    public SmVoteViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected SmVoteModel createModel() {
        return new SmVoteModel();
    }

    public void submitVote(String roomId, int vote) {
        // Passes itself as the view, so the reply returns to onSuccess, onError or showError in
        // this class.
        getModel().requestVote(UserSession.getUserId(), roomId, vote, getCommonParams(), this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {

        notifyComplete();

        liveData.setValue(data);
    }

    @Override
    public void onError(int code, String err) {
        // Server-side rejections go to the base handler and do not toast here.
        super.onError2(code, err);
    }

    @Override
    public void showError(String err) {
        notifyComplete();

        ToastManager.getInstance().showShort(err);
    }
}
