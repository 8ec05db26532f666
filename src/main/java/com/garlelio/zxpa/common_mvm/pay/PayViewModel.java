/*
 * View model for paying for a VIP plan as the signed-in user. pay forwards the plan and the
 * payment way to the presenter, with itself as the callback. Success calls notifyComplete and
 * publishes the returned data on liveData, a transport failure calls notifyComplete and shows the
 * message as a toast, and server error codes go to the base onError2.
 */
package com.garlelio.zxpa.common_mvm.pay;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.PayBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * VIP支付
 */
public class PayViewModel extends MyBaseViewModel<PayPresenter, PayBean.DataBean> implements PayContract.PayView {

    public PayViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * @param vipPriceId vip套餐ID
     */
    public void pay(String vipPriceId, String payWay) {
        ((PayPresenter) getModel()).submitPay(UserSession.getUserId(), vipPriceId, payWay, getCommonParams(), this);
    }

    @Override
    public void onPayFailed(String errorMsg) {
        notifyComplete();
        ToastManager.getInstance().showShort(errorMsg);
    }

    @Override
    public void onPaySuccess(PayBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);//将值传回给外面
    }

    /**
     * This path has no notifyComplete call; the error code and message are left entirely to the
     * base onError2.
     */
    @Override
    public void onError(int errCode, String errorMsg) {
        onError2(errCode, errorMsg);
    }


    @Override
    protected PayPresenter createModel() {
        return new PayPresenter();
    }


}
