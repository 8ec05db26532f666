/*
 * Presenter for the diamond order flow. It adds no requests, and onDestroy only calls the base.
 */
package com.garlelio.zxpa.module_goods.diamond;

import com.example.fansonlib.base.BasePresenter;

public class DiamondOrderPresenter extends BasePresenter implements DiamondOrderContract {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
