package com.garlelio.zxpa.module_game.online.vote;

import com.example.fansonlib.base.BasePresenter;

/**
 * Issues no requests; onDestroy only defers to the base class.
 */
public class VotePresenter extends BasePresenter implements VoteContract {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
