/*
 * Posts user_id, dynamic_id and the common parameters to dynamic/detail and hands the result to
 * the callback given to requestDetail. The callback is kept in a field rather than captured by the
 * anonymous HttpCallback, so after onDestroy clears it, any late response is dropped.
 */
package com.garlelio.zxpa.module_dynamic.dynamic_detail;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DynamicDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态详情
 */
public class DynamicDetailModel extends BaseModel implements DynamicDetailContract {
    private DynamicDetailView listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * 请求动态详情
     */
    public void requestDetail(String userId, String dynamicId, Map<String, Object> commonParams, final DynamicDetailView listener) {
        this.listener = listener;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("dynamic_id", dynamicId);
        // Added last, common parameters replace user_id or dynamic_id when they carry the same
        // key; a null map throws here.
        params.putAll(commonParams);
        HttpManager.getInstance().request("dynamic/detail", params, new HttpCallback<DynamicDetailBean>() {
            @Override
            public void onSuccess(DynamicDetailBean response) {
                if (DynamicDetailModel.this.listener == null) return;
                // Code 1 is the only success; any other code reaches onError with the server's
                // code and message, and transport failures reach onDetailFailed.
                if (response.getCode() != 1) {
                    DynamicDetailModel.this.listener.onError(response.getCode(), response.getMessage());
                    return;
                }
                DynamicDetailModel.this.listener.onDetailLoaded(response.getData());
            }

            @Override
            public void onFailure(String msg) {
                if (DynamicDetailModel.this.listener != null) {
                    DynamicDetailModel.this.listener.onDetailFailed(msg);
                }
            }
        });
    }


}
