/*
 * Gives the UI two ways to load a dynamic list, both with a page size of 10, and receives the
 * model's replies. loadList serves user-scoped lists and passes an empty topic id. loadTopicList
 * uses the session user and passes an empty other-user id and type, with type id 0. Success
 * publishes the page through liveData; a code error goes to onError2, and a request failure shows
 * a toast and posts an error status result.
 */
package com.garlelio.zxpa.common_mvm.dynamic_list;

import android.app.Application;
import android.text.TextUtils;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DynamicListBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 动态列表
 */
public class DynamicListViewModel extends MyBaseViewModel<DynamicListModel, DynamicListBean.DataBean> implements DynamicListContract.DynamicListView {
    public DynamicListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected DynamicListModel createModel() {
        return new DynamicListModel();
    }

    /**
     * 获取动态列表
     *
     * @param userId     用户id，为空时传空字符串
     * @param otherUserId 待查看用户id
     * @param type 类型
     * @param pageNum    页码
     * @param typeId 类型id
     */
    public void loadList(String userId, String otherUserId, String type, int pageNum, int typeId) {
        // A null or empty userId is sent as an empty string, e.g. null becomes "".
        getModel().loadList(TextUtils.isEmpty(userId) ? "" : userId, otherUserId, type, typeId, 10, pageNum, "", getCommonParams(), this);
    }

    /**
     * 获取话题详情页-动态列表
     *
     * @param topicId 话题id
     * @param pageNum 页码
     */
    public void loadTopicList(String topicId, int pageNum) {
        getModel().loadList(UserSession.getUserId(), "", "", 0, 10, pageNum, topicId, getCommonParams(), this);
    }

    @Override
    public void onSuccess(DynamicListBean.DataBean dataBean) {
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
        //error:请求动态列表接口对应的状态返回结果
        postResult(new StatusResult("error", errMsg));
    }
}
