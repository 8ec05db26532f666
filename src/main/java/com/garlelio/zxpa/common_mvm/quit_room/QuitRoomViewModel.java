/*
 * Room-exit view model in which hasPermission sends the quit request for the signed-in user, with
 * itself as the callback. Success calls notifyComplete and posts the data on liveData. A transport
 * failure only calls notifyComplete and shows no message, and server error codes are passed to the
 * base onError2.
 */
package com.garlelio.zxpa.common_mvm.quit_room;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * 退出房间
 */
public class QuitRoomViewModel extends MyBaseViewModel<QuitRoomPresenter, DataNullBean.DataBean> implements QuitRoomContract.QuitRoomView {

    public QuitRoomViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onQuitSuccess(DataNullBean.DataBean data) {
        notifyComplete();
        liveData.setValue(data);//将值传回给外面
    }


    @Override
    public void onQuitFailed(String errorMsg) {
        notifyComplete();
    }

    @Override
    public void onError(int errCode, String errorMsg) {
        onError2(errCode, errorMsg);
    }

    /**
     * 请求退出房间
     */
    public void hasPermission(String roomId) {
        // Only starts the quit request; the outcome comes back through the callbacks above.
        getModel().quitRoom(UserSession.getUserId(), roomId, getCommonParams(), QuitRoomViewModel.this);
    }

    @Override
    protected QuitRoomPresenter createModel() {
        return new QuitRoomPresenter();
    }


}
