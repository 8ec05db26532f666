/*
 * Checks whether the current user may enter a room by requesting its details through
 * RoomInfoModel. The details reach observers through liveData. A failed request ends the loading
 * state and shows its message as a short toast.
 */
package com.garlelio.zxpa.module_game.create_room.room_info;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.RoomInfoBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class RoomInfoViewModel extends MyBaseViewModel<RoomInfoModel, RoomInfoBean.DataBean> implements RoomInfoContract.View {
    public RoomInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected RoomInfoModel createModel() {
        return new RoomInfoModel();
    }

    public void hasPermission(String room_id) {
        getModel().requestRoomInfo(UserSession.getUserId(), room_id, getCommonParams(), this);
    }

    @Override
    public void showError(String error) {
        notifyComplete();
        ToastManager.getInstance().showShort(error);
    }

    @Override
    public void showRoomInfo(RoomInfoBean.DataBean bean) {
        notifyComplete();
        liveData.setValue(bean);
    }

    @Override
    public void onError(int code, String msg) {
        // Server error codes go to the shared onError2 handling rather than the toast.
        onError2(code, msg);
    }
}
