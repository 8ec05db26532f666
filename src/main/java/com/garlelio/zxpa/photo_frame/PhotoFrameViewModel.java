/*
 * View model for the photo frame screen, typed to publish PhotoFrameBean.DataBean values and to
 * receive error callbacks; it starts no requests of its own.
 */
package com.garlelio.zxpa.photo_frame;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.PhotoFrameBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class PhotoFrameViewModel
        extends MyBaseViewModel<PhotoFrameModel, PhotoFrameBean.DataBean>
        implements PhotoFrameContract.View2{

    public PhotoFrameViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Supplies the model instance MyBaseViewModel works with.
     */
    @Override
    protected PhotoFrameModel createModel() {
        return new PhotoFrameModel();
    }


}
