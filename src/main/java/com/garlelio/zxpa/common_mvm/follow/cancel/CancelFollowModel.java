/*
 * Posts an unfollow request to user/cancel_follow with the current and target user ids and common
 * parameters. Unlike following, no type is sent. The reply goes to the view stored by the latest
 * cancelFollow call. Code 1 passes the data on, other codes reach the code-and-message error
 * callback, and a request failure reaches the message-only one. Nothing is delivered once
 * onDestroy has cleared the view.
 */
package com.garlelio.zxpa.common_mvm.follow.cancel;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.FollowBean;

import java.util.HashMap;
import java.util.Map;

/***
 * 取关
 */
public class CancelFollowModel extends BaseModel implements CancelFollowContract {
    private CancelFollowView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 取关
     * @param userId      用户id
     * @param otherUserId 被关注用户id
     */
    public void cancelFollow(String userId, String otherUserId, Map<String, Object> params, CancelFollowView view) {
        this.view = view;

        Map<String, Object> paramsMap = new HashMap<>(5);
        paramsMap.put("user_id", userId);
        paramsMap.put("other_user_id", otherUserId);
        // Merged last, so a common entry named user_id or other_user_id overrides the ids above.
        paramsMap.putAll(params);

        HttpManager.getInstance().post("user/cancel_follow", paramsMap, new HttpCallback<FollowBean>() {
            @Override
            public void onSuccess(FollowBean dataBean) {
                if (CancelFollowModel.this.view == null)
                    return;
                if (dataBean.getCode() != 1) {
                    CancelFollowModel.this.view.onError(dataBean.getCode(), dataBean.getMessage());
                } else {
                    CancelFollowModel.this.view.onSuccess(dataBean.getData());
                }
            }

            @Override
            public void onError(String errMsg) {
                if (CancelFollowModel.this.view != null)
                    CancelFollowModel.this.view.onError(errMsg);
            }

        });
    }

}
