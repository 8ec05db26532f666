/*
 * Posts the user's kick vote to game/kick_vote and reports only failures to the stored view. A
 * reply with code 1 triggers no callback. The view field is set on each call and cleared in
 * onDestroy, and each callback checks it for null first.
 */
package com.garlelio.zxpa.module_game.online.vote;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a vote on a kick; a code other than 1 (or no answer) reaches the view's onError.
 */
public class VotePresenter extends BasePresenter implements VoteContract {

    private VoteContract.View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void kickVote(String userId, String roomId, int vote, Map<String, Object> commonParams, VoteContract.View2 view) {
        this.view = view;
        Map<String, Object> params = new HashMap<>(3);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        params.put("vote", vote);
        // Common params go in last and replace any entry with the same key set above.
        params.putAll(commonParams);
        HttpManager.getInstance().request("game/kick_vote", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean data) {
                if (VotePresenter.this.view != null && data.getCode() != 1) {
                    VotePresenter.this.view.onError(data.getCode(), data.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
                if (VotePresenter.this.view != null) {
                    // Transport failures are passed on with code 0, so one two-argument onError
                    // handles both server refusals and network errors.
                    VotePresenter.this.view.onError(0, message);
                }
            }
        });
    }
}
