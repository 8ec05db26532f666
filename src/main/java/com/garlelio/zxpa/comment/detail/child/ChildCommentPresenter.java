/*
 * Posts a reply to a comment through dynamic/child_comment and reports the outcome to a View2
 * callback. Each submission sets the callback field, and onDestroy nulls it. Both response
 * handlers return early when the field is null, so responses that arrive after destruction are
 * dropped. Code 1 passes the created reply's data to onCommentLoaded, any other code goes to
 * onError, and a network failure goes to onCommentError.
 */
package com.garlelio.zxpa.comment.detail.child;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.ChildCommentBean;

import java.util.HashMap;
import java.util.Map;

public class ChildCommentPresenter extends BasePresenter implements ChildCommentContract {

    private View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void submitChildComment(String sendUserID, String dynamicId, String commentId,
                                   String content, String sendState, Map<String, Object> commonParams, View2 view) {
        this.view = view;

        // Initial capacity 5 is only a sizing hint, and the map grows to hold the common
        // parameters. Those are merged last and override any key with the same name, including
        // type, which carries sendState.
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", sendUserID);
        map.put("dynamic_id", dynamicId);
        map.put("comment_id", commentId);
        map.put("content", content);
        map.put("type", sendState);
        map.putAll(commonParams);

        HttpManager.getInstance().request("dynamic/child_comment", map, new HttpCallback<ChildCommentBean>() {
            @Override
            public void onSuccess(ChildCommentBean t) {
                if (ChildCommentPresenter.this.view == null) {
                    return;
                }

                if (t.getCode() != 1) {
                    ChildCommentPresenter.this.view.onError(t.getCode(), t.getMessage());
                } else {
                    ChildCommentPresenter.this.view.onCommentLoaded(t.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (ChildCommentPresenter.this.view == null) {
                    return;
                }
                ChildCommentPresenter.this.view.onCommentError(msg);
            }
        });
    }
}
