/*
 * Sends the app-start statistics request and routes its outcome to one stored listener.
 * postStatistics saves the listener, builds the request map and posts to "statistics/start". The
 * async callback reports to that listener, and onDestroy clears it so a response arriving
 * afterwards is dropped.
 */
package com.garlelio.zxpa.start_statistics;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class StartStatisticsModel extends BaseModel implements StartStatisticsContract {

    private StartStatisticsView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void postStatistics(String device_token, String userId, Map<String, Object> params, StartStatisticsView listener) {
        this.view = listener;


        Map<String, Object> mp = new HashMap<>(5);

        mp.put("device_token", device_token);
        mp.put("user_id", userId);
        // The common params are merged last, so any key they share with device_token or user_id
        // overwrites it.
        mp.putAll(params);

        HttpManager.getInstance().request("statistics/start", mp, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean result) {
                if (view == null) return;
                // Only code 1 counts as success; any other code goes to the coded onError with the
                // server message.
                if (result.getCode() == 1) {
                    view.onSuccess(result.getData());
                } else {
                    view.onError(result.getCode(), result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) view.onError(error);
            }
        });
    }
}
