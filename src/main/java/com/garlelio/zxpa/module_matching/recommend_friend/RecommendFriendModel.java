/*
 * Posts the current user id plus common parameters to "matching/recommend_friend" and forwards the
 * reply to a callback view held in a field. A reply code of 1 means success; other codes become
 * coded errors, and transport failures become string errors. onDestroy nulls the field so replies
 * arriving afterwards are ignored.
 */
package com.garlelio.zxpa.module_matching.recommend_friend;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.RecommendFriendBean;

import java.util.HashMap;
import java.util.Map;

public class RecommendFriendModel extends BaseModel implements RecommendFriendContract {

    /**
     * Replaced on each request, so the latest caller receives replies from any earlier request
     * still in flight.
     */
    private RecommendFriendContract.View view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestRecommendFriends( String user_id, Map<String, Object> baseMap, RecommendFriendContract.View view) {
        this.view = view;
        // The capacity of 5 is an initial hint only; the "user_id" put overrides a same-named key
        // copied from baseMap.
        Map<String, Object> map = new HashMap<>(5);
        map.putAll(baseMap);
        map.put("user_id", user_id);
        HttpManager.getInstance().post("matching/recommend_friend", map, new HttpCallback<RecommendFriendBean>() {
            @Override
            public void onSuccess(RecommendFriendBean baseBean) {
                // the field is cleared in onDestroy, so read it rather than the parameter
                if (RecommendFriendModel.this.view == null) return;
                // Any code other than 1, including 0 or a negative one, is reported with the
                // server's message rather than as success.
                if (baseBean.getCode() != 1)
                    RecommendFriendModel.this.view.onError(baseBean.getCode(), baseBean.getMessage());
                else
                    RecommendFriendModel.this.view.onSuccess(baseBean.getData());
            }

            @Override
            public void onFailure(String result) {
                if (RecommendFriendModel.this.view != null)
                    RecommendFriendModel.this.view.onError(result);
            }
        });

    }

}
