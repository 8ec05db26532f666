/*
 * Requests one page of bean records and passes the reply to the view model that asked for it. Code
 * 1 goes to onSuccess with the data; any other code, or a failed request, goes to onError.
 */
package com.garlelio.zxpa.bean_list;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.BeanDetailsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 红豆明细：user/bean_detailed，每页10条
 */
public class BeanListModel extends BaseModel {

    /**
     * Cleared in onDestroy so that replies arriving after the screen has closed are dropped.
     */
    private BeanListViewModel view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void fetchBeanDetails(String userId, int pageNum, Map<String, Object> params, BeanListViewModel listener) {
        // Each call replaces the receiver, so the latest caller gets the reply.
        view = listener;
        // Copies the shared parameters so the caller's map is not changed by the paging keys added
        // below.
        Map<String, Object> map = new HashMap<>(params);
        map.put("user_id", userId);
        map.put("page_num", pageNum);
        map.put("page_size", 10);
        HttpManager.getInstance().request("user/bean_detailed", map, new HttpCallback<BeanDetailsBean>() {
            @Override
            public void onSuccess(BeanDetailsBean result) {
                if (view == null) {
                    return;
                }
                if (result.getCode() == 1) {
                    view.onSuccess(result.getData());
                } else {
                    view.onError(result.getCode(), result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    // A transport failure has no server code, so 0 is passed to onError.
                    view.onError(0, error);
                }
            }
        });
    }
}
