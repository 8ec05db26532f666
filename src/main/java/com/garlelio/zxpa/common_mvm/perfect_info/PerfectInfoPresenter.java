/*
 * Presenter that makes no requests of its own; onDestroy only calls the base onDestroy.
 */
package com.garlelio.zxpa.common_mvm.perfect_info;

import com.example.fansonlib.base.BasePresenter;

public class PerfectInfoPresenter extends BasePresenter implements PerfectInfoContract {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
