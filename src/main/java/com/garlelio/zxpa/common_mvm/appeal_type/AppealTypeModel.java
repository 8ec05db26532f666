/*
 * Loads the list of appeal types from the message/appeal_type endpoint for a user and reports the
 * result to a View2 callback stored in a field. requestAppealTypes saves the callback, builds the
 * parameters and starts the request. The response handlers look up the field on arrival, so
 * nulling it in onDestroy discards any late reply. Each new call replaces the field.
 */
package com.garlelio.zxpa.common_mvm.appeal_type;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.AppealTypeBean;

import java.util.HashMap;
import java.util.Map;

public class AppealTypeModel extends BaseModel implements AppealTypeContract{

    /**
     * Assigned on every request and nulled on destroy; both response paths read it.
     */
    private View2 callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestAppealTypes(String userId, Map<String, Object> commonParams, View2 callback) {
        this.callback = callback;
        Map<String, Object> reqParams = new HashMap<>(5);
        reqParams.put("user_id", userId);
        // commonParams is merged after user_id, so a common user_id would replace the argument. A
        // null map throws here.
        reqParams.putAll(commonParams);
        HttpManager.getInstance().request("message/appeal_type",reqParams,new HttpCallback<AppealTypeBean>(){
            @Override
            public void onSuccess(AppealTypeBean data) {
                // the callback is cleared in onDestroy
                if(AppealTypeModel.this.callback == null){
                    return;
                }
                // any code other than 1 is a server-side error
                if(data.getCode() != 1){
                    AppealTypeModel.this.callback.onError(data.getCode(),data.getMessage());
                }else {
                    AppealTypeModel.this.callback.onSuccess(data.getData());
                }

            }

            @Override
            public void onFailure(String s) {
                // A transport failure passes only the message text on.
                if(AppealTypeModel.this.callback != null){
                    AppealTypeModel.this.callback.onError(s);
                }
            }
        });
    }
}
