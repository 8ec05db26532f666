/*
 * Posts a request, via "game/give_gift", for one user to give a number of one gift to another user
 * in a room. The reply is routed to a RewardGiftView: code 1 goes to onRewardSuccess, any other
 * code goes to onError, and a transport failure goes to onRewardError.
 */
package com.garlelio.zxpa.module_game.online.reward_gift;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.RewardGiftBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 打赏
 */

public class RewardGiftModel extends BaseModel implements RewardGiftContract {

    /**
     * The callbacks read this field when the reply arrives, so onDestroy clearing it drops late
     * replies.
     */
    private RewardGiftView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void giveGift(String userId, String roomId, String toUserId, String giftId, int giftCount, Map<String, Object> params, RewardGiftView view) {
        this.view = view;
        // 数据
        Map<String, Object> data = new HashMap<>(5);
        // The shared parameters go in first, so the keys below replace any entry with the same
        // name. The server keys differ from the argument names: toUserId is sent as receive_id,
        // giftId as goods_id and giftCount as goods_num.
        data.putAll(params);
        data.put("user_id", userId);
        data.put("room_id", roomId);
        data.put("receive_id", toUserId);
        data.put("goods_id", giftId);
        data.put("goods_num", giftCount);
        HttpManager.getInstance().post("game/give_gift", data, new HttpCallback<RewardGiftBean>() {
            @Override
            public void onSuccess(RewardGiftBean info) {
                if (RewardGiftModel.this.view == null) {
                    return;
                }
                if (info.getCode() != 1) {
                    RewardGiftModel.this.view.onError(info.getCode(), info.getMessage());
                } else {
                    RewardGiftModel.this.view.onRewardSuccess(info.getData());
                }
            }

            @Override
            public void onFailure(final String msg) {
                if (RewardGiftModel.this.view != null) {
                    RewardGiftModel.this.view.onRewardError(msg);
                }
            }
        });
    }
}
