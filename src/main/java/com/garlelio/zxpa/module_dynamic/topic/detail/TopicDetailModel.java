package com.garlelio.zxpa.module_dynamic.topic.detail;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.TopicDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the topic detail request and routes the reply to a single stored callback. A reply code of
 * 1 hands the data to onSuccess. Any other code goes to the coded onError with the server message,
 * and a transport failure goes to the string onError.
 */
public class TopicDetailModel extends BaseModel implements TopicDetailContract {

    /**
     * Only the latest request's callback is kept, so an earlier request's reply goes to the newer
     * callback.
     */
    private Callback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once cleared, replies that arrive afterwards return without calling anything.
        callback = null;
    }

    public void requestTopicDetail(String userId, String topicId, Map<String, Object> commonParams, TopicDetailContract.Callback callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("topic_id", topicId);
        // Added after user_id and topic_id, so same-named keys in commonParams replace them.
        params.putAll(commonParams);
        HttpManager.getInstance().request("dynamic/topic_detail", params, new HttpCallback<TopicDetailBean>() {
            @Override
            public void onSuccess(TopicDetailBean rs) {
                if (TopicDetailModel.this.callback == null) {
                    return;
                }
                if (rs.getCode() != 1) {
                    TopicDetailModel.this.callback.onError(rs.getCode(), rs.getMessage());
                } else {
                    TopicDetailModel.this.callback.onSuccess(rs.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (TopicDetailModel.this.callback != null) {
                    TopicDetailModel.this.callback.onError(msg);
                }
            }
        });
    }
}
