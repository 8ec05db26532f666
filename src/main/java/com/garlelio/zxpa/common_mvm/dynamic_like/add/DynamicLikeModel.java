/*
 * Sends a like for an item to dynamic/like and reports the result with the caller's list position
 * attached, so the view knows which row it belongs to.
 */
package com.garlelio.zxpa.common_mvm.dynamic_like.add;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.PositionBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态点赞
 */
public class DynamicLikeModel extends BaseModel implements DynamicLikeContract {

    /**
     * Replaced by each call and cleared by onDestroy, which turns late replies into no-ops.
     */
    private DynamicLikeView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 新增动态点赞
     *
     */
    public void requestLike(String userId, String id, String type,final int position,
                            Map<String,Object> params, DynamicLikeView callback) {
        this.view = callback;
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.put("id", id);
        map.put("type", type);
        // params must be non-null. Because it is merged last, its keys override user_id, id and
        // type.
        map.putAll(params);
        HttpManager.getInstance().request("dynamic/like", map, new HttpCallback<PositionBean>() {
            @Override
            public void onSuccess(PositionBean bb) {
                if (view == null) {
                    return;
                }
                if (bb.getCode() == 1) {
                    if (bb.getData() != null) {
                        // The position is stamped onto the response bean; if data is null,
                        // onLikeSuccess still runs with null.
                        bb.getData().setPosition(position);
                    }
                    view.onLikeSuccess(bb.getData());
                } else {
                    // A non-1 code triggers both callbacks: first the position-aware failure, then
                    // the generic error handling.
                    view.onLikeFailure(position,bb.getMessage());
                    view.onError(bb.getCode(), bb.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onLikeFailure(position,msg);
                }
            }
        });
    }
}
