/*
 * Sends a new comment to the dynamic/comment endpoint and routes the reply to one CommentAddView.
 * Code 1 delivers the created comment, other codes go to onError, and transport failures go to
 * onSubmitFailure.
 */
package com.garlelio.zxpa.common_mvm.comment.add;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.CommentBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论
 */
public class CommentAddModel extends BaseModel implements CommentAddContract {

    /**
     * Callback for the latest request. Each call replaces it, and onDestroy clears it so replies
     * arriving afterwards are dropped.
     */
    private CommentAddView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 新增评论
     *
     * @param userId    用户id
     * @param dynamicId 动态id
     * @param content   内容
     * @param imgUrl    图片地址
     * @param callback  CommentAddView
     */
    public void requestComment(String userId, String dynamicId, String content, String imgUrl,
                               Map<String, Object> params, CommentAddView callback) {
        this.view = callback;
        Map<String, Object> map = new HashMap<>(5);
        // Shared params are copied first, so the four explicit keys below override any same-named
        // entries in them; null params are allowed.
        if (params != null) {
            map.putAll(params);
        }
        map.put("user_id", userId);
        map.put("dynamic_id", dynamicId);
        map.put("content", content);
        map.put("img_url", imgUrl);
        HttpManager.getInstance().request("dynamic/comment", map, new HttpCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean bb) {
                if (view == null) {
                    return;
                }
                // Code 1 means success; any other code goes to onError together with the server
                // message.
                if (bb.getCode() == 1) {
                    view.onCommentSuccess(bb.getData());
                } else {
                    view.onError(bb.getCode(), bb.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onSubmitFailure(msg);
                }
            }
        });
    }
}
