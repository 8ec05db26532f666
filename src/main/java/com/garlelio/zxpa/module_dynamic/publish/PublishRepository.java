/*
 * Sends a new dynamic post to the server and reports back through a PublishView. postDynamic
 * stores the view, builds the form parameters and posts them to dynamic/publish. The callback
 * sends a response code of 1 to onPublishSuccess, any other code to onError, and a transport
 * failure to showError.
 */
package com.garlelio.zxpa.module_dynamic.publish;

import com.example.fansonlib.base.BaseRepository;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishRepository extends BaseRepository implements PublishContract {

    private PublishContract.PublishView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the view cleared, a response that arrives after destruction is dropped by the null
        // checks in the callback.
        view = null;
    }

    public void postDynamic(String userId, int category, String content, String pictures, List<String> topics, Map<String, Object> commonParams, final PublishContract.PublishView v) {
        view = v;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("type_id", category);
        params.put("content", content);
        params.put("topic_array", topics);
        params.put("img", pictures);
        // Common params are added last, so on a shared key they replace the form value.
        params.putAll(commonParams);
        HttpManager.getInstance().post("dynamic/publish", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean result) {
                if (view == null) {
                    return;
                }
                // Only code 1 counts as success; a 500, for example, reaches onError, which the
                // ViewModel treats as prohibition.
                if (result.getCode() != 1) {
                    view.onError(result.getCode(), result.getMessage());
                    return;
                }
                view.onPublishSuccess(result.getData());
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.showError(error);
                }
            }
        });
    }
}
