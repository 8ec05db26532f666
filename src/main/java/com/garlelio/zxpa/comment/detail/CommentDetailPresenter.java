/*
 * Fetches one comment's detail from dynamic/comment_detail and reports the outcome to a View2
 * callback. Each request stores the callback in a field, and both response handlers read that
 * field. Clearing it in onDestroy therefore drops any reply that arrives afterwards. Code 1
 * delivers the data, any other code goes to onError, and a network failure goes to onDetailError.
 */
package com.garlelio.zxpa.comment.detail;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.CommentDetailBean;

import java.util.HashMap;
import java.util.Map;

public class CommentDetailPresenter extends BasePresenter implements CommentDetailContract {

    private View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestCommentDetail(String userId, String id, Map<String, Object> commonParams, View2 view) {
        this.view = view;

        // Common parameters are merged last, so a key they share with user_id or comment_id
        // overwrites that value.
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.put("comment_id", id);
        map.putAll(commonParams);

        HttpManager.getInstance().request("dynamic/comment_detail", map, new HttpCallback<CommentDetailBean>() {
            @Override
            public void onSuccess(CommentDetailBean t) {
                if (CommentDetailPresenter.this.view == null) {
                    return;
                }

                if (t.getCode() != 1) {
                    CommentDetailPresenter.this.view.onError(t.getCode(), t.getMessage());
                } else {
                    CommentDetailPresenter.this.view.onDetailLoaded(t.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (CommentDetailPresenter.this.view == null) {
                    return;
                }
                CommentDetailPresenter.this.view.onDetailError(msg);
            }
        });
    }
}
