/*
 * Requests the diamond list from goods/diamond_list and passes the outcome to the Callback2 given
 * to loadList. The callback is kept in a field and cleared in onDestroy, so responses that arrive
 * after destruction are dropped.
 */
package com.garlelio.zxpa.module_goods.diamond;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DiamondListBean;

import java.util.HashMap;
import java.util.Map;

public class DiamondListPresenter extends BasePresenter implements DiamondListContract {

    private Callback2 callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * Each call replaces the stored callback. The common params are copied in first, so user_id
     * overrides any key of the same name among them.
     */
    public void loadList(String userId,Map<String, Object> commonParams, Callback2 callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        params.putAll(commonParams);
        params.put("user_id", userId);
        HttpManager.getInstance().request("goods/diamond_list", params, new HttpCallback<DiamondListBean>() {
            @Override
            public void onSuccess(DiamondListBean bean) {
                if (DiamondListPresenter.this.callback == null) {
                    return;
                }
                // A response code of 1 means success. Any other code goes to onError(code,
                // message) with the server's message, while a transport failure goes to
                // onError(String).
                if (bean.getCode() != 1) {
                    DiamondListPresenter.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                    DiamondListPresenter.this.callback.onSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (DiamondListPresenter.this.callback != null) {
                    DiamondListPresenter.this.callback.onError(msg);
                }
            }
        });
    }
}
