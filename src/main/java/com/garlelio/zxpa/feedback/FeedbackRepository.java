/*
 * Sends a feedback submission as a POST to user/feedback and routes the answer to a
 * ResultListener. A response with code 1 goes to onSuccess with its data, any other code goes to
 * onError, and a transport failure goes to onFailure. The listener is held in a field that
 * onDestroy clears, so replies that arrive afterwards are dropped.
 */
package com.garlelio.zxpa.feedback;

import com.example.fansonlib.base.BaseRepository;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class FeedbackRepository extends BaseRepository implements FeedbackContract {

    private ResultListener listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public void submit(String userId,int type, String content, String imgs, Map<String, Object> commonParams,
                                 ResultListener listener) {
        // Each call replaces the stored listener, so callbacks for an earlier request also reach
        // the newest listener.
        this.listener = listener;
        Map<String, Object> params = new HashMap<>(5);
        // The common parameters are added first, so the user_id, type, content and imgs keys
        // override any entries with the same names.
        params.putAll(commonParams);
        params.put("user_id",userId);
        params.put("type", type);
        params.put("content", content);
        params.put("imgs", imgs);
        HttpManager.getInstance().post("user/feedback", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                if (FeedbackRepository.this.listener == null) {
                    return;
                }
                if (dataNullBean.getCode() != 1) {
                    FeedbackRepository.this.listener.onError(dataNullBean.getCode(), dataNullBean.getMessage());
                } else {
                    FeedbackRepository.this.listener.onSuccess(dataNullBean.getData());
                }
            }

            @Override
            public void onFailure(String s) {
                if (FeedbackRepository.this.listener != null) {
                    FeedbackRepository.this.listener.onFailure(s);
                }
            }
        });
    }
}
