/*
 * Contract whose view type adds nothing beyond ErrorCallback.
 */
package com.garlelio.zxpa.module_game.online.room.playerInfo;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface PlayerInfoContract {

    interface View2 extends ErrorCallback {
    }
}
