/*
 * Reports an ad event to the common/ad_statistics endpoint and sends the result to a View2
 * callback stored in a field. requestAdStatistics saves the callback, merges the common parameters
 * with the ad fields and starts the request. The response handlers check the field when a reply
 * arrives, so onDestroy, which nulls it, silences any reply that comes after it. A later call
 * replaces the field, so an earlier reply is delivered to the newest callback.
 */
package com.garlelio.zxpa.common_mvm.ad_statistics;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class AdStatisticsModel extends BaseModel implements AdStatisticsContract{

    /**
     * Set on each request and cleared in onDestroy; the two response handlers read it.
     */
    private View2 callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestAdStatistics(String userId, String type,String event,String log,Map<String, Object> commonParams, View2 callback) {
        this.callback = callback;
        Map<String, Object> reqParams = new HashMap<>(5);
        // The common parameters go in first, so user_id, ad_type, ad_event and ad_log overwrite
        // any matching common keys. A null commonParams throws here.
        reqParams.putAll(commonParams);
        reqParams.put("user_id", userId);
        reqParams.put("ad_type", type);
        reqParams.put("ad_event", event);
        reqParams.put("ad_log", log);
        HttpManager.getInstance().request("common/ad_statistics",reqParams,new HttpCallback<DataNullBean>(){
            @Override
            public void onSuccess(DataNullBean data) {
                // the callback is cleared in onDestroy
                if(AdStatisticsModel.this.callback == null){
                    return;
                }
                // any code other than 1 is a server-side error
                if(data.getCode() != 1){
                    AdStatisticsModel.this.callback.onError(data.getCode(),data.getMessage());
                }else {
                    AdStatisticsModel.this.callback.onSuccess(data.getData());
                }

            }

            @Override
            public void onFailure(String s) {
                // A network or transport failure arrives here as text only.
                if(AdStatisticsModel.this.callback != null){
                    AdStatisticsModel.this.callback.onError(s);
                }
            }
        });
    }
}
