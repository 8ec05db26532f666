/*
 * Submits an appeal to the message/appeal endpoint and reports the outcome to a View2 callback
 * held in a field. requestAppeal stores the callback, builds the parameter map and starts the
 * request. The handlers read the field when the reply arrives, so a reply after onDestroy is
 * dropped. A newer call replaces the field before an older reply lands.
 */
package com.garlelio.zxpa.common_mvm.appeal;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class AppealModel extends BaseModel implements AppealContract{

    /**
     * Overwritten by each requestAppeal and nulled by onDestroy; read on delivery.
     */
    private View2 callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestAppeal(String userId, String id, String content, Map<String, Object> commonParams, View2 callback) {
        this.callback = callback;
        // The common entries are merged both before and after the appeal fields. If a key is
        // shared, for example user_id, the final map holds the common value.
        Map<String, Object> reqParams = new HashMap<>(5);
        reqParams.putAll(commonParams);
        reqParams.put("user_id", userId);
        reqParams.put("appeal_type_id", id);
        reqParams.put("content", content);
        reqParams.putAll(commonParams);
        HttpManager.getInstance().request("message/appeal",reqParams,new HttpCallback<DataNullBean>(){
            @Override
            public void onSuccess(DataNullBean data) {
                // the callback is cleared in onDestroy
                if(AppealModel.this.callback == null){
                    return;
                }
                // any code other than 1 is a server-side error
                if(data.getCode() != 1){
                    AppealModel.this.callback.onError(data.getCode(),data.getMessage());
                }else {
                    AppealModel.this.callback.onSuccess(data.getData());
                }

            }

            @Override
            public void onFailure(String s) {
                // A transport failure forwards the failure text only when a callback is still
                // attached.
                if(AppealModel.this.callback != null){
                    AppealModel.this.callback.onError(s);
                }
            }
        });
    }
}
