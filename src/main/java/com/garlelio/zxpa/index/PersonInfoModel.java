/*
 * Model with no requests of its own; onDestroy only defers to BaseModel.
 */
package com.garlelio.zxpa.index;

import com.example.fansonlib.base.BaseModel;

public class PersonInfoModel extends BaseModel
        implements PersonInfoContract {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
