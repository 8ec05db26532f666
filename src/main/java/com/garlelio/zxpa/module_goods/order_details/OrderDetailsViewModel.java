/*
 * Connects the order details screen to OrderDetailsPresenter. hasPermission starts the request
 * with the session user id and the base class's common parameters, and this object receives the
 * results as the presenter's view. Success publishes the data through liveData, which the activity
 * observes.
 */
package com.garlelio.zxpa.module_goods.order_details;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.OrderDetailsBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class OrderDetailsViewModel extends MyBaseViewModel<OrderDetailsPresenter, OrderDetailsBean.DataBean> implements OrderDetailsContract.OrderDetailsView {

    public OrderDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected OrderDetailsPresenter createModel() {
        return new OrderDetailsPresenter();
    }

    @Override
    public void onDetailsLoaded(OrderDetailsBean.DataBean data) {
        // Completion is signalled before the value is published. setValue must be called on the
        // main thread.
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onError(int code, String msg) {
        // Coded server errors are handed to the base class's onError2 as they are, without the
        // notifyComplete call made in the other two callbacks.
        onError2(code, msg);
    }

    @Override
    public void onError(String error) {
        notifyComplete();
        // A transport failure shows its message as a short toast, and liveData keeps its previous
        // value.
        ToastManager.getInstance().showShort(error);
    }

    /**
     * exchangeId is sent as the request's exchange_id. The activity passes its "order_id" extra
     * here.
     */
    public void hasPermission(String exchangeId) {
        getModel().loadExchangeDetails(UserSession.getUserId(),
                exchangeId,
                getCommonParams(),
                this);
    }
}
