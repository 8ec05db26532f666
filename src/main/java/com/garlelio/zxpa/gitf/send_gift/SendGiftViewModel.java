/*
 * Fetches the current user's gift list page by page through SendGiftModel and is its callback:
 * data is published to liveData, failed requests show a toast, and server error codes go to
 * onError2.
 */
package com.garlelio.zxpa.gitf.send_gift;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.MyReceiveSendGiftBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class SendGiftViewModel extends MyBaseViewModel<SendGiftModel, MyReceiveSendGiftBean.DataBean> implements SendGiftContract.View2 {

    public SendGiftViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPage(int pageNum) {
        // Fixed page size of 10; this object receives the reply.
        getModel().requestGifts(UserSession.getUserId(), pageNum, 10, getCommonParams(), this);
    }

    @Override
    protected SendGiftModel createModel() {
        return new SendGiftModel();
    }

    @Override
    public void onSuccess(MyReceiveSendGiftBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    public void onError(String msg) {
        // Stops loading for failures with no server code, then shows the message.
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onError(int resultCode, String message) {
        onError2(resultCode, message);
    }


}
