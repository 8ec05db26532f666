/*
 * Connects the create form to CreateRoomPresenter. createRoom adds the session user id and the
 * common parameters, and passes this object as the callback. Success ends the loading state and
 * publishes the room data to the LiveData the fragment observes to navigate. Coded errors go to
 * onError2. The message-only error just ends loading and publishes nothing, so the form stays
 * open.
 */
package com.garlelio.zxpa.module_game.create_room.create;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * Description 创建房间
 */
public class CreateRoomViewModel extends MyBaseViewModel<CreateRoomPresenter, JoinRoomBean.DataBean> implements CreateRoomContract.CreateRoomCallback {
    public CreateRoomViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected CreateRoomPresenter createModel() {
        return new CreateRoomPresenter();
    }

    @Override
    public void onSuccess(JoinRoomBean.DataBean bean) {
        // The loading state ends before the value is published, so it is finished by the time the
        // fragment's observer navigates away.
        notifyComplete();
        liveData.setValue(bean);
    }

    @Override
    public void onError(int code, String errorMsg) {
        onError2(code, errorMsg);
    }

    @Override
    public void onError(String errorMsg) {
        notifyComplete();
    }

    /**
     * Parameter order matches the call in CreateRoomFragment.createRoom; the user id is always
     * taken from UserSession, not from the caller.
     */
    public void createRoom(String room_type_id, String name, int room_max, int apply_mike, String room_rule, String password) {
        getModel().createRoom(UserSession.getUserId(), room_type_id, name, room_max, apply_mike, room_rule, password, getCommonParams(), this);
    }
}
