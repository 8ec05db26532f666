/*
 * Sends the QQ/WeChat unbind request and routes the server's answer back to a view. The view
 * passed to unbind is held until onDestroy clears it, and any response that arrives after that is
 * dropped.
 */
package com.garlelio.zxpa.bind.unbind_qq_wx;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.BindQqWxBean;

import java.util.HashMap;
import java.util.Map;

public class UnbindQqWxPresenter extends BasePresenter
        implements UnbindQqWxContract{
    private UnbindQqWxContract.View view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放view
        view = null;
    }

    public void unbind(String userId, String way, Map<String, Object> commonParams, UnbindQqWxContract.View view2) {
        this.view = view2;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("way", way);
        // Common parameters go in last, so any of their keys that match user_id or way replace the
        // values set above.
        params.putAll(commonParams);

        HttpManager.getInstance().request("user/unbind_qq_wx", params, new HttpCallback<BindQqWxBean>() {
            @Override
            public void onSuccess(BindQqWxBean bean) {
                if (view == null) {
                    return;
                }

                // Only code 1 counts as success; any other code goes to the view's onError along
                // with its message.
                if (bean.getCode() != 1) {
                    view.onError(bean.getCode(), bean.getMessage());
                } else {
                    view.unbindSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.error(errorMsg);
                }
            }
        });
    }
}
