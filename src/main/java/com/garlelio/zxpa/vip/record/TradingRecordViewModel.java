/*
 * Links the records screen to TradingRecordPresenter. loadPage sends the current user's id with
 * the common params, and the presenter calls back into this class. Loaded pages go to LiveData,
 * failed requests become a short toast, and refusals go to onError2 without a new LiveData value.
 */
package com.garlelio.zxpa.vip.record;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.VipRecordBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class TradingRecordViewModel extends MyBaseViewModel<TradingRecordPresenter, VipRecordBean.DataBean>
        implements TradingRecordPresenter.View2 {

    public TradingRecordViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected TradingRecordPresenter createModel() {
        return new TradingRecordPresenter();
    }

    public void loadPage(int pageNum) {
        getModel().fetchRecords(UserSession.getUserId(), pageNum, getCommonParams(), this);
    }

    @Override
    public void onRecordsLoaded(VipRecordBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

    @Override
    public void onToast(String toast) {
        // notifyComplete runs first so the loading state ends even though no data arrives.
        notifyComplete();
        ToastManager.getInstance().showShort(toast);
    }
}
