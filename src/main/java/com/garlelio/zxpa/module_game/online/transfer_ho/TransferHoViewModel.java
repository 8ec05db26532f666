/*
 * Hands a room transfer for the current user to TransferPresenter, passing itself as the callback.
 * A reply with code 1 calls notifyComplete and then posts its data to liveData. A coded refusal
 * goes to the base class's onError2.
 */
package com.garlelio.zxpa.module_game.online.transfer_ho;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class TransferHoViewModel extends MyBaseViewModel<TransferPresenter, DataNullBean.DataBean> implements TransferContract.View2 {

    public TransferHoViewModel(@NonNull Application application) {
        super(application);
    }

    public void transfer(String roomId, String playerId) {
        getModel().transferRoom(UserSession.getUserId(), roomId, playerId, getCommonParams(), this);
    }

    @Override
    protected TransferPresenter createModel() {
        return new TransferPresenter();
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

    @Override
    public void onError(String msg) {
        // A transport failure only calls notifyComplete; the message is dropped and liveData is
        // not set.
        notifyComplete();
    }
}
