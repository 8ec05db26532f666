/*
 * Runs a goods exchange for the current user and turns the outcome into UI effects. hasPermission
 * starts the request through GoodsExchangeModel with this object as the callback. Success
 * publishes the data on liveData, a failed request shows a toast, and coded errors go either to a
 * StatusResult or to the base handleError.
 */
package com.garlelio.zxpa.module_goods.goods_exchange;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class GoodsExchangeViewModel extends MyBaseViewModel<GoodsExchangeModel, DataNullBean.DataBean> implements GoodsExchangeContract.View{
    public GoodsExchangeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected GoodsExchangeModel createModel() {
        return new GoodsExchangeModel();
    }

    @Override
    public void onExchangeSuccess(DataNullBean.DataBean dataBean) {
        // notifyComplete runs before the value is published, so observers see loading already
        // ended.
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    public void showError(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onError(int code, String message) {
        // Code 497 is not passed to handleError; it posts a StatusResult tagged with this class
        // name instead.
        if (code==497) {
            postResult(new StatusResult("GoodsExchangeViewModel"));
        } else {
            handleError(code, message);
        }
    }


    /**
     * Starts an exchange of goodsId for UserSession's user, with the base class's common params.
     */
    public void hasPermission(String goodsId) {
        ((GoodsExchangeModel)getModel()).exchangeGoods(UserSession.getUserId(), goodsId, getCommonParams(), this);
    }
}
