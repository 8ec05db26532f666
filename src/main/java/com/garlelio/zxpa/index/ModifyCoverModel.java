/*
 * Sends the cover-replacement request and routes its outcome to the view callback stored by
 * replaceCover. The request map merges the caller's parameters with user_id and cover_url. A reply
 * with code 1 goes to onCoverUpdated, any other code goes to onError, and a transport failure goes
 * to showError. onDestroy clears the callback, so replies that arrive afterwards are dropped.
 */
package com.garlelio.zxpa.index;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class ModifyCoverModel extends BaseModel
        implements ModifyCoverContract {
    private ModifyCoverContract.ModifyCoverView callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void replaceCover(String userId, String url, Map<String, Object> params, ModifyCoverContract.ModifyCoverView callback) {
        this.callback = callback;
        Map<String, Object> map = new HashMap<>(5);
        // The two specific keys are put after putAll, so they override any same-named entries in
        // params.
        map.putAll(params);
        map.put("user_id", userId);
        map.put("cover_url", url);

        HttpManager.getInstance().post("user/replace_cover", map, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                // Null here means onDestroy has already run, so the reply is ignored.
                if (ModifyCoverModel.this.callback == null) {
                    return;
                }

                if (dataNullBean.getCode() != 1) {
                    ModifyCoverModel.this.callback.onError(dataNullBean.getCode(), dataNullBean.getMessage());
                    return;
                }

                ModifyCoverModel.this.callback.onCoverUpdated(dataNullBean.getData());
            }

            @Override
            public void onError(String msg) {
                if (ModifyCoverModel.this.callback != null) {
                    ModifyCoverModel.this.callback.showError(msg);
                }
            }
        });
    }
}
