/*
 * Sends a goods purchase request and routes the reply to one BuyGoodsCallback. buyGoods stores the
 * callback, merges the common parameters with the order fields from BuyGoodsParams, and posts them
 * to "goods/buy_goods". A reply with code 1 goes to onBuySuccess, any other code goes to onError
 * with that code, and a failed request goes to onBuyError. onDestroy clears the stored callback,
 * so replies that arrive later are dropped.
 */
package com.garlelio.zxpa.module_goods.goodlist.sku;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 购买商品接口
 */
public class BuyGoodsModel extends BaseModel implements BuyGoodsContract {

    /**
     * Only the latest caller is kept: each buyGoods call replaces it, and onDestroy sets it to
     * null.
     */
    private BuyGoodsCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * 购买商品
     * @param params       购买参数
     * @param commonParams 公共参数
     * @param callback     回调接口
     */
    public void buyGoods(BuyGoodsParams params, Map<String, Object> commonParams, BuyGoodsCallback callback) {
        this.callback = callback;
        Map<String, Object> params2 = new HashMap<>(5);
        // The common parameters go in first, so an order field with the same key overwrites them.
        params2.putAll(commonParams);
        params2.put("user_id", params.getUserId());
        params2.put("goods_id", params.getGoodsId());
        params2.put("sku_id", params.getSkuId());
        params2.put("num", params.getNum());
        params2.put("name", params.getName());
        params2.put("phone", params.getPhone());
        params2.put("address", params.getAddress());
        HttpManager.getInstance().request("goods/buy_goods", params2, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                if (BuyGoodsModel.this.callback == null) {
                    return;
                }
                if (bean.getCode() != 1) {
                    BuyGoodsModel.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                    BuyGoodsModel.this.callback.onBuySuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (BuyGoodsModel.this.callback != null) {
                    BuyGoodsModel.this.callback.onBuyError(msg);
                }
            }
        });
    }
}
