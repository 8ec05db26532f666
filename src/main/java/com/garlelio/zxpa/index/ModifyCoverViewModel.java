/*
 * Connects the screen to ModifyCoverModel. replaceCover passes the session user id and the shared
 * request parameters, with this view model as the callback. Each outcome then ends loading through
 * notifyComplete or onError2, and either publishes the returned data to liveData or shows a toast.
 */
package com.garlelio.zxpa.index;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class ModifyCoverViewModel extends MyBaseViewModel<ModifyCoverModel, DataNullBean.DataBean>
        implements ModifyCoverContract.ModifyCoverView {
    public ModifyCoverViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void showError(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onError(int code, String message) {
        // Server error codes go through onError2, which posts an error status and shows a long
        // toast.
        onError2(code, message);
    }

    public void replaceCover(String url) {
        getModel().replaceCover(UserSession.getUserId(), url, getCommonParams(), this);
    }

    @Override
    public void onCoverUpdated(DataNullBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    protected ModifyCoverModel createModel() {
        return new ModifyCoverModel();
    }
}
