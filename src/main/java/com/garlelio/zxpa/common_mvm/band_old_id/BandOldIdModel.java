/*
 * Binds an old user id to the current user through the comment/band_old_user_id endpoint and
 * reports the outcome to a View2 callback kept in a field. requestBindOldId stores the callback,
 * builds the map and starts the request. The handlers read the field when the reply arrives, so
 * onDestroy clearing it drops late replies. A second call replaces the field, and an earlier reply
 * then reaches the newer callback.
 */
package com.garlelio.zxpa.common_mvm.band_old_id;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class BandOldIdModel extends BaseModel implements BandOldIdContract{

    /**
     * Replaced on each request and nulled by onDestroy; read by both response handlers.
     */
    private View2 callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestBindOldId(String userid,String oldId, Map<String, Object> commonParams, View2 callback) {
        this.callback = callback;
        Map<String, Object> reqParams = new HashMap<>(5);
        reqParams.put("user_id", userid);
        reqParams.put("old_user_id", oldId);
        // The common parameters are added last and win on a shared key. A null commonParams makes
        // putAll throw.
        reqParams.putAll(commonParams);
        HttpManager.getInstance().request("comment/band_old_user_id",reqParams,new HttpCallback<DataNullBean>(){
            @Override
            public void onSuccess(DataNullBean data) {
                // the callback is cleared in onDestroy
                if(BandOldIdModel.this.callback == null){
                    return;
                }
                // any code other than 1 is a server-side error
                if(data.getCode() != 1){
                    BandOldIdModel.this.callback.onError(data.getCode(),data.getMessage());
                }else {
                    BandOldIdModel.this.callback.onSuccess(data.getData());
                }

            }

            @Override
            public void onFailure(String s) {
                // A transport failure forwards the text only if a callback is still attached.
                if(BandOldIdModel.this.callback != null){
                    BandOldIdModel.this.callback.onError(s);
                }
            }
        });
    }

}
