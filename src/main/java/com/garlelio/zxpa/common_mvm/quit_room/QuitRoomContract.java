/*
 * Callbacks for leaving a room: the response data on success, a message on transport failure, and
 * the inherited onError for server codes.
 */
package com.garlelio.zxpa.common_mvm.quit_room;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface QuitRoomContract {
    interface QuitRoomView extends ErrorCallback {
        void onQuitSuccess(DataNullBean.DataBean data);

        void onQuitFailed(String errorMsg);
    }
}
