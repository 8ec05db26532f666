/*
 * Starts a version check through CheckVersionModel and acts as its callback, turning each of the
 * three outcomes into one LiveData value. Success and failed requests call notifyComplete first; a
 * refusal goes through onError2 instead.
 */
package com.garlelio.zxpa.update;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.CheckVersionBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * 检测版本更新: publishes the latest version, or null when none comes back (a refusal or a
 * failed request), so that its observer always hears an answer.
 */
public class CheckVersionViewModel extends MyBaseViewModel<CheckVersionModel, CheckVersionBean.DataBean>
        implements CheckVersionContract.CheckVersionCallback {

    public CheckVersionViewModel(@NonNull Application application) {
        super(application);
    }

    public void getSimOperator() {
        // Sends the version check with getCommonParams and registers this view model as the
        // callback.
        getModel().checkVersion(getCommonParams(), this);
    }

    @Override
    public void onCheckSuccess(CheckVersionBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    public void onCheckError(String msg) {
        notifyComplete();
        // Null here, as in onError, lets the observer tell "no version info" apart from still
        // waiting.
        liveData.setValue(null);
    }

    @Override
    public void onError(int code, String message) {
        onError2(code, message);
        liveData.setValue(null);
    }

    @Override
    protected CheckVersionModel createModel() {
        return new CheckVersionModel();
    }
}
