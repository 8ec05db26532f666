/*
 * Defines the callback through which the create-room request reports back to CreateRoomViewModel:
 * a plain error message, or success with the joined room's data.
 */
package com.garlelio.zxpa.module_game.create_room.create;

import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * Description 创建房间
 */
interface CreateRoomContract {
    interface CreateRoomCallback extends ErrorCallback {
        void onError(String errorMsg);

        void onSuccess(JoinRoomBean.DataBean dataBean);
    }
}
