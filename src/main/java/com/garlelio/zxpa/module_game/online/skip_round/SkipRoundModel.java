/*
 * Skip-round model with no state and no requests; onDestroy only delegates to BaseModel.
 */
package com.garlelio.zxpa.module_game.online.skip_round;

import com.example.fansonlib.base.BaseModel;

public class SkipRoundModel extends BaseModel implements SkipRoundContract {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
