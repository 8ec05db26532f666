/*
 * Sends the cancel-matching request to game/cancel_matching and routes the reply to a
 * CancelMatchCallback. Code 1 passes the whole response bean to onCancelSuccess. Any other code
 * goes to onError with the server's code and message, and a transport failure goes to
 * onCancelError. The callback field is replaced on each request and cleared in onDestroy, after
 * which replies are dropped.
 */
package com.garlelio.zxpa.module_game.matching.del;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpManager;
import com.example.fansonlib.http.ResponseCallback;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 取消匹配对战model
 */
public class CancelMatchModel extends BasePresenter implements CancelMatchContract {

    private CancelMatchContract.CancelMatchCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * 取消匹配对战
     *
     * @param user_id
     */
    public void requestCancel(String user_id, Map<String, Object> map, final CancelMatchContract.CancelMatchCallback callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", user_id);
        // The map entries are added after user_id, so they replace it if map has that key.
        params.putAll(map);
        HttpManager.getInstance().request("game/cancel_matching", params, new ResponseCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                // Replies that arrive after onDestroy are ignored.
                if (CancelMatchModel.this.callback == null) return;
                if (dataNullBean.getCode() != 1) {
                    CancelMatchModel.this.callback.onError(dataNullBean.getCode(), dataNullBean.getMessage());
                } else {
                    CancelMatchModel.this.callback.onCancelSuccess(dataNullBean);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (CancelMatchModel.this.callback != null) CancelMatchModel.this.callback.onCancelError(errorMsg);
            }
        });
    }
}
