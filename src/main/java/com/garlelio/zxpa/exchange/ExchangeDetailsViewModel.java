/*
 * View model for exchange details, typed to ExchangeDetailsBean data and backed by
 * ExchangeDetailsModel; it issues no requests itself and only supplies its model through
 * createModel.
 */
package com.garlelio.zxpa.exchange;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.ExchangeDetailsBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class ExchangeDetailsViewModel extends MyBaseViewModel<ExchangeDetailsModel, ExchangeDetailsBean.DataBean> implements ExchangeContract.View2 {

    public ExchangeDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected ExchangeDetailsModel createModel() {
        return new ExchangeDetailsModel();
    }
}
