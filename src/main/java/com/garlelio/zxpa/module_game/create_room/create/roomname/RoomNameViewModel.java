/*
 * Connects RoomNamePresenter to the UI. loadRoomNames asks for the next page, using the common
 * parameters and passing this object as the callback. Loaded data is published through liveData, a
 * transport error is shown as a toast, and a server error code goes to onError2. Only the first
 * two paths call notifyComplete.
 */
package com.garlelio.zxpa.module_game.create_room.create.roomname;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.GameRoomNameBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class RoomNameViewModel extends MyBaseViewModel<RoomNamePresenter, GameRoomNameBean.DataBean> implements RoomNameContract.RoomNameView {

    public RoomNameViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onRoomNameLoaded(GameRoomNameBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onRoomNameError(String errorMessage) {
        notifyComplete();
        ToastManager.getInstance().showShort(errorMessage);
    }

    @Override
    protected RoomNamePresenter createModel() {
        return new RoomNamePresenter();
    }

    public void loadRoomNames() {
        getModel().loadRoomNames(getCommonParams(), this);
    }

    @Override
    public void onError(int status, String msg) {
        onError2(status, msg);
    }

}
