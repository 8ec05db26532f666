/*
 * Turns page requests from the screen into model calls that carry the logged-in user's id, and
 * posts each successful page to its LiveData.
 */
package com.garlelio.zxpa.bean_list;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garlelio.zxpa.common_server.bean.BeanDetailsBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

/**
 * 红豆明细：每页数据发到 liveData
 */
public class BeanListViewModel extends MyBaseViewModel<BeanListModel, BeanDetailsBean.DataBean> {

    public BeanListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BeanListModel createModel() {
        return new BeanListModel();
    }

    public void loadPage(int pageNum) {
        // Adds the common request parameters and passes itself as the receiver of the reply.
        getModel().fetchBeanDetails(UserSession.getUserId(), pageNum, getCommonParams(), this);
    }

    void onSuccess(BeanDetailsBean.DataBean data) {
        // Ends the loading state before the page reaches observers.
        notifyComplete();
        liveData.setValue(data);
    }
}
