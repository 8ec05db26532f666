/*
 * Reports an app start through StartStatisticsModel, passing itself as the callback. A transport
 * failure and a success both only call notifyComplete, so no data is published. Only a server code
 * other than 1 reaches handleError.
 */
package com.garlelio.zxpa.start_statistics;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * app 启动时的统计逻辑
 */

public class StartStatisticsViewModel extends MyBaseViewModel<StartStatisticsModel, DataNullBean.DataBean>
        implements StartStatisticsContract.StartStatisticsView {

    public StartStatisticsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected StartStatisticsModel createModel() {
        return new StartStatisticsModel();
    }

    public void reportStart(String user, String device_token) {
        // Argument order differs from this method's: the model takes the device token first, then
        // the user.
        getModel().postStatistics(device_token, user, getCommonParams(), this);
    }

    @Override
    public void onError(String error) {
        notifyComplete();
    }

    @Override
    public void onSuccess(DataNullBean.DataBean dataBean) {
        notifyComplete();
    }

    @Override
    public void onError(int statusCode, String errMessage) {
        handleError(statusCode, errMessage);
    }
}
