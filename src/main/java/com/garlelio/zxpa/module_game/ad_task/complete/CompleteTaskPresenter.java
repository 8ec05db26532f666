/*
 * Posts a task-completion request to the "task/complete" endpoint and routes the reply to a
 * CompleteTaskView. submitCompleteTask stores the view in a field, builds the parameter map and
 * starts the request. The asynchronous callbacks read that field when the reply arrives, so once
 * onDestroy nulls it, any later reply is ignored.
 */
package com.garlelio.zxpa.module_game.ad_task.complete;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.CompleteAdTaskBean;

import java.util.HashMap;
import java.util.Map;

public class CompleteTaskPresenter extends BaseModel implements CompleteTaskContract {

    /**
     * Replaced on each submit, so when two requests are in flight both replies go to the view
     * passed last.
     */
    private CompleteTaskView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    public void submitCompleteTask(String userId,
                                   String taskId,
                                   String type,
                                   int time,
                                   Map<String, Object> commonParams,
                                   CompleteTaskView view) {
        this.view = view;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("task_id", taskId);
        params.put("type", type);
        params.put("time", time);
        // Merged after the task fields, so a common key such as user_id would overwrite the value
        // set above.
        params.putAll(commonParams);

        HttpManager.getInstance().request("task/complete", params, new HttpCallback<CompleteAdTaskBean>() {
            @Override
            public void onSuccess(CompleteAdTaskBean baseBean) {
                if (CompleteTaskPresenter.this.view == null) {
                    return;
                }
                // Only code 1 counts as success. Any other code goes to onError with the server
                // message, while onCompleteFailure is used only for onFailure.
                if (baseBean.getCode() != 1) {
                    CompleteTaskPresenter.this.view.onError(baseBean.getCode(), baseBean.getMessage());
                } else {
                    CompleteTaskPresenter.this.view.onCompleteSuccess(baseBean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (CompleteTaskPresenter.this.view != null) {
                    CompleteTaskPresenter.this.view.onCompleteFailure(message);
                }
            }
        });
    }
}
