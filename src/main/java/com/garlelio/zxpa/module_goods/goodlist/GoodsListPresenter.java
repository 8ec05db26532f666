/*
 * Fetches one page of goods from the "goods/list" endpoint and reports the result to a
 * GoodsListCallback. fetchGoodsList stores the callback in a field, builds the request parameters
 * and sends the request. onDestroy clears that field, so responses that arrive later are dropped.
 * Each call replaces the stored callback, so only the most recent caller is notified.
 */
package com.garlelio.zxpa.module_goods.goodlist;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.GoodsListBean;

import java.util.HashMap;
import java.util.Map;

public class GoodsListPresenter extends BaseModel implements GoodsListContract {
    private GoodsListCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void fetchGoodsList(String userId, int pageNum, String type, Map<String, Object> commonParam, GoodsListCallback callback) {
        this.callback = callback;

        // Common parameters are copied first, so the four keys put after them replace any common
        // entries with the same names. The page size is fixed at 10.
        final Map<String, Object> params = new HashMap<>(5);
        params.putAll(commonParam);
        params.put("user_id", userId);
        params.put("type", type);
        params.put("page_size", 10);
        params.put("page_num", pageNum);

        HttpManager.getInstance().request("goods/list", params,
                new HttpCallback<GoodsListBean>() {
                    @Override
                    public void onSuccess(GoodsListBean dataBean) {
                        if (GoodsListPresenter.this.callback == null) {
                            return;
                        }
                        // A code of 1 means success. Any other code is passed to onError(code,
                        // message) together with the server's message, while network failures
                        // reach onError(msg) with only a message.
                        if (dataBean.getCode() != 1) {
                            GoodsListPresenter.this.callback.onError(dataBean.getCode(), dataBean.getMessage());
                        } else {
                            GoodsListPresenter.this.callback.onSuccess(dataBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (GoodsListPresenter.this.callback != null) {
                            GoodsListPresenter.this.callback.onError(msg);
                        }
                    }
                });
    }
}
