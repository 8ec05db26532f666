/*
 * ViewModel behind the publish screen. It forwards the form, with the current user id and common
 * params, to PublishRepository. It receives the outcome through the PublishView callbacks it
 * implements. Success is pushed to liveData for the activity's observer, a network failure becomes
 * a toast, and server error codes go to onError.
 */
package com.garlelio.zxpa.module_dynamic.publish;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class PublishDynamicViewModel extends MyBaseViewModel<PublishRepository, DataNullBean.DataBean> implements PublishContract.PublishView {


    public PublishDynamicViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void showError(String errMsg) {
        notifyComplete();
        ToastManager.getInstance().showShort(errMsg);
    }

    @Override
    protected PublishRepository createModel() {
        return new PublishRepository();
    }

    public void publishDynamic(int category, String content, String pictures, List<String> topics) {
        getModel().postDynamic(UserSession.getUserId(), category, content, pictures, topics, getCommonParams(), this);
    }

    @Override
    public void onPublishSuccess(DataNullBean.DataBean result) {
        notifyComplete();
        // The activity's observer on this value shows the success toast, sets the result and
        // finishes.
        liveData.setValue(result);
    }

    @Override
    public void onError(int state, String content) {
        // Code 500 marks the user as prohibited: a "prohibition" status goes to the activity's
        // handleResult, and the flag 1 and the reason are stored; any other code goes to
        // handleError.
        if (state == 500) {
            //禁言！
            postResult(new StatusResult("prohibition", content));
            KvStoreManager.getInstance().putInt("prohibition", 1);
            KvStoreManager.getInstance().putString("prohibition_reason",content);
            return;
        }
        handleError(state,content);
    }
}
