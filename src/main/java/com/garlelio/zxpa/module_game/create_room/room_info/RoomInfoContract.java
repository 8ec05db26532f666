/*
 * Callbacks RoomInfoModel uses to return a room's details, a server error code or a request
 * failure.
 */
package com.garlelio.zxpa.module_game.create_room.room_info;

import com.garlelio.zxpa.common_server.bean.RoomInfoBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface RoomInfoContract {

    interface View extends ErrorCallback {
        void showRoomInfo(RoomInfoBean.DataBean bean);
        void showError(String error);
    }

}
