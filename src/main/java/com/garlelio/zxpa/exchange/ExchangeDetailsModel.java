/*
 * Model for exchange details; it holds no state and issues no requests.
 */
package com.garlelio.zxpa.exchange;

import com.example.fansonlib.base.BaseModel;

public class ExchangeDetailsModel extends BaseModel implements ExchangeContract {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
