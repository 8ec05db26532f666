/*
 * Model paired with CancelReadyViewModel; it keeps no callback, sends no request and only runs the
 * inherited teardown.
 */
package com.garlelio.zxpa.module_game.online.cancel_ready;

import com.example.fansonlib.base.BaseModel;

public class CancelReadyModel extends BaseModel implements CancelReadyContract {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
