/*
 * Sends the start-matching request to game/matching and routes the reply to a MatchingCallback. A
 * response code of 1 means success and passes the data to onMatchSuccess. Any other code goes to
 * onError with the server's code and message, and a transport failure goes to onMatchError. The
 * callback is held in a field that onDestroy clears, so late replies are ignored.
 */
package com.garlelio.zxpa.module_game.matching.add;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpManager;
import com.example.fansonlib.http.ResponseCallback;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 匹配对战model
 */
public class MatchingModel extends BasePresenter implements MatchingContract {

    /**
     * Each requestMatch call overwrites this, so pending replies go to whichever callback was set
     * last.
     */
    private MatchingContract.MatchingCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * 匹配对战
     *
     * @param user_id
     */
    public void requestMatch(String user_id, Map<String, Object> map, final MatchingContract.MatchingCallback callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(1);
        params.put("user_id", user_id);
        // The map is applied after user_id, so a user_id key in map replaces the argument.
        params.putAll(map);
        HttpManager.getInstance().request("game/matching", params, new ResponseCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                if (MatchingModel.this.callback == null) return;
                if (dataNullBean.getCode() != 1) {
                    MatchingModel.this.callback.onError(dataNullBean.getCode(), dataNullBean.getMessage());
                } else {
                    MatchingModel.this.callback.onMatchSuccess(dataNullBean.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (MatchingModel.this.callback != null) MatchingModel.this.callback.onMatchError(errorMsg);
            }
        });
    }
}
