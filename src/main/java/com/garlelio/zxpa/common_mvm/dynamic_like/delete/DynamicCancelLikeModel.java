/*
 * Sends a cancel-like request to dynamic/cancel_like and routes the reply to a view callback.
 * cancelLike stores the view, builds the parameter map and posts it. The HTTP callback then checks
 * the stored view and treats any code other than 1 as an error. Otherwise it stamps the caller's
 * position on the data before passing it on. onDestroy clears the view so replies arriving later
 * are dropped.
 */
package com.garlelio.zxpa.common_mvm.dynamic_like.delete;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.PositionBean;

import java.util.HashMap;
import java.util.Map;

/***
 * 动态点赞-取消点赞
 */
public class DynamicCancelLikeModel extends BaseModel implements DynamicCancelLikeContract {
    /**
     * Shared by all calls: each cancelLike replaces it, so replies from earlier calls reach the
     * latest view.
     */
    private DynamicCancelLikeView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 取消点赞
     * @param userId    用户id
     * @param id        动态id
     * @param type      类型
     * @param position  点赞位置
     */
    public void cancelLike(String userId, String id, String type, int position, Map<String, Object> commonParams, DynamicCancelLikeView view) {
        this.view = view;

        Map<String, Object> params = new HashMap<>(10);
        params.put("user_id", userId);          //用户id
        params.put("id", id);                   //动态id
        params.put("type", type);
        // Added last, so any common entry with the same key replaces user_id, id or type.
        params.putAll(commonParams);

        HttpManager.getInstance().post("dynamic/cancel_like", params, new HttpCallback<PositionBean>() {
            @Override
            public void onSuccess(PositionBean dataBean) {
                if (DynamicCancelLikeModel.this.view == null)
                    return;
                if (dataBean.getCode() != 1) {
                    DynamicCancelLikeModel.this.view.onError(dataBean.getMessage(), position);
                } else {
                    // Position is attached only when data is present; a null data is still passed
                    // to onSuccess.
                    if(null != dataBean.getData()){
                        dataBean.getData().setPosition(position);
                    }
                    DynamicCancelLikeModel.this.view.onSuccess(dataBean.getData());
                }
            }

            @Override
            public void onError(String errMsg) {
                if (DynamicCancelLikeModel.this.view != null)
                    DynamicCancelLikeModel.this.view.onError(errMsg, position);
            }

        });
    }

}
