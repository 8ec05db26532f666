/*
 * Fetches one page of comments for a dynamic from dynamic/get_comment and reports to one
 * CommentListView. Code 1 delivers the page data, other codes go to onError, and transport
 * failures go to onLoadFailure.
 */
package com.garlelio.zxpa.common_mvm.comment.select;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.CommentListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论
 */
public class CommentListModel extends BaseModel implements CommentListContract {

    /**
     * Last registered callback. A new request replaces it, and onDestroy nulls it so late replies
     * are dropped.
     */
    private CommentListView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 获取评论列表
     *
     * @param userId    用户id
     * @param dynamicId 动态id
     * @param pageSize  分页数
     * @param pageNo    当前页
     * @param callback  CommentListView
     */
    public void requestComments(String userId, String dynamicId, int pageSize, int pageNo,
                                Map<String,Object> params, CommentListView callback) {
        this.view = callback;
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.put("dynamic_id", dynamicId);
        map.put("page_size", pageSize);
        // pageNo is sent under page_num; for example, pageSize 10 and pageNo 2 send page_size=10
        // and page_num=2.
        map.put("page_num", pageNo);
        // params must be non-null. Because it is merged last, it can override any of the four keys
        // above.
        map.putAll(params);
        HttpManager.getInstance().request("dynamic/get_comment", map, new HttpCallback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean bb) {
                if (view == null) {
                    return;
                }
                if (bb.getCode() == 1) {
                    view.onLoadSuccess(bb.getData());
                } else {
                    view.onError(bb.getCode(), bb.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onLoadFailure(msg);
                }
            }
        });
    }
}
