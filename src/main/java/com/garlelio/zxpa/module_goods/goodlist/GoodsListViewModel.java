/*
 * Connects the list screens to GoodsListPresenter. requestGoods adds the current user id and the
 * common parameters, and this class receives the presenter's callbacks. A successful result is
 * published through liveData to whichever screen observes it. Success and plain failures both call
 * notifyComplete, while coded server errors go to handleError.
 */
package com.garlelio.zxpa.module_goods.goodlist;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.GoodsListBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class GoodsListViewModel extends MyBaseViewModel<GoodsListPresenter, GoodsListBean.DataBean> implements GoodsListContract.GoodsListCallback {
    public GoodsListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected GoodsListPresenter createModel() {
        return new GoodsListPresenter();
    }

    public void requestGoods(int pageNum, String type) {
        getModel().fetchGoodsList(UserSession.getUserId(), pageNum, type, getCommonParams(), this);
    }

    @Override
    public void onSuccess(GoodsListBean.DataBean data) {
        notifyComplete();
        // The whole DataBean is published, and each observing screen picks its own sub-lists from
        // it.
        liveData.setValue(data);
    }

    @Override
    public void onError(int code, String message) {
        handleError(code, message);
    }

    @Override
    public void onError(String message) {
        notifyComplete();
        // Plain failures are shown to the user as a short toast.
        ToastManager.getInstance().showShort(message);
    }
}
