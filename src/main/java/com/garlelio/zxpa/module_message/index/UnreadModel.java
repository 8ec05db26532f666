package com.garlelio.zxpa.module_message.index;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.UnreadBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 未读消息数 (message/unread_count).
 */
public class UnreadModel extends BaseModel implements UnreadContract {

    private UnreadCallback listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public void loadUnread(String userId, Map<String, Object> commonParams, UnreadCallback callback) {
        this.listener = callback;
        Map<String, Object> params = new HashMap<>(commonParams);
        params.put("user_id", userId);
        HttpManager.getInstance().request("message/unread_count", params, new HttpCallback<UnreadBean>() {
            @Override
            public void onSuccess(UnreadBean bean) {
                if (listener == null) {
                    return;
                }
                if (bean.getCode() == 1) {
                    listener.onUnreadSuccess(bean.getData());
                } else {
                    listener.onError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (listener != null) {
                    listener.onUnreadError(msg);
                }
            }
        });
    }
}
