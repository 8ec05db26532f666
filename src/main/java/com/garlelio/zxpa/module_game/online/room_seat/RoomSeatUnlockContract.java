/*
 * Callbacks a seat-unlock request reports to: a transport error message, or the server's data on
 * success.
 */
package com.garlelio.zxpa.module_game.online.room_seat;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface RoomSeatUnlockContract {

    interface UnlockView extends ErrorCallback {
        void showError(String err);

        void onSuccess(DataNullBean.DataBean dataBean);
    }
}
