/*
 * Exposes ad event reporting to the UI layer. recordAdStatistics sends the request through the
 * model with the session user id and the common parameters, and passes itself as the callback. The
 * model's replies therefore return to this class, and only a success reaches liveData.
 */
package com.garlelio.zxpa.common_mvm.ad_statistics;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class AdStatisticsViewModel
        extends MyBaseViewModel<AdStatisticsModel, DataNullBean.DataBean>
        implements AdStatisticsContract.View2 {

    public AdStatisticsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AdStatisticsModel createModel() {
        return new AdStatisticsModel();
    }

    public void recordAdStatistics(String type,String event,String log) {

        // The session user id is read at call time, so each report uses whoever is signed in at
        // that moment.
        getModel().requestAdStatistics(UserSession.getUserId(),type,event,log,getCommonParams(),this);

    }

    /**
     * A transport failure only calls notifyComplete, and liveData is not changed.
     */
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
        // notifyComplete runs before the value is published.
        notifyComplete();
        liveData.setValue(dataBean);
    }
}
