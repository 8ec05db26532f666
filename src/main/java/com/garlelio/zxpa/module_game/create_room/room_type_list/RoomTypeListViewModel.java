/*
 * Loads the room types for the current user through RoomTypeListModel and publishes them through
 * liveData after marking the load complete.
 */
package com.garlelio.zxpa.module_game.create_room.room_type_list;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.garlelio.zxpa.common_server.bean.RoomTypeListBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class RoomTypeListViewModel extends MyBaseViewModel<RoomTypeListModel, RoomTypeListBean.DataBean> implements RoomTypeListContract.View {
    public RoomTypeListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected RoomTypeListModel createModel() {
        return new RoomTypeListModel();
    }

    public void loadRoomTypes(int has_all){
        getModel().requestRoomTypes(UserSession.getUserId(), has_all, getCommonParams(),this);
    }

    @Override
    public void showRoomTypes(RoomTypeListBean.DataBean bean) {
        notifyComplete();
        liveData.setValue(bean);
    }

    @Override
    public void showError(String error) {
        // The failure message is dropped and notifyComplete is not called; observers only receive
        // a status result labelled "error".
        postResult(new StatusResult("error"));
    }

    @Override
    public void onError(int code, String msg) {
        // Server codes other than 1 arrive here and go to the shared onError2 handling.
        onError2(code, msg);
    }

}
