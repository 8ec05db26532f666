/*
 * Connects slide loading to LiveData. loadSlides sends the session user id and the common
 * parameters to PageSlideRepository, with the view model itself as listener. Loaded data ends the
 * loading state and is then set on liveData. Server error codes go to onError2, and transport
 * failures end loading and show a toast.
 */
package com.garlelio.zxpa.module_matching.index;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.PageSlideBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class PageSlideViewModel extends MyBaseViewModel<PageSlideRepository, PageSlideBean.DataBean>
        implements PageSlideContract.View2 {
    public PageSlideViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadSlides(String type, String otherUserId) {
        // The id is sent as stored, even when no user is logged in.
        String userId = UserSession.getUserId();
        getModel().loadPageSlide(userId, type, otherUserId, getCommonParams(), this);
    }

    @Override
    protected PageSlideRepository createModel() {
        return new PageSlideRepository();
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

    @Override
    public void onSlideLoaded(PageSlideBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onSlideError(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }
}
