/*
 * Connects appeal submission to the UI. submitAppeal sends the appeal type id and the text through
 * the model, along with the session user id and the common parameters, and registers itself as the
 * callback. A success is published to liveData, and the two error paths take separate routes.
 */
package com.garlelio.zxpa.common_mvm.appeal;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class AppealViewModel
        extends MyBaseViewModel<AppealModel, DataNullBean.DataBean>
        implements AppealContract.View2 {

    public AppealViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AppealModel createModel() {
        return new AppealModel();
    }

    public void submitAppeal(String id,String content) {

        // The first argument becomes appeal_type_id and the second becomes content.
        getModel().requestAppeal(UserSession.getUserId(),id,content,getCommonParams(),this);

    }

    @Override
    public void onError(String query) {
        notifyComplete();
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code,msg);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean dataBean) {
        // notifyComplete is called before the data is published to liveData.
        notifyComplete();
        liveData.setValue(dataBean);
    }
}
