/*
 * Posts a follow request to user/follow with the current user, the target user and a type, plus
 * common parameters. The reply goes to the view stored by the latest follow call. Code 1 delivers
 * the data, any other code goes to the code-and-message error callback, and a request failure goes
 * to the message-only one. onDestroy clears the view so late replies are ignored.
 */
package com.garlelio.zxpa.common_mvm.follow.add;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.FollowBean;

import java.util.HashMap;
import java.util.Map;

/***
 * 关注
 */
public class FollowModel extends BaseModel implements FollowContract {
    private FollowView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 关注
     *
     * @param userId      用户id
     * @param otherUserId 被关注用户id
     * @param type        类型
     * @param params      通用参数
     */
    public void follow(String userId, String otherUserId, String type, Map<String, Object> params, FollowView view) {
        this.view = view;

        Map<String, Object> paramsMap = new HashMap<>(5);
        paramsMap.put("user_id", userId);
        paramsMap.put("other_user_id", otherUserId);
        paramsMap.put("type", type);
        // Common parameters are merged last and win over user_id, other_user_id or type on a key
        // clash.
        paramsMap.putAll(params);

        HttpManager.getInstance().post("user/follow", paramsMap, new HttpCallback<FollowBean>() {
            @Override
            public void onSuccess(FollowBean dataBean) {
                if (FollowModel.this.view == null)
                    return;
                if (dataBean.getCode() != 1) {
                    FollowModel.this.view.onError(dataBean.getCode(), dataBean.getMessage());
                } else {
                    FollowModel.this.view.onSuccess(dataBean.getData());
                }
            }

            @Override
            public void onError(String errMsg) {
                if (FollowModel.this.view != null)
                    FollowModel.this.view.onError(errMsg);
            }

        });
    }

}
