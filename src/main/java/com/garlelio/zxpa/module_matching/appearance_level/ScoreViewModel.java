/*
 * Bridges ScorePresenter and ScoreFragment: requestScore asks for a score with the session user id
 * and common params, passing itself as the view. Success is published through liveData, and every
 * error path posts the StateEvent "ScoreViewModel" that the fragment matches in onStateChanged.
 */
package com.garlelio.zxpa.module_matching.appearance_level;

import android.app.Application;

import com.example.fansonlib.event.StateEvent;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.AppearanceLevelScoreBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class ScoreViewModel extends MyBaseViewModel<ScorePresenter, AppearanceLevelScoreBean.DataBean> implements ScoreContract.ScoreView {
    public ScoreViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onError(String s) {
        // Toasts the transport message before signalling the fragment to reset.
        notifyComplete();
        ToastManager.getInstance().showShort(s);
        postResult(new StateEvent("ScoreViewModel"));
    }

    @Override
    public void onScoreLoaded(AppearanceLevelScoreBean.DataBean data) {
        notifyComplete();
        // setValue must be called on the main thread, so this relies on the reply callback running
        // there.
        liveData.setValue(data);
    }

    public void requestScore(String imageUrl) {
        getModel().fetchScore(UserSession.getUserId(), imageUrl, getCommonParams(), this);
    }

    @Override
    protected ScorePresenter createModel() {
        return new ScorePresenter();
    }

    @Override
    public void onError(int status, String errorMsg) {
        // Server errors go to the base handler instead of a toast, then post the same reset state.
        handleError(status, errorMsg);
        postResult(new StateEvent("ScoreViewModel"));
    }
}
