/*
 * A model that makes no requests; its onDestroy only defers to BaseModel.
 */
package com.garlelio.zxpa.module_goods.goods_details;

import com.example.fansonlib.base.BaseModel;

public class GoodsDetailsModel extends BaseModel implements GoodsDetailsContract{
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
