/*
 * View model for the fate password, typed with DataNullBean.DataBean as its data and
 * FatePasswordModel as its model. It implements the error-callback contract and adds no requests
 * beyond MyBaseViewModel.
 */
package com.garlelio.zxpa.module_matching.fate_password;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class FatePasswordViewModel extends MyBaseViewModel<FatePasswordModel, DataNullBean.DataBean> implements FatePasswordModelApi.FatePasswordViewModelApi {
    @Override
    protected FatePasswordModel createModel() {
        // Each view model gets its own new model instance.
        return new FatePasswordModel();
    }

    public FatePasswordViewModel(@NonNull Application application) {
        super(application);
    }

}
