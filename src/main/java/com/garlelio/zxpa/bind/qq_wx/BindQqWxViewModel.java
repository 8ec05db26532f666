/*
 * Connects a QqWx-binding screen to BindQqWxRepository. bindQqWx adds the session user id and the
 * common params, and registers itself as the callback. Success publishes the returned data on
 * liveData, a failed request shows a toast, and server error codes go to the base class's
 * handleError.
 */
package com.garlelio.zxpa.bind.qq_wx;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.BindQqWxBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class BindQqWxViewModel extends MyBaseViewModel<BindQqWxRepository, BindQqWxBean.DataBean> implements BindQqWxContract.ResultCallback {

    public BindQqWxViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BindQqWxRepository createModel() {
        return new BindQqWxRepository();
    }

    public void bindQqWx(String openId, String userName, String imgUrl, String way) {
        // The user id is read from UserSession on each call.
        getModel().bindQqWx(UserSession.getUserId(), openId, userName, imgUrl, way, getCommonParams(), this);
    }

    @Override
    public void onFailure(String error) {
        // Completion is signalled before the toast, just as on the success path.
        notifyComplete();
        ToastManager.getInstance().showShort(error);
    }

    @Override
    public void onSuccess(BindQqWxBean.DataBean data) {
        notifyComplete();
        // Emits even when data is null, so observers of liveData must accept null.
        liveData.setValue(data);//通知更新UI
    }

    @Override
    public void onError(int errorType, String errorMsg) {
        // No notifyComplete call on this path; handleError deals with the error code.
        handleError(errorType, errorMsg);
    }
}
