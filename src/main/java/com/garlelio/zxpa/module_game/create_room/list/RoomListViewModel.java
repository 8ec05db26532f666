/*
 * Connects the room list screen to RoomListModel. loadRoomList adds the current user and the
 * common params and registers this object as the callback. The methods below then publish the
 * results.
 */
package com.garlelio.zxpa.module_game.create_room.list;

import android.app.Application;

import com.example.fansonlib.a.StatusResult;
import com.garlelio.zxpa.common_server.bean.RoomListBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class RoomListViewModel extends MyBaseViewModel<RoomListModel, RoomListBean.DataBean> implements RoomListContract.View {
    public RoomListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected RoomListModel createModel() {
        return new RoomListModel();
    }

    public void loadRoomList(String room_type_id,int page_num){
        getModel().requestRoomList(UserSession.getUserId(), room_type_id,page_num,getCommonParams(),this);
    }

    @Override
    public void showRoomList(RoomListBean.DataBean bean) {
        // Completion is signalled before the new page is published to observers.
        notifyComplete();
        liveData.setValue(bean);
    }

    @Override
    public void showError(String error) {
        // The failure text is dropped, and observers only receive a status result labelled
        // "error".
        postResult(new StatusResult("error"));
    }

    @Override
    public void onError(int code, String msg) {
        onError2(code, msg);
    }

}
