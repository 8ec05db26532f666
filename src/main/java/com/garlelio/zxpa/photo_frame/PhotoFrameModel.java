/*
 * Photo frame model with no requests; onDestroy only defers to BaseModel.
 */
package com.garlelio.zxpa.photo_frame;

import com.example.fansonlib.base.BaseModel;

public class PhotoFrameModel extends BaseModel implements PhotoFrameContract {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
