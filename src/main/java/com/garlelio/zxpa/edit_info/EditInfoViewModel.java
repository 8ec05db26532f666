/*
 * Sends one profile field update for the current user through EditInfoModel and reports the
 * outcome to EditInfoActivity's observer. On success it ends the pending state and posts the
 * server's DataBean, which carries the echoed key, to liveData. An error with only a message ends
 * the pending state and shows a toast.
 */
package com.garlelio.zxpa.edit_info;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.EditInfoBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class EditInfoViewModel extends MyBaseViewModel<EditInfoModel, EditInfoBean.DataBean> implements EditInfoContract.View2 {

    public EditInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected EditInfoModel createModel() {
        return new EditInfoModel();
    }


    @Override
    public void onError(int code, String msg) {
        // Errors with a code are handled by the base class's onError2.
        onError2(code, msg);
    }

    @Override
    public void onError(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }


    public void updateField(String key, String value) {
        getModel().updateEditInfo(UserSession.getUserId(), key, value, getCommonParams(), this);
    }

    @Override
    public void onSuccess(EditInfoBean.DataBean data) {
        notifyComplete();

        liveData.setValue(data);

    }


}
