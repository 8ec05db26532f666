/*
 * Loads pages of the matching list for the UserSession user and exposes each page through
 * liveData. Failures are signalled through the status stream as well: string errors and most coded
 * errors post "ResultViewModel", while code 496 posts "openVip" instead.
 */
package com.garlelio.zxpa.module_matching.result;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.MatchingResultBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class ResultViewModel extends MyBaseViewModel<ResultModel, MatchingResultBean.DataBean> implements ResultContract.View {

    public ResultViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadMatchingList(String type, int pageNum, String password) {
        String userId = UserSession.getUserId();
        getModel().requestMatchingList(userId, type, pageNum, password, getCommonParams(), this);
    }

    public void loadMatchingListDefault(String type, int pageNum) {
        // Sends an empty string as the password, never null.
        loadMatchingList(type, pageNum, "");
    }

    @Override
    public void onError(String mess) {
        notifyComplete();
        ToastManager.getInstance().showShort(mess);
        postResult(new StatusResult("ResultViewModel"));
    }

    @Override
    public void onSuccess(MatchingResultBean.DataBean data) {
        notifyComplete();
        // Each successful page replaces the previous liveData value rather than appending to it.
        liveData.setValue(data);
    }

    @Override
    protected ResultModel createModel() {
        return new ResultModel();
    }

    @Override
    public void onError(int code, String mess) {
        handleError(code, mess);
        // handleError runs first, then exactly one status is posted: "openVip" for 496, otherwise
        // "ResultViewModel", e.g. code 500 posts "ResultViewModel".
        if (code == 496)
            postResult(new StatusResult("openVip"));
        else
            postResult(new StatusResult("ResultViewModel"));
    }
}
