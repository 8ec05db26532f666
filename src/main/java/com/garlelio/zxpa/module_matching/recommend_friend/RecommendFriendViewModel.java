/*
 * Requests recommended friends for the current user and exposes the result through liveData.
 * Success signals completion and publishes the data; a string error signals completion, shows a
 * toast and posts a "ResultViewModel" status; coded errors go to the base handleError.
 */
package com.garlelio.zxpa.module_matching.recommend_friend;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.RecommendFriendBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class RecommendFriendViewModel extends MyBaseViewModel<RecommendFriendModel, RecommendFriendBean.DataBean> implements RecommendFriendContract.View {

    public RecommendFriendViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onSuccess(RecommendFriendBean.DataBean data) {
        notifyComplete();
        // setValue must run on the main thread, so this relies on the HTTP callback being
        // delivered there.
        liveData.setValue(data);
    }

    @Override
    public void onError(String mess) {
        notifyComplete();
        ToastManager.getInstance().showShort(mess);
        // Posting a status lets observers react to the failure, beyond the toast.
        postResult(new StatusResult("ResultViewModel"));
    }

    /**
     * Despite its name, this only triggers the recommend-friend request for the user id in
     * UserSession.
     */
    public void getSimOperator() {
        String userId = UserSession.getUserId();
        getModel().requestRecommendFriends(userId,getCommonParams(), this);

    }

    @Override
    protected RecommendFriendModel createModel() {
        return new RecommendFriendModel();
    }

    @Override
    public void onError(int code, String mess) {
        // This path neither toasts nor posts a status, unlike the string error.
        handleError(code,mess);
    }
}
