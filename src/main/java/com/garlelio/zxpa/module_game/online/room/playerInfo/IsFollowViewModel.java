/*
 * View model that pairs PlayerInfoPresenter with IsFollowBean.DataBean live data and adds no
 * requests of its own.
 */
package com.garlelio.zxpa.module_game.online.room.playerInfo;

import android.app.Application;

import com.garlelio.zxpa.common_server.bean.IsFollowBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class IsFollowViewModel extends MyBaseViewModel<PlayerInfoPresenter, IsFollowBean.DataBean> implements PlayerInfoContract.View2 {

    public IsFollowViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds a new PlayerInfoPresenter each time the base class asks for its model.
     */
    @Override
    protected PlayerInfoPresenter createModel() {
        return new PlayerInfoPresenter();
    }

}
