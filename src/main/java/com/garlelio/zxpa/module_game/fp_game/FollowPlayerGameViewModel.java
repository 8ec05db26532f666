/*
 * Holds the follow-player room list for the activity. loadPage asks FollowPlayerPresenter for a
 * page and receives the outcome through the FollowPlayerView callbacks it implements. Those
 * callbacks end the loading state and publish the data through liveData.
 */
package com.garlelio.zxpa.module_game.fp_game;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.FollowPlayerGameBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class FollowPlayerGameViewModel extends MyBaseViewModel<FollowPlayerPresenter, FollowPlayerGameBean.DataBean>
        implements FollowPlayerContract.FollowPlayerView {
    public FollowPlayerGameViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onError(String s) {
        // Transport failures finish loading and show the message as a toast; server error codes go
        // to handleError instead.
        notifyComplete();
        ToastManager.getInstance().showShort(s);
    }

    public void loadPage(int pageNum) {
        // Uses a fixed page size of 10 for the current session user.
        getModel().fetchFollowPlayerGames(UserSession.getUserId(), 10, pageNum, getCommonParams(), this);
    }

    @Override
    protected FollowPlayerPresenter createModel() {
        return new FollowPlayerPresenter();
    }

    @Override
    public void onDataLoaded(FollowPlayerGameBean.DataBean data) {
        notifyComplete();
        // Uses setValue, so this callback must arrive on the main thread.
        liveData.setValue(data);
    }

    @Override
    public void onError(int i, String s) {
        handleError(i, s);
    }

}
