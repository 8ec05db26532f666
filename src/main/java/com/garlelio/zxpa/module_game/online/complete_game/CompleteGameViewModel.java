/*
 * Sends the complete-game request and turns the callbacks into output. Only success publishes on
 * liveData, a transport failure just calls notifyComplete with no toast, and server error codes
 * are dropped.
 */
package com.garlelio.zxpa.module_game.online.complete_game;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class CompleteGameViewModel extends MyBaseViewModel<CompleteGameModel, DataNullBean.DataBean>
        implements CompleteGameContract.View2 {

    public CompleteGameViewModel(@NonNull Application application) {
        super(application);
    }

    // Server-side error codes are deliberately ignored for this request.
    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onSuccess(DataNullBean.DataBean bean) {
        notifyComplete();
        liveData.setValue(bean);
    }

    @Override
    public void onFailure(String message) {
        // Unlike the other view models here, no toast is shown for the failure message.
        notifyComplete();
    }

    public void completeGame(String roomId, String userId, int isCompleteGame) {
        // The room id comes first in this method's signature but is passed second to the model,
        // which takes the user id first.
        getModel().completeGame(userId, roomId, isCompleteGame, getCommonParams(), this);
    }

    @Override
    protected CompleteGameModel createModel() {
        return new CompleteGameModel();
    }
}
