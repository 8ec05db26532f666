/*
 * Sends a topic search to dynamic/search_topic with the user id and keyword, and routes the
 * outcome to the registered view callback. A response code of 1 delivers the data through
 * showSearchResult. Any other code goes to onError with the server message, and a transport
 * failure goes to showError.
 */
package com.garlelio.zxpa.module_dynamic.topic;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.SearchTopicBean;

import java.util.HashMap;
import java.util.Map;

public class SearchTopicModel extends BaseModel implements SearchTopicContract {
    /**
     * Overwritten by each request and cleared in onDestroy. Responses that arrive after that are
     * discarded.
     */
    private SearchTopicView callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }



    public void requestSearchTopics(String userId, String key,Map<String,Object> commonParams,SearchTopicView callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("keyword",key);
        // putAll runs last, so a user_id or keyword entry in commonParams would override the
        // values set above.
        params.putAll(commonParams);
        HttpManager.getInstance().request("dynamic/search_topic", params, new HttpCallback<SearchTopicBean>() {

            @Override
            public void onSuccess(SearchTopicBean bean) {
                if (SearchTopicModel.this.callback == null) return;
                if (bean.getCode() != 1) {
                    SearchTopicModel.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                   SearchTopicModel.this.callback.showSearchResult(bean.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if (SearchTopicModel.this.callback != null) {
                    SearchTopicModel.this.callback.showError(error);
                }
            }
        });
    }

}
