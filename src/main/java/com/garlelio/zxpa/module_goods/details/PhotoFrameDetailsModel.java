/*
 * Sends the goods details request and routes the reply to the view callback held in a field. A
 * reply code of 1 delivers the data bean; any other code goes to the coded error callback with the
 * server message. Transport failures go to the string error callback. Clearing the field in
 * onDestroy makes late replies get dropped.
 */
package com.garlelio.zxpa.module_goods.details;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.PhotoFrameDetailsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 照片挂框
 */
public class PhotoFrameDetailsModel extends BasePresenter implements PhotoFrameDetailsContract {

    private PhotoFrameDetailsView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestDetails(String userId,
                               String goodsId,
                               Map<String, Object> commonParams,
                               PhotoFrameDetailsView callback) {
        // Each request replaces the stored callback, so replies to earlier requests still in
        // flight also go to the latest callback.
        this.view = callback;

        // The common parameters are copied first, so user_id and goods_id override any keys of the
        // same name.
        Map<String, Object> params = new HashMap<>(5);
        params.putAll(commonParams);
        params.put("user_id", userId);
        params.put("goods_id", goodsId);
        HttpManager.getInstance().request("goods/details", params, new HttpCallback<PhotoFrameDetailsBean>() {
            @Override
            public void onSuccess(PhotoFrameDetailsBean data) {
                if (view == null) return;
                if (data.getCode() != 1) {
                    view.onError(data.getCode(), data.getMessage());
                } else {
                    view.onDetailsLoaded(data.getData());
                }

            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onError(error);
                }
            }
        });

    }
}
