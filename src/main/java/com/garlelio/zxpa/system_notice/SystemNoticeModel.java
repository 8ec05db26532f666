/*
 * Fetches one page of system notices for a user from "message/system_notice" and forwards the
 * outcome to the listener saved by the latest fetchNotices call. Code 1 delivers the page data,
 * other codes go to the coded onError, and transport failures go to onError(String). After
 * onDestroy clears the listener, responses are dropped.
 */
package com.garlelio.zxpa.system_notice;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.SystemNoticeBean;

import java.util.HashMap;
import java.util.Map;

public class SystemNoticeModel extends BaseModel implements SystemNoticeContract {

    private SystemNoticeView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }


    public void fetchNotices(String user_id, int page_num, int page_size, Map<String, Object> params, SystemNoticeView listener) {
        this.view = listener;
        Map<String, Object> mp = new HashMap<>(5);

        mp.put("user_id", user_id);
        mp.put("page_size", page_size);
        mp.put("page_num", page_num);
        // Common params go in last and overwrite any of the three keys they repeat.
        mp.putAll(params);

        HttpManager.getInstance().request("message/system_notice", mp, new HttpCallback<SystemNoticeBean>() {
            @Override
            public void onSuccess(SystemNoticeBean result) {
                if (view == null) return;
                if (result.getCode() == 1) {
                    view.onSuccess(result.getData());
                } else {
                    view.onError(result.getCode(), result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) view.onError(error);
            }
        });
    }
}
