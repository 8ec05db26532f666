/*
 * Sends the goods exchange request and routes the reply to the view passed in. A reply with code 1
 * goes to onExchangeSuccess, any other code to onError, and a failed request to showError. The
 * view is held only between request and callback and dropped on onDestroy, so late replies are
 * ignored.
 */
package com.garlelio.zxpa.module_goods.goods_exchange;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class GoodsExchangeModel extends BaseModel implements GoodsExchangeContract{
    /**
     * View resolves to GoodsExchangeContract.View, inherited as a member type by implementing the
     * contract. It is kept so the async callback can reach the caller.
     */
    private View view;
    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 兑换
     */
    public void exchangeGoods(String userId, String goodsId, Map<String, Object> commonParams, View view) {
        this.view = view;

        // commonParams are copied first so the user_id and goods_id put after them win over any
        // same keys; the capacity 5 is only a hint and the map grows if needed.
        Map<String, Object> params = new HashMap<>(5);
        params.putAll(commonParams);
        params.put("user_id", userId);
        params.put("goods_id", goodsId);

        HttpManager.getInstance().post("goods/exchange", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                // A null view means onDestroy ran before the reply, so the result is dropped.
                if (GoodsExchangeModel.this.view == null) {
                    return;
                }
                if (dataNullBean.getCode() != 1) {
                    GoodsExchangeModel.this.view.onError(dataNullBean.getCode(), dataNullBean.getMessage());
                } else {
                    GoodsExchangeModel.this.view.onExchangeSuccess(dataNullBean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (GoodsExchangeModel.this.view != null) {
                    GoodsExchangeModel.this.view.showError(msg);
                }
            }
        });
    }

}
