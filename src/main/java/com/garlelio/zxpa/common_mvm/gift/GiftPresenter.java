/*
 * Presenter that makes no requests of its own; onDestroy only calls the base onDestroy.
 */
package com.garlelio.zxpa.common_mvm.gift;

import com.example.fansonlib.base.BasePresenter;

public class GiftPresenter extends BasePresenter implements GiftContract {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
