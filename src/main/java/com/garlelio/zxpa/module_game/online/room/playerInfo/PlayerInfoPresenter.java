/*
 * Presenter with no requests of its own; onDestroy only calls the BasePresenter version.
 */
package com.garlelio.zxpa.module_game.online.room.playerInfo;

import com.example.fansonlib.base.BasePresenter;

public class PlayerInfoPresenter extends BasePresenter implements PlayerInfoContract {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
