package com.garlelio.zxpa.module_game.create_room.join;

import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * Callbacks for a join-room request: the room data on success, a transport error message, and
 * server error codes through ErrorCallback.
 */
interface JoinRoomContract {
    interface JoinRoomView extends ErrorCallback {
        void onJoined(JoinRoomBean.DataBean data);

        void onJoinError(String errorMessage);
    }
}
