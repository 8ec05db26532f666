/*
 * Locks a seat for the current session user and publishes the result. It acts as its own LockView:
 * the model calls back here, and success is pushed to liveData. A transport failure shows a toast,
 * and a server error code goes to the base class's onError2.
 */
package com.garlelio.zxpa.module_game.online.room_seat;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class RoomSeatLockViewModel extends MyBaseViewModel<RoomSeatLockModel, DataNullBean.DataBean> implements RoomSeatLockContract.LockView {
    public RoomSeatLockViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected RoomSeatLockModel createModel() {
        return new RoomSeatLockModel() ;
    }

    @Override
    public void showError(String err) {
        notifyComplete();

        // A transport failure only toasts; liveData is not updated.
        ToastManager.getInstance().showShort(err);
    }

    /**
     * 锁定座位
     */
    public void lockSeat(String roomId, int index) {
        // Passes itself as the view, so the reply returns to onSuccess, onError or showError in
        // this class.
        getModel().requestLock(UserSession.getUserId(), roomId, index, getCommonParams(),this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        notifyComplete();
        // The data may be null when the server sends none; observers receive whatever data the
        // model passed on.
        liveData.setValue(data);
    }

    @Override
    public void onError(int code, String msg) {
        super.onError2(code, msg);
    }
}
