/*
 * Drives the room-info update for the UI. updateRoomInfo fills in the current user id from
 * UserSession and the common parameters, then passes itself to EditRoomInfoPresenter as the
 * callback. A successful update is published through liveData, a transport error is shown as a
 * toast, and a server error code goes to onError2. Only the first two paths call notifyComplete
 * before acting.
 */
package com.garlelio.zxpa.module_game.create_room.edit;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class EditRoomInfoViewModel extends MyBaseViewModel<EditRoomInfoPresenter, DataNullBean.DataBean> implements EditRoomInfoContract.EditRoomInfoView {

    public EditRoomInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onRoomInfoUpdated(DataNullBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onRoomInfoUpdateError(String errorMessage) {
        notifyComplete();
        ToastManager.getInstance().showShort(errorMessage);
    }

    @Override
    protected EditRoomInfoPresenter createModel() {
        return new EditRoomInfoPresenter();
    }

    /**
     * Only the fields listed here are sent; the room size used when a room is created is not part
     * of an update.
     */
    public void updateRoomInfo(String room_id, String room_type_id, String name, int apply_mike, String room_rule, String password) {
        getModel().setRoomInfo(UserSession.getUserId(), room_id, room_type_id, name, apply_mike, room_rule, password,
                getCommonParams(), this);
    }

    @Override
    public void onError(int status, String msg) {
        onError2(status, msg);
    }

}
