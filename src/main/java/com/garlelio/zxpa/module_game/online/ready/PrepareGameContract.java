/*
 * Holds an empty view callback for game preparation that adds nothing to ErrorCallback.
 */
package com.garlelio.zxpa.module_game.online.ready;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface PrepareGameContract {

    interface PrepareGameView extends ErrorCallback{

    }
}
