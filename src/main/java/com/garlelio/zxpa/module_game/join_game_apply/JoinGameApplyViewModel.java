/*
 * Loads one page of join requests for a room through JoinGameApplyPresenter and publishes it to
 * the screen. Each success goes into liveData. A network failure shows a toast, and a server error
 * code goes to the base class's coded-error handling.
 */
package com.garlelio.zxpa.module_game.join_game_apply;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.JoinGameApplyBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class JoinGameApplyViewModel extends MyBaseViewModel<JoinGameApplyPresenter, JoinGameApplyBean.DataBean> implements JoinGameApplyContract.View2 {
    public JoinGameApplyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected JoinGameApplyPresenter createModel() {
        return new JoinGameApplyPresenter();
    }

    public void loadApplies(String roomId, int pageNum) {
        // Pages are requested ten items at a time, for the signed-in user and the given room.
        getModel().joinGameApply(UserSession.getUserId(), roomId, 10, pageNum, getCommonParams(), this);
    }

    @Override
    public void onSuccess(JoinGameApplyBean.DataBean data) {
        // notifyComplete is called before the value is set, on success and on error, so the list's
        // loading state always ends.
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onError(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onError(int errorCode, String message) {
        onError2(errorCode, message);
    }
}
