/*
 * Callbacks RoomListModel uses to return a page of rooms, a server error code or a request
 * failure.
 */
package com.garlelio.zxpa.module_game.create_room.list;

import com.garlelio.zxpa.common_server.bean.RoomListBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface RoomListContract {

    interface View extends ErrorCallback {
        void showRoomList(RoomListBean.DataBean bean);
        void showError(String error);
    }

}
