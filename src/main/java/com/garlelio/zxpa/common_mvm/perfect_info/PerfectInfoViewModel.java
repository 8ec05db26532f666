/*
 * Profile-completion view model that binds a PerfectInfoPresenter to the base view model with
 * DataNullBean data. It starts no requests and adds no callbacks beyond those it inherits.
 */
package com.garlelio.zxpa.common_mvm.perfect_info;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * 完善个人资料
 */
public class PerfectInfoViewModel extends MyBaseViewModel<PerfectInfoPresenter, DataNullBean.DataBean> implements PerfectInfoContract.PerfectInfoView {


    public PerfectInfoViewModel(@NonNull Application application) {
        super(application);
    }



    /**
     * Returns a new presenter each time, and that presenter holds no state.
     */
    @Override
    protected PerfectInfoPresenter createModel() {
        return new PerfectInfoPresenter();
    }





}
