package com.garlelio.zxpa.module_message.index;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.UnreadBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

/**
 * The messages tab's unread counts.
 */
public class UnreadViewModel extends MyBaseViewModel<UnreadModel, UnreadBean.DataBean>
        implements UnreadContract.UnreadCallback {

    public UnreadViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadUnread() {
        getModel().loadUnread(UserSession.getUserId(), getCommonParams(), this);
    }

    @Override
    public void onUnreadSuccess(UnreadBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }

    @Override
    public void onUnreadError(String msg) {
        notifyComplete();
    }

    @Override
    public void onError(int code, String message) {
        onError2(code, message);
    }

    @Override
    protected UnreadModel createModel() {
        return new UnreadModel();
    }
}
