/*
 * Posts a paged head-hanger request for a user and sends the reply to the view given. Code 1 goes
 * to showData, other codes to onError, and a failed request to showError. The view is kept only to
 * reach it from the async callback and is cleared in onDestroy, so late replies are dropped.
 */
package com.garlelio.zxpa.module_goods.head_hanger;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.HeadHangerBean;

import java.util.HashMap;
import java.util.Map;

public class HeadHangerModel extends BaseModel implements HeadHangerContract {

    private View view;

    @Override
    public void onDestroy() {
        super.onDestroy();

        view = null;
    }

    public void loadHeadHangers(String userId, int pageNum, int pageSize, Map<String, Object> commonParams, View view) {
        this.view = view;

        // Common params go in first so user_id, page_num and page_size override any same keys in
        // them.
        Map<String, Object> params = new HashMap<>(5);
        params.putAll(commonParams);
        params.put("user_id", userId);
        params.put("page_num", pageNum);
        params.put("page_size", pageSize);

        HttpManager.getInstance().post("goods/head_hanger", params, new HttpCallback<HeadHangerBean>() {
            @Override
            public void onSuccess(HeadHangerBean bean) {
                // Null after onDestroy, so a reply for a gone screen is ignored.
                if (HeadHangerModel.this.view == null) {
                    return;
                }
                if (bean.getCode() != 1) {
                    HeadHangerModel.this.view.onError(bean.getCode(), bean.getMessage());
                } else {
                    HeadHangerModel.this.view.showData(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (HeadHangerModel.this.view != null) {
                    HeadHangerModel.this.view.showError(msg);
                }
            }
        });
    }
}
