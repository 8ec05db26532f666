/*
 * Loads pages of exchange records for the session's user, ten per page, through MyExchangeModel
 * and publishes each page on its live data. On success the load is marked complete before the data
 * is posted. A transport failure shows a toast and posts an error status, while a server error
 * code goes to the base class's handleError.
 */
package com.garlelio.zxpa.exchange;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.MyExchangeBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class MyExchangeViewModel extends MyBaseViewModel<MyExchangeModel, MyExchangeBean.DataBean> implements MyExchangeContract.View2 {

    public MyExchangeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MyExchangeModel createModel() {
        return new MyExchangeModel();
    }

    @Override
    public void onSuccess(MyExchangeBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);
    }

    /**
     * 请求数据
     * @param type 兑换记录类型
     * @param pageNum 页码
     */
    public void loadMyExchange(String type, int pageNum) {
        // Passes itself as the callback, so the model's answer comes back to onSuccess or onError
        // here.
        getModel().requestMyExchange(UserSession.getUserId(), type,10, pageNum, getCommonParams(), this);
    }

    @Override
    public void onError(String message) {
        ToastManager.getInstance().showShort(message);
        postResult(new StatusResult("error", message));
    }


    @Override
    public void onError(int code, String message) {
        handleError(code, message);
    }
}
