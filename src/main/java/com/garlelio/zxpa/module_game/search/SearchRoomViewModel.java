/*
 * Bridges the search fragment and SearchRoomModel. searchRoom adds the session user id and the
 * common parameters, and passes itself as the listener the model calls back. Success publishes the
 * page through liveData, which the fragment observes. Search errors show a toast, and coded errors
 * go to onError2. Both success and search errors call notifyComplete first.
 */
package com.garlelio.zxpa.module_game.search;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.RoomListBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.example.fansonlib.utils.toast.ToastManager;

import io.reactivex.annotations.NonNull;

public class SearchRoomViewModel extends MyBaseViewModel<SearchRoomModel, RoomListBean.DataBean> implements SearchRoomContract.View2 {

    public SearchRoomViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected SearchRoomModel createModel() {
        return new SearchRoomModel();
    }

    @Override
    public void onError(int code, String message) {
        onError2(code, message);
    }

    public void searchRoom(int pageNum, String keyword) {
        getModel().loadRoomList(pageNum, keyword, UserSession.getUserId(), getCommonParams(), this);
    }

    @Override
    public void onSearchSuccess(RoomListBean.DataBean roomListBean) {
        notifyComplete();
        liveData.setValue(roomListBean);
    }

    @Override
    public void onSearchError(String errorMsg) {
        notifyComplete();
        ToastManager.getInstance().showShort(errorMsg);
    }
}
