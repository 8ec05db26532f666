/*
 * Requests one page of replies under a comment from dynamic/get_child_comment and reports to a
 * View2 callback. The callback field is set by each request and cleared in onDestroy, and both
 * handlers check it first, so responses that arrive after destruction are dropped. One field
 * serves all requests, so a newer call also changes where a still-pending response is delivered.
 * Code 1 delivers the page, other codes go to onError, and network failures go to
 * onChildListError.
 */
package com.garlelio.zxpa.comment.detail.child;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.ChildCommentListBean;

import java.util.HashMap;
import java.util.Map;

public class ChildCommentListPresenter extends BasePresenter implements ChildCommentListContract {

    private View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }


    public void requestChildComments(String userId, String commentId, int pageSize, int pageNum,
                                     Map<String, Object> commonParams, View2 view) {
        this.view = view;

        // Paging values are stored as boxed Integers. Common parameters go in last and win on any
        // key clash.
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.put("comment_id", commentId);
        map.put("page_size", pageSize);
        map.put("page_num", pageNum);
        map.putAll(commonParams);

        HttpManager.getInstance().request("dynamic/get_child_comment", map, new HttpCallback<ChildCommentListBean>() {
            @Override
            public void onSuccess(ChildCommentListBean t) {
                if (ChildCommentListPresenter.this.view == null) {
                    return;
                }

                if (t.getCode() != 1) {
                    ChildCommentListPresenter.this.view.onError(t.getCode(), t.getMessage());
                } else {
                    ChildCommentListPresenter.this.view.onChildListLoaded(t.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (ChildCommentListPresenter.this.view == null) {
                    return;
                }
                ChildCommentListPresenter.this.view.onChildListError(msg);
            }
        });
    }
}
