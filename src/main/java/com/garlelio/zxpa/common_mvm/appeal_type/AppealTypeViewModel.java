/*
 * Fetches appeal types for the UI. getSimOperator calls the model with the session user id and the
 * common parameters, and passes itself as the callback. A success publishes the type data to
 * liveData.
 */
package com.garlelio.zxpa.common_mvm.appeal_type;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.AppealTypeBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class AppealTypeViewModel
        extends MyBaseViewModel<AppealTypeModel, AppealTypeBean.DataBean>
        implements AppealTypeContract.View2 {

    public AppealTypeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AppealTypeModel createModel() {
        return new AppealTypeModel();
    }

    public void getSimOperator() {

        // The request takes no arguments of its own beyond the session user id and the common
        // parameters.
        getModel().requestAppealTypes(UserSession.getUserId(),getCommonParams(),this);

    }

    @Override
    public void onSuccess(AppealTypeBean.DataBean appealTypeBean) {

        // notifyComplete runs first, and then the value is set.
        notifyComplete();
        liveData.setValue(appealTypeBean);

    }

    @Override
    public void onError(String query) {
        notifyComplete();
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code,msg);
    }
}
