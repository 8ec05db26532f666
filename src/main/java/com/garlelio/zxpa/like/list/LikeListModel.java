/*
 * Fetches one page of the user's likes from the message/like_list endpoint and reports the outcome
 * to the view passed with the request. The view is stored in a field that the callbacks read, and
 * onDestroy clears it, so responses arriving after teardown are dropped. A response code of 1
 * delivers the data to onLoaded; any other code goes to onError with the code and message. A
 * transport failure goes to onError with the failure text.
 */
package com.garlelio.zxpa.like.list;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.LikeListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 点赞列表mvm架构
 */
public class LikeListModel extends BaseModel implements LikeListContract {

    private LikeListContract.LikeListView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestLikeList(String userId, int pageSize, int page, Map<String, Object> commonParams, LikeListContract.LikeListView view) {
        // Each call replaces the stored view, so only the latest caller receives results.
        this.view = view;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("page_size", pageSize);
        params.put("page_num", page);
        // Common params are added last, so a key they share with the three fields above replaces
        // that field's value.
        params.putAll(commonParams);

        HttpManager.getInstance().request("message/like_list",
                params, new HttpCallback<LikeListBean>() {

            @Override
            public void onSuccess(LikeListBean model) {
                // The view is read at callback time, so a call made after onDestroy has set it to
                // null is ignored.
                if (LikeListModel.this.view == null) {
                    return;
                }
                if (model.getCode() != 1) {
                    LikeListModel.this.view.onError(model.getCode(),model.getMessage());
                } else {
                    LikeListModel.this.view.onLoaded(model.getData());
                }
            }

            @Override
            public void onFailure(String throwable) {
                if (LikeListModel.this.view != null) {
                    LikeListModel.this.view.onError(throwable);
                }
            }
        });
    }


}
