/*
 * Posts a followed-users list query to user/my_follow and forwards the reply to a view.
 * loadMyFollows stores the view and builds the map with paging values, plus another user's id when
 * that user's list is wanted. It then merges the common parameters. Code 1 delivers the data,
 * other codes reach the code-and-message error callback, and request failures reach the
 * message-only one. All are skipped once onDestroy clears the view.
 */
package com.garlelio.zxpa.common_mvm.follow.list;

import android.text.TextUtils;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.MyFollowBean;

import java.util.HashMap;
import java.util.Map;

/***
 * 获取我关注的列表
 */
public class MyFollowModel extends BaseModel implements MyFollowContract {
    private MyFollowView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 获取我关注的列表
     * @param userId  用户id
     * @param otherUserId        待查看用户的id，用于查看别人的关注列表
     * @param type         类型
     * @param pageSize     条数
     * @param pageNum      页码
     * @param params      通用参数
     */
    public void loadMyFollows(String userId, String otherUserId, String type, int pageSize, int pageNum, Map<String, Object> params, MyFollowView view) {
        this.view = view;

        Map<String, Object> paramsMap = new HashMap<>(5);
        paramsMap.put("user_id", userId);
        // other_user_id is sent only for a non-null id that differs from userId: with userId 7,
        // otherUserId 9 is sent, while 7 or null leaves it out.
        if (null != otherUserId && !TextUtils.equals(userId,otherUserId)) {
            paramsMap.put("other_user_id", otherUserId);
        }
        paramsMap.put("type", type);
        paramsMap.put("page_size", pageSize);
        paramsMap.put("page_num", pageNum);
        paramsMap.putAll(params);

        HttpManager.getInstance().post("user/my_follow", paramsMap, new HttpCallback<MyFollowBean>() {
            @Override
            public void onSuccess(MyFollowBean dataBean) {
                if (MyFollowModel.this.view == null)
                    return;
                if (dataBean.getCode() != 1) {
                    MyFollowModel.this.view.onError(dataBean.getCode(), dataBean.getMessage());
                } else {
                    MyFollowModel.this.view.onSuccess(dataBean.getData());
                }
            }

            @Override
            public void onError(String errMsg) {
                if (MyFollowModel.this.view != null)
                    MyFollowModel.this.view.onError(errMsg);
            }

        });
    }

}
