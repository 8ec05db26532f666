/*
 * Sends the follow-topic request and routes its outcome to a FollowView. followTopic stores the
 * view in a field, builds the parameters and issues the request. The callback reads that field,
 * which onDestroy clears, so results that arrive after teardown are ignored. A response code other
 * than 1 goes to the two-argument onError, code 1 goes to onSuccess, and a transport failure goes
 * to the message-only onError.
 */
package com.garlelio.zxpa.module_dynamic.topic.follow;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class FollowTopicPresenter extends BasePresenter implements FollowContract {
    private FollowView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    /**
     * Each call replaces the stored view, so a pending earlier request reports to whichever view
     * was passed last.
     */
    public void followTopic(String user_id, String topic_id, Map<String, Object> extras, final FollowView followView) {
        view = followView;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", user_id);
        params.put("topic_id", topic_id);
        // Extras are merged after the fixed keys and override them if they share a name.
        params.putAll(extras);
        HttpManager.getInstance()
                .request("dynamic/follow_topic", params, new HttpCallback<DataNullBean>() {
                    @Override
                    public void onSuccess(DataNullBean bean) {
                        if (view == null) return;
                        if (bean.getCode() != 1) {
                            view.onError(bean.getCode(), bean.getMessage());
                        } else {
                            view.onSuccess(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) view.onError(msg);
                    }
                });
    }
}
