/*
 * Checks whether the current session user may enter a given room and publishes the returned room
 * data through liveData. Success and transport failure both end the loading state. Server errors
 * go to onError2, and code 498 also posts a status result tagged with this class name.
 */
package com.garlelio.zxpa.common_mvm.room_player;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * @description 查询是否有房间权限
 */

public class RoomPlayerViewModel extends MyBaseViewModel<RoomPlayerModel, JoinRoomBean.DataBean> implements RoomPlayerContract.RoomPlayerCallback {

    public RoomPlayerViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onJoinSuccess(JoinRoomBean.DataBean bean) {
        notifyComplete();
        liveData.setValue(bean);
    }

    @Override
    public void onJoinError(String msg) {
        // The failure message is not shown or posted here; only the loading state ends.
        notifyComplete();
    }

    /**
     * The result arrives later through the callbacks, not as a return value.
     */
    public void hasPermission(String roomId) {
        getModel().requestJoinRoom(UserSession.getUserId(), roomId, getCommonParams(), this);
    }

    @Override
    protected RoomPlayerModel createModel() {
        return new RoomPlayerModel();
    }

    @Override
    public void onError(int code, String message) {
        onError2(code, message);
        // For code 498 the generic handling runs first, then a status result carrying the server
        // message is posted so observers can react to this case on its own.
        if (code == 498) {
            postResult(new StatusResult("RoomPlayerViewModel", message));
        }
    }
}
