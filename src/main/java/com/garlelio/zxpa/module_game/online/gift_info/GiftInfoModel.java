/*
 * Posts a gift-info request for one user to "game/gift_info" and routes the reply to a
 * GiftInfoView. The caller's common parameters are copied in first and user_id is set after them,
 * so a user_id already in the common map is replaced. A reply with code 1 goes to
 * onGiftInfoLoaded, any other code goes to onError, and a transport failure goes to
 * onGiftInfoError.
 */
package com.garlelio.zxpa.module_game.online.gift_info;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.GiftInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 礼物信息
 */

public class GiftInfoModel extends BaseModel implements GiftInfoContract {

    /**
     * The callbacks read this field when the reply arrives, so onDestroy clearing it drops late
     * replies; a second request replaces it, so an earlier reply goes to the newer view.
     */
    private GiftInfoView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestGiftInfo(String userId,Map<String, Object> commonParams, GiftInfoView view) {
        this.view = view;
        // 数据
        Map<String, Object> params = new HashMap<>(5);
        params.putAll(commonParams);
        params.put("user_id", userId);
        HttpManager.getInstance().post("game/gift_info", params, new HttpCallback<GiftInfoBean>() {
            @Override
            public void onSuccess(GiftInfoBean info) {
                if (GiftInfoModel.this.view == null) {
                    return;
                }
                if (info.getCode() != 1) {
                    GiftInfoModel.this.view.onError(info.getCode(), info.getMessage());
                } else {
                    GiftInfoModel.this.view.onGiftInfoLoaded(info.getData());
                }
            }

            @Override
            public void onFailure(final String msg) {
                if (GiftInfoModel.this.view != null) {
                    GiftInfoModel.this.view.onGiftInfoError(msg);
                }
            }
        });
    }
}
