/*
 * Screen-side end of the unbind flow: hasPermission passes the session user and the chosen way to
 * the presenter, with this object as the view, and the presenter's answer comes back through the
 * three View callbacks.
 */
package com.garlelio.zxpa.bind.unbind_qq_wx;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.BindQqWxBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class UnbindQqWxViewModel extends MyBaseViewModel<UnbindQqWxPresenter, BindQqWxBean.DataBean>
        implements UnbindQqWxContract.View {
    public UnbindQqWxViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected UnbindQqWxPresenter createModel() {
        return new UnbindQqWxPresenter();
    }

    @Override
    public void error(String msg) {
        notifyComplete();
        ToastManager.getInstance().showShort(msg);
    }

    @Override
    public void onError(int code, String msg) {
        handleError(code, msg);
    }

    /**
     * notifyComplete runs in this success path and in the transport-failure path; server error
     * codes go to handleError instead.
     */
    @Override
    public void unbindSuccess(BindQqWxBean.DataBean dataBean) {
        notifyComplete();
        liveData.setValue(dataBean);
    }

    public void hasPermission(String way) {
        getModel().unbind(UserSession.getUserId(), way, getCommonParams(), this);
    }
}
