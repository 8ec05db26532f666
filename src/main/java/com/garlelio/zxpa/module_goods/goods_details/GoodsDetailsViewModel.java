/*
 * Pairs a GoodsDetailsModel with a view model that publishes GoodsDetailsBean.DataBean values
 * through the base class; createModel supplies a fresh model, and no request method is declared
 * here.
 */
package com.garlelio.zxpa.module_goods.goods_details;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.GoodsDetailsBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class GoodsDetailsViewModel extends MyBaseViewModel<GoodsDetailsModel, GoodsDetailsBean.DataBean> implements GoodsDetailsContract.View{
    public GoodsDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected GoodsDetailsModel createModel() {
        return new GoodsDetailsModel();
    }
}
