package com.garlelio.zxpa.module_game.create_room.edit;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * Callbacks for a room-info update: the returned data on success, a transport error message, and
 * server error codes through ErrorCallback.
 */
interface EditRoomInfoContract {
    interface EditRoomInfoView extends ErrorCallback {
        void onRoomInfoUpdated(DataNullBean.DataBean data);

        void onRoomInfoUpdateError(String errorMessage);
    }
}
