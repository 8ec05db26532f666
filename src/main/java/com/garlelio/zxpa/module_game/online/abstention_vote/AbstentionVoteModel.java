/*
 * Model paired with AbstentionVoteViewModel; it holds no callback, sends no request and only runs
 * the inherited teardown on destroy.
 */
package com.garlelio.zxpa.module_game.online.abstention_vote;

import com.example.fansonlib.base.BaseModel;

public class AbstentionVoteModel extends BaseModel implements AbstentionVoteContract {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
