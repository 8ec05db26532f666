/*
 * Model with no requests of its own, whose onDestroy defers to BaseModel.
 */
package com.garlelio.zxpa.module_matching.fate_password;

import com.example.fansonlib.base.BaseModel;

public class FatePasswordModel extends BaseModel implements FatePasswordModelApi {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
