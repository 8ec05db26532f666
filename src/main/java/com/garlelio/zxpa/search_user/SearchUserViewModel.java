/*
 * Runs user searches for SearchUserActivity: searchUsers asks the model for page-sized results as
 * the current user, and the model calls back into this class. Success publishes the data on its
 * LiveData, while failures show a toast and post an "error" status.
 */
package com.garlelio.zxpa.search_user;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.SearchUserBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class SearchUserViewModel
        extends MyBaseViewModel<SearchUserModel, SearchUserBean.DataBean>
        implements SearchUserContract.View2{

    public SearchUserViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected SearchUserModel createModel() {
        return new SearchUserModel();
    }

    @Override
    public void onError(int code, String msg) {
        // Server error codes are handed to the base class's onError2.
        onError2(code, msg);
    }

    @Override
    public void onSearchError(String msg) {
        ToastManager.getInstance().showShort(msg);
        postResult(new StatusResult("error", msg));
    }

    @Override
    public void onSearchSuccess(SearchUserBean.DataBean response) {
        notifyComplete();
        // LiveData.setValue must be called on the main thread, so this callback has to arrive
        // there.
        liveData.setValue(response);
    }

    public void searchUsers(String keyword, int pageNum){
        // Page size is fixed at 10; the user id is whatever UserSession holds, possibly empty.
        getModel().fetchUsers(UserSession.getUserId(), keyword, pageNum, 10, getCommonParams(), this);
    }
}
