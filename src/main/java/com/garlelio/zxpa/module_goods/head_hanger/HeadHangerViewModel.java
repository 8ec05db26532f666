/*
 * Loads head-hanger pages for the current user and publishes them on liveData for
 * HeadHangerActivity's observer. loadPage sends the request through HeadHangerModel with this
 * object as callback; showData and showError both end the loading state, and coded errors go to
 * the base handleError.
 */
package com.garlelio.zxpa.module_goods.head_hanger;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.HeadHangerBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

public class HeadHangerViewModel extends MyBaseViewModel<HeadHangerModel, HeadHangerBean.DataBean> implements HeadHangerContract.View{
    public HeadHangerViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected HeadHangerModel createModel() {
        return new HeadHangerModel();
    }

    @Override
    public void showError(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onError(int code, String message) {
        handleError(code, message);
    }

    /**
     * Page size is fixed at 10; for example, loadPage(2) sends page_num 2 and page_size 10 for
     * UserSession's user.
     */
    public void loadPage(int pageNum) {
        ((HeadHangerModel)getModel()).loadHeadHangers(UserSession.getUserId(), pageNum, 10, getCommonParams(), this);
    }

    @Override
    public void showData(HeadHangerBean.DataBean dataBean) {
        // Loading ends before the value is set, so the activity's observer runs with loading
        // already cleared.
        notifyComplete();
        liveData.setValue(dataBean);
    }
}
