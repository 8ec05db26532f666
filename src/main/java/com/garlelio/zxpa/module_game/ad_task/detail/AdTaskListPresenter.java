/*
 * Posts the user's id and common parameters to "task/ad_list" and routes the reply to an
 * AdTaskListView. requestAdTasks stores the view, and the asynchronous callbacks read it back when
 * the reply arrives, so clearing it in onDestroy drops replies that come after teardown.
 */
package com.garlelio.zxpa.module_game.ad_task.detail;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DiamondTaskDetailBean;

import java.util.HashMap;
import java.util.Map;

public class AdTaskListPresenter extends BaseModel implements AdTaskListContract {

    /**
     * Overwritten by each request, so replies go to whichever view was passed last.
     */
    private AdTaskListView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    public void requestAdTasks(String userId, Map<String, Object> commonParams, AdTaskListView view) {
        this.view = view;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.putAll(commonParams);

        HttpManager.getInstance().request("task/ad_list", params, new HttpCallback<DiamondTaskDetailBean>() {
            @Override
            public void onSuccess(DiamondTaskDetailBean baseBean) {
                if (AdTaskListPresenter.this.view == null) {
                    return;
                }
                // Code 1 means success. Any other code reaches onError with the server message,
                // and only onFailure leads to onListFailure.
                if (baseBean.getCode() != 1) {
                    AdTaskListPresenter.this.view.onError(baseBean.getCode(), baseBean.getMessage());
                } else {
                    AdTaskListPresenter.this.view.onListSuccess(baseBean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (AdTaskListPresenter.this.view != null) {
                    AdTaskListPresenter.this.view.onListFailure(message);
                }
            }
        });
    }
}
