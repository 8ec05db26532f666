/*
 * Asks the server to take the signed-in user out of a room: hasPermission sends the quit request
 * through QuitGameModel and passes this object as the callback. A successful reply is published
 * through liveData, a transport failure is shown as a toast, and coded errors go to onError2.
 */
package com.garlelio.zxpa.module_game.online.quit_game;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 退出游戏
 */

public class QuitGameViewModel extends MyBaseViewModel<QuitGameModel, DataNullBean.DataBean> implements QuitGameContract.QuitGameView {


    public QuitGameViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onQuitSuccess(DataNullBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onQuitError(String msg) {
        // As in the success path, notifyComplete runs before the message is shown.
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

    @Override
    protected QuitGameModel createModel() {
        return new QuitGameModel();
    }

    public void hasPermission(String roomId) {
        getModel().quitGame(UserSession.getUserId(), roomId, getCommonParams(),this);
    }
}
