/*
 * Drives joining a room. joinRoom adds the current user id and the common parameters, then passes
 * itself to JoinRoomPresenter as the callback. On success the room data is published through
 * liveData. A transport error only ends the loading state and shows no message. Server error codes
 * have special handling for status 499.
 */
package com.garlelio.zxpa.module_game.create_room.join;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class JoinRoomViewModel extends MyBaseViewModel<JoinRoomPresenter, JoinRoomBean.DataBean> implements JoinRoomContract.JoinRoomView {

    public JoinRoomViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onJoined(JoinRoomBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onJoinError(String errorMessage) {
        notifyComplete();
    }

    @Override
    protected JoinRoomPresenter createModel() {
        return new JoinRoomPresenter();
    }

    public void joinRoom(String roomId, String password) {
        getModel().joinRoom(UserSession.getUserId(), roomId, password, getCommonParams(), this);
    }


    @Override
    public void onError(int status, String msg) {
        notifyComplete();
        // 499：房间密码错误
        if (status == 499) {
            ToastManager.getInstance().showShort("请输入正确房间密码");
            postResult(new StatusResult("JoinRoomPwError"));
            return;
        }
        onError2(status, msg);
    }
}
