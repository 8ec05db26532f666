/*
 * Callback contract for room search: success delivers one page of room data, failure delivers a
 * message, and ErrorCallback supplies the coded-error path.
 */
package com.garlelio.zxpa.module_game.search;

import com.garlelio.zxpa.common_server.bean.RoomListBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface SearchRoomContract {
    interface View2 extends ErrorCallback {
        void onSearchSuccess(RoomListBean.DataBean data);

        void onSearchError(String errorMsg);
    }
}
