/*
 * Model for game preparation; it makes no requests and only runs the base onDestroy.
 */
package com.garlelio.zxpa.module_game.online.ready;

import com.example.fansonlib.base.BaseModel;

public class PrepareGameModel extends BaseModel implements PrepareGameContract {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
