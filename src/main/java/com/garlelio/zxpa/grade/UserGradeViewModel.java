/*
 * Requests the current user's grade data through UserGradeModel and serves as its callback: data
 * is published to liveData for UserGradeActivity, failed requests show a toast, and server error
 * codes go to onError2.
 */
package com.garlelio.zxpa.grade;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.UserGradeBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class UserGradeViewModel extends MyBaseViewModel<UserGradeModel, UserGradeBean.DataBean> implements UserGradeContract.View2 {

    public UserGradeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected UserGradeModel createModel() {
        return new UserGradeModel();
    }

    public void getSimOperator() {
        // Sends the grade request with this object as the callback; UserGradeActivity calls it
        // from loadData.
        getModel().requestUserGrade(UserSession.getUserId(), getCommonParams(), this);
    }

    @Override
    public void onSuccess(UserGradeBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    public void onError(String msg) {
        // Loading ends for failures carrying no server code before the toast.
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onError(int resultCode, String message) {
        onError2(resultCode, message);
    }
}
