/*
 * Asks the dynamic/delete_comment endpoint to remove a comment and reports to one
 * DeleteCommentView. Code 1 calls onDeleteSuccess, other codes call onError, and transport
 * failures call onDeleteFailure.
 */
package com.garlelio.zxpa.common_mvm.comment.delete;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 *删除评论
 */
public class DeleteCommentModel extends BaseModel implements DeleteCommentContract {


    /**
     * Replaced by each request and cleared in onDestroy, after which replies are ignored.
     */
    private DeleteCommentView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 删除评论和子评论
     */
    public void requestDelete(String userId, String commentId, Map<String,Object> params,
                                  DeleteCommentView callback) {
        this.view = callback;
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.put("comment_id", commentId);
        // params must not be null here. Because it is merged last, any user_id or comment_id
        // inside it overrides the values just set.
        map.putAll(params);
        HttpManager.getInstance().request("dynamic/delete_comment", map, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bb) {
                if (view == null) {
                    return;
                }
                // Code 1 is success; only the error path passes the server message on.
                if (bb.getCode() == 1) {
                    view.onDeleteSuccess(bb.getData());
                } else {
                    view.onError(bb.getCode(), bb.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onDeleteFailure(msg);
                }
            }
        });
    }
}
