/*
 * Requests one page of a topic list and routes the outcome to a TopicListView. loadTopicList
 * stores the view in a field, builds the paging parameters and issues the request. The callback
 * reads that field, which onDestroy clears, so responses that arrive after teardown are dropped.
 * Code 1 delivers the data to onSuccess, any other code goes to the two-argument onError, and a
 * transport failure goes to the message-only onError.
 */
package com.garlelio.zxpa.module_dynamic.topic.index;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.TopicListBean;

import java.util.HashMap;
import java.util.Map;

public class TopicListPresenter extends BasePresenter implements TopicListContract {
    private TopicListView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    /**
     * 加载话题列表
     */
    public void loadTopicList(String user_id, String type, int page_num, Map<String, Object> extras, final TopicListView listView) {
        // Each call replaces the stored view; a pending earlier request then reports to the newest
        // view.
        view = listView;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", user_id);
        params.put("type", type); // 话题类型，follow:关注，hot:热门，newest:最新
        params.put("page_num", page_num);
        // Page size is fixed at 10. page_num is passed through unchanged, and callers use 1 for
        // the first page.
        params.put("page_size", 10);
        // Extras go in last, so a common parameter with the same name as one of the keys above
        // replaces it.
        params.putAll(extras);
        HttpManager.getInstance()
                .request("dynamic/topic_list", params, new HttpCallback<TopicListBean>() {
                    @Override
                    public void onSuccess(final TopicListBean bean) {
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
