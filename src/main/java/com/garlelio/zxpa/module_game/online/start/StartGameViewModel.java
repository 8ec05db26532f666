/*
 * Requests a game start for the current session user and reports the outcome. Success sets
 * liveData. Both failure paths post a StatusResult tagged "StartGameViewModel", so observers
 * receive the same signal whether the failure came from the transport or from the server.
 */
package com.garlelio.zxpa.module_game.online.start;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class StartGameViewModel extends MyBaseViewModel<StartGameModel, DataNullBean.DataBean> implements StartGameContract.StartGameView {
    public StartGameViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected StartGameModel createModel() {
        return new StartGameModel();
    }

    @Override
    public void showError(String err) {
        notifyComplete();
        // No toast here, unlike the other view models; the tagged StatusResult is the only failure
        // signal for a transport error.
        postResult(new StatusResult("StartGameViewModel"));
    }

    /**
     * 请求开始游戏
     */
    public void hasPermission(String roomId) {
        // Despite the method's name, this sends the start request itself and passes this object as
        // the view for the reply.
        getModel().requestStart(UserSession.getUserId(),roomId, getCommonParams(), this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {

        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onError(int code, String msg) {
        super.onError2(code, msg);

        // Posted after onError2, so a server rejection yields the same tagged result as a
        // transport failure.
        postResult(new StatusResult("StartGameViewModel"));
    }
}
