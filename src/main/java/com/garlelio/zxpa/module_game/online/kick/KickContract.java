/*
 * Declares the callbacks a kick request reports to: success data, a transport failure message, and
 * coded errors.
 */
package com.garlelio.zxpa.module_game.online.kick;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

/**
 * 踢人
 */

interface KickContract {

    interface KickView extends ErrorCallback {

        void onKickSuccess(DataNullBean.DataBean data);

        void onKickError(String msg);
    }
}
