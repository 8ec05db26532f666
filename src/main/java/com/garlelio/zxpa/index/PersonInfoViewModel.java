/*
 * Binds PersonInfoModel to the shared view-model base, typed for PersonInfoBean.DataBean. It adds
 * no requests, so its behavior comes from MyBaseViewModel plus createModel supplying a new model.
 */
package com.garlelio.zxpa.index;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.PersonInfoBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class PersonInfoViewModel extends MyBaseViewModel<PersonInfoModel, PersonInfoBean.DataBean>
        implements PersonInfoContract.PersonInfoView {
    public PersonInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected PersonInfoModel createModel() {
        return new PersonInfoModel();
    }
}
