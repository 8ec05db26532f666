/*
 * Bridges SubjectModel to the view layer. requestSubject starts a fetch with the session user id
 * and the common params, and registers this view model as the callback. On success it ends the
 * loading state and publishes the data to liveData, while a transport failure only ends the
 * loading state.
 */
package com.garlelio.zxpa.module_game.subject;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.SubjectBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class SubjectViewModel extends MyBaseViewModel<SubjectModel, SubjectBean.DataBean> implements SubjectContract.SubjectCallback {
    public SubjectViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected SubjectModel createModel() {
        return new SubjectModel();
    }

    @Override
    public void onError(int code, String message) {
        super.onError2(code, message);
    }

    public void requestSubject(String punishType, String way) {
        getModel().fetchSubject(UserSession.getUserId(), punishType, way, getCommonParams(), this);
    }

    @Override
    public void onSubjectLoaded(SubjectBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onSubjectFailed(String err) {
        notifyComplete();
    }
}
