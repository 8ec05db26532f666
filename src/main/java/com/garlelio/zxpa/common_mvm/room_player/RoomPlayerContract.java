/*
 * Declares the callback a join-room request uses to return room data, a failure message, or a
 * server error code.
 */
package com.garlelio.zxpa.common_mvm.room_player;

import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface RoomPlayerContract {
    interface RoomPlayerCallback extends ErrorCallback {
        void onJoinSuccess(JoinRoomBean.DataBean dataBean);

        void onJoinError(String msg);
    }
}
