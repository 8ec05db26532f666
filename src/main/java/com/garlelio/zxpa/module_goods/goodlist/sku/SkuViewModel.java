/*
 * Connects SkuDetailActivity to SkuModel: hasPermission fetches the SKU list for a goods ID with
 * the current user ID and the common parameters, passing itself as the callback. A loaded list
 * calls notifyComplete and goes out through liveData. A request failure calls notifyComplete and
 * shows a toast, and a server error goes to handleError.
 */
package com.garlelio.zxpa.module_goods.goodlist.sku;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.SkuBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 描述: 商品兑换页面的ViewModel
 */
public class SkuViewModel extends MyBaseViewModel<SkuModel, SkuBean.DataBean> implements SkuContract.SkuCallback {

    public SkuViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 接口获取失败回调
     */
    @Override
    public void onSkuError(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onSkuLoaded(SkuBean.DataBean bean) {
        notifyComplete();
        liveData.setValue(bean);
    }

    @Override
    public void onError(int code, String msg) {
        handleError(code, msg);
    }

    public void hasPermission(String goodsId) {
        getModel().loadSku(UserSession.getUserId(), goodsId, getCommonParams(), this);
    }

    @Override
    protected SkuModel createModel() {
        return new SkuModel();
    }
}
