/*
 * Declares the kick-vote view type; it adds nothing to BaseView.
 */
package com.garlelio.zxpa.module_game.online.vote;

import com.garlelio.zxpa.lib_common.contract.BaseView;

interface VoteContract {
    interface View2 extends BaseView {

    }
}
