/*
 * Implements the SubjectView callbacks that SubjectPresenter calls. getSimOperator starts the
 * request for the current user id with the base class's common parameters, and the presenter
 * answers through showSubject, showError or onError.
 */
package com.garlelio.zxpa.module_matching.subject;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.MatchingSubjectBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * Loads the questionnaire through SubjectPresenter and publishes the result on liveData.
 */
public class SubjectViewModel extends MyBaseViewModel<SubjectPresenter, MatchingSubjectBean.DataBean> implements SubjectContract.SubjectView {

    @Override
    protected SubjectPresenter createModel() {
        return new SubjectPresenter();
    }

    public SubjectViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void showSubject(MatchingSubjectBean.DataBean data) {
        // Both outcomes call notifyComplete first. Only success sets liveData.
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void showError(String errorMsg) {
        // A failure only shows the message as a short toast, so observers of liveData see no new
        // value.
        notifyComplete();
        ToastManager.getInstance().showShort(errorMsg);
    }

    public void getSimOperator() {
       (getModel()).loadSubjects(UserSession.getUserId(), getCommonParams(), this);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // Coded errors go to the base class's onError2 rather than the toast path in showError.
        onError2(errorCode, errorMsg);
    }
}
