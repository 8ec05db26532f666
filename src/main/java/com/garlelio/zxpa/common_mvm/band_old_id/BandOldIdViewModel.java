/*
 * Lets the UI bind an old user id to the signed-in account. hasPermission forwards its argument to
 * the model as the old id, together with the session user id and the common parameters, and
 * registers itself as the callback. A success is set on liveData.
 */
package com.garlelio.zxpa.common_mvm.band_old_id;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class BandOldIdViewModel
        extends MyBaseViewModel<BandOldIdModel, DataNullBean.DataBean>
        implements BandOldIdContract.View2 {

    public BandOldIdViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BandOldIdModel createModel() {
        return new BandOldIdModel();
    }

    public void hasPermission(String userId) {
        // For example, hasPermission("42") sends user_id as the session id and old_user_id as
        // "42".
        getModel().requestBindOldId(UserSession.getUserId(),userId,getCommonParams(),this);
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
        // This success path sets liveData directly and does not call notifyComplete.
        liveData.setValue(dataBean);
    }
}
