/*
 * Connects the purchase screen to BuyGoodsModel: buyGoods adds the current user ID and the common
 * parameters and passes itself as the callback. On success it calls notifyComplete and publishes
 * the returned data through liveData. On a request failure it calls notifyComplete and shows the
 * message as a toast. A server error goes to handleError, and code 496 is also posted as a
 * StatusResult.
 */
package com.garlelio.zxpa.module_goods.goodlist.sku;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 描述: 商品兑换ViewModel
 */
public class BuyGoodsViewModel extends MyBaseViewModel<BuyGoodsModel, DataNullBean.DataBean> implements BuyGoodsContract.BuyGoodsCallback {

    public BuyGoodsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 购买物品接口回调
     */
    @Override
    public void onBuySuccess(DataNullBean.DataBean bean) {
        notifyComplete();
        liveData.setValue(bean);
    }

    /**
     * 接口错误
     */
    @Override
    public void onBuyError(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onError(int code, String msg) {
        handleError(code, msg);
        // 496：钻石不足
        if (code == 496){
            // The state string "BuyGoodsViewModel" is the key that SkuDetailActivity.handleResult
            // switches on to show its recharge dialog.
            postResult(new StatusResult("BuyGoodsViewModel", msg));
        }
    }

    public void buyGoods(BuyGoodsParams params) {
        params.setUserId(UserSession.getUserId());
        getModel().buyGoods(params, getCommonParams(), this);
    }

    @Override
    protected BuyGoodsModel createModel() {
        return new BuyGoodsModel();
    }
}
