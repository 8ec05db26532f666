/*
 * Connects MatchingActivity to MatchingModel. getSimOperator sends the match request for the
 * session's user with the common parameters and passes itself as the callback. Success ends
 * loading and posts the data to liveData. A transport failure only ends loading, and coded errors
 * go to onError2.
 */
package com.garlelio.zxpa.module_game.matching.add;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class MatchingViewModel extends MyBaseViewModel<MatchingModel, DataNullBean.DataBean> implements MatchingContract.MatchingCallback {


    public MatchingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MatchingModel createModel() {
        return new MatchingModel();
    }

    @Override
    public void onMatchSuccess(DataNullBean.DataBean data) {
        notifyComplete();
        // setValue must run on the main thread; the activity's observer only logs this value.
        liveData.setValue(data);
    }

    @Override
    public void onMatchError(String message) {
        notifyComplete();
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

    public void getSimOperator() {
        getModel().requestMatch(UserSession.getUserId(), getCommonParams(), this);
    }
}
