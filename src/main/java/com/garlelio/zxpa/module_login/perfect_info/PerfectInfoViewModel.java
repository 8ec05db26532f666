package com.garlelio.zxpa.module_login.perfect_info;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * Submits the profile through PerfectInfoModel. A success is published on liveData, which
 * the activity observes.
 */
public class PerfectInfoViewModel extends MyBaseViewModel<PerfectInfoModel, DataNullBean.DataBean> implements PerfectInfoContract.PerfectInfoView {

    public PerfectInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 提交资料
     */
    public void submitInfo(String avatarUrl, String nickname, String gender, String birthday, String signature) {
        getModel().updateInfo(UserSession.getUserId(), avatarUrl, nickname, gender, birthday, signature, getCommonParams(), this);
    }

    /**
     * error
     */
    @Override
    public void onError(String error) {
        // Transport failures only show the message. liveData is not set, so the screen stays
        // open.
        notifyComplete();
        ToastManager.getInstance().showShort(error);
    }

    /**
     * 提交成功
     */
    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        notifyComplete();
        // LiveData.setValue must run on the main thread, so the success callback has to arrive
        // there.
        liveData.setValue(data);
    }

    @Override
    protected PerfectInfoModel createModel() {
        return new PerfectInfoModel();
    }

    @Override
    public void onError(int code, String message) {
        // Server responses with a code other than 1 are handed to the base class's onError2.
        onError2(code, message);
    }
}
