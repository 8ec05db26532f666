/*
 * Callbacks RoomTypeListModel uses to return the room type list, a server error code or a request
 * failure.
 */
package com.garlelio.zxpa.module_game.create_room.room_type_list;

import com.garlelio.zxpa.common_server.bean.RoomTypeListBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface RoomTypeListContract {

    interface View extends ErrorCallback {
        void showRoomTypes(RoomTypeListBean.DataBean dataBean);
        void showError(String error);
    }

}
