/*
 * Fetches the reward list for a room from goods/reward_list and reports the outcome to a View2
 * callback.
 */
package com.garlelio.zxpa.module_game.online.room.rewardranking;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.RewardRankingBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class RewardRankingPresenter extends BasePresenter implements RewardRankingContract {

    /**
     * Callback from the latest loadRewardList call. onDestroy clears it, so responses that arrive
     * later are dropped.
     */
    private View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void loadRewardList(
            String userId,
            String roomId,
            Map<String, Object> baseParams,
            RewardRankingContract.View2 callback
    ) {
        this.view = callback;
        // The shared base parameters are copied first, so user_id and room_id overwrite any keys
        // with the same names.
        Map<String, Object> map = new HashMap<>(25);
        map.putAll(baseParams);
        map.put("user_id", userId);
        map.put("room_id", roomId);
        // The signature covers every parameter added before this line, and token is added after
        // it. Parameters added later would be left out of the signature.
        String sign = SignUtils.sign(map);//签名
        map.put("token", sign);

        HttpManager.getInstance().request("goods/reward_list", map, new HttpCallback<RewardRankingBean>() {
            @Override
            public void onSuccess(RewardRankingBean dataListBean) {
                if (RewardRankingPresenter.this.view == null) {
                    return;
                }
                // Any code other than 1 goes to onError(int, String); a code of 1 delivers the
                // data part.
                if (dataListBean.getCode() != 1) {
                    RewardRankingPresenter.this.view.onError(dataListBean.getCode(), dataListBean.getMessage());
                } else {
                    RewardRankingPresenter.this.view.onDataLoaded(dataListBean.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                // Transport failures use the single-string onError.
                if (view != null) {
                    view.onError(error);
                }
            }
        });
    }
}
