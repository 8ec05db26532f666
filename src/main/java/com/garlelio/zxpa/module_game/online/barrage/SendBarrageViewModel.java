/*
 * Sends a barrage message for the signed-in user through BarrageModel and turns the callbacks into
 * output. Success publishes the bean on liveData, a transport failure shows a short toast and
 * server error codes go to onError2.
 */
package com.garlelio.zxpa.module_game.online.barrage;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class SendBarrageViewModel extends MyBaseViewModel<BarrageModel, DataNullBean.DataBean>
        implements BarrageContract.View2 {

    public SendBarrageViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendBarrage(String roomId, String content) {
        // The user id is taken from UserSession at call time, and this view model is the callback
        // for the reply.
        getModel().sendBarrage(UserSession.getUserId(), roomId, content, getCommonParams(), this);
    }

    @Override
    public void onFailure(String message) {
        // notifyComplete runs before the toast, matching the success path, which calls it before
        // setting liveData.
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean bean) {
        notifyComplete();
        liveData.setValue(bean);
    }

    @Override
    protected BarrageModel createModel() {
        return new BarrageModel();
    }

    @Override
    public void onError(int code, String message) {
        // Server codes other than 1 are handed to the base class's onError2.
        onError2(code, message);
    }
}
