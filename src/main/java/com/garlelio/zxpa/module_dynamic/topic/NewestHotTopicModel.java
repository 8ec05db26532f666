/*
 * Sends the newest/hot topic request to dynamic/newest_hot_topic and routes the outcome to the
 * registered view callback. A response code of 1 delivers the data through showNewestHotTopics.
 * Any other code goes to onError with the server message, and a transport failure goes to
 * showError.
 */
package com.garlelio.zxpa.module_dynamic.topic;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.NewestHotTopicBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 最新话题，热门话题
 */
public class NewestHotTopicModel extends BaseModel implements NewestHotTopicContract {
    /**
     * Holds the latest caller. Each request overwrites it, and onDestroy clears it so responses
     * arriving afterwards are dropped.
     */
    private NewestHotTopicView callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }



    /**
     * 获取最新话题，热门话题
     */
    public void requestNewestHotTopics(String userId, Map<String,Object> commonParams,NewestHotTopicView callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        // Common parameters are added after user_id, so a user_id key in commonParams would
        // replace the session user id.
        params.putAll(commonParams);
        HttpManager.getInstance().request("dynamic/newest_hot_topic", params, new HttpCallback<NewestHotTopicBean>() {

            @Override
            public void onSuccess(NewestHotTopicBean bean) {
                if (NewestHotTopicModel.this.callback == null) return;
                if (bean.getCode() != 1) {
                    NewestHotTopicModel.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                   NewestHotTopicModel.this.callback.showNewestHotTopics(bean.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if (NewestHotTopicModel.this.callback != null) {
                    NewestHotTopicModel.this.callback.showError(error);
                }
            }
        });
    }

}
