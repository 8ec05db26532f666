/*
 * Loads followed-users lists for the UI, always as the session user. loadMyFollows fetches 12
 * entries for a given page, optionally for another user. hasPermission fetches page 1 with 1000
 * entries and no other user id. Success publishes the data through liveData; a code error goes to
 * onError2, and a request failure shows a toast and posts an error status result.
 */
package com.garlelio.zxpa.common_mvm.follow.list;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.MyFollowBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 我的关注列表
 */
public class MyFollowViewModel extends MyBaseViewModel<MyFollowModel, MyFollowBean.DataBean> implements MyFollowContract.MyFollowView {
    public MyFollowViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MyFollowModel createModel() {
        return new MyFollowModel();
    }

    /**
     * 获取我关注的列表
     *
     * @param otherUserId  待查看用户的id，用于查看别人的关注列表
     * @param type         类型
     * @param pageNum      页码
     */
    public void loadMyFollows(String otherUserId, String type, int pageNum) {
        getModel().loadMyFollows(UserSession.getUserId(), otherUserId, type, 12, pageNum, getCommonParams(), this);
    }

    /**
     * 一次性获取我关注的列表(第1页，1000条)
     *
     * @param type         类型
     */
    public void hasPermission(String type) {
        // Passing null for otherUserId makes the model omit other_user_id, so this request carries
        // only user_id.
        getModel().loadMyFollows(UserSession.getUserId(), null, type, 1000, 1, getCommonParams(), this);
    }

    @Override
    public void onSuccess(MyFollowBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        onError2(errCode, errMsg);
    }

    @Override
    public void onError(String errMsg) {
        ToastManager.getInstance().showShort(errMsg);
        //error:请求我关注的列表接口对应的状态返回结果
        postResult(new StatusResult("error", errMsg));
    }
}
