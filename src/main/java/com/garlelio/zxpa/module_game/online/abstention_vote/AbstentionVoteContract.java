/*
 * Groups the callback type implemented by AbstentionVoteViewModel; it adds nothing beyond
 * ErrorCallback.
 */
package com.garlelio.zxpa.module_game.online.abstention_vote;

import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface AbstentionVoteContract {
    interface View2 extends ErrorCallback {

    }
}
