/*
 * Builds the parameters for a delete request, posts them to the dynamic/delete endpoint and routes
 * the response to the callback passed into requestDelete. The callback is kept in a field rather
 * than captured by the anonymous HttpCallback, so onDestroy can clear it and any response that
 * arrives afterwards is dropped.
 */
package com.garlelio.zxpa.module_dynamic.delete;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除动态
 */
public class DeleteDynamicModel extends BaseModel implements DeleteDynamicContract {
    private DeleteDynamicView listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * 请求删除动态
     */
    public void requestDelete(String userId, String dynamicId, Map<String, Object> commonParams, final DeleteDynamicView listener) {
        this.listener = listener;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("dynamic_id", dynamicId);
        // Common parameters are added last, so a key they share with user_id or dynamic_id
        // replaces it; a null map throws here.
        params.putAll(commonParams);
        HttpManager.getInstance().request("dynamic/delete", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean response) {
                if (DeleteDynamicModel.this.listener == null) return;
                // Only code 1 counts as success; any other code goes to onError with the server's
                // code and message, while transport failures go to onDeleteFailed.
                if (response.getCode() != 1) {
                    DeleteDynamicModel.this.listener.onError(response.getCode(), response.getMessage());
                    return;
                }
                DeleteDynamicModel.this.listener.onDeleteSuccess(response.getData());
            }

            @Override
            public void onFailure(String msg) {
                if (DeleteDynamicModel.this.listener != null) {
                    DeleteDynamicModel.this.listener.onDeleteFailed(msg);
                }
            }
        });
    }


}
