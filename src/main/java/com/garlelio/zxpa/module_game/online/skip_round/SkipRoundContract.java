/*
 * Skip-round view type that adds nothing to ErrorCallback.
 */
package com.garlelio.zxpa.module_game.online.skip_round;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface SkipRoundContract {

    interface SkipRoundView extends ErrorCallback{

    }
}
