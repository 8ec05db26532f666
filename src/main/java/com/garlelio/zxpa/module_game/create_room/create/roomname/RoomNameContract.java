package com.garlelio.zxpa.module_game.create_room.create.roomname;

import com.garlelio.zxpa.common_server.bean.GameRoomNameBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * Callbacks for one room-name page request: the loaded data, a transport error message, and server
 * error codes through ErrorCallback.
 */
interface RoomNameContract {
    interface RoomNameView extends ErrorCallback {
        void onRoomNameLoaded(GameRoomNameBean.DataBean dataBean);
        void onRoomNameError(String errorMessage);
    }
}
