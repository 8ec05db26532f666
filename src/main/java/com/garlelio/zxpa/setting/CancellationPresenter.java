/*
 * Sends the account-cancellation request. requestCancellation stores the caller's callback, builds
 * a signed parameter map and posts it to "account/cancellation". The response is routed back
 * through that stored callback. onDestroy clears the callback, so responses that arrive afterwards
 * are dropped.
 */
package com.garlelio.zxpa.setting;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class CancellationPresenter extends BaseModel implements CancellationContract {

    /**
     * Only one callback is held at a time; each request replaces the previous one.
     */
    private CancellationCallback view;


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }


    public void requestCancellation(String user_id, Map<String, Object> parameters, CancellationCallback callback) {
        this.view = callback;

        Map<String, Object> signMap = new HashMap<>(5);

        signMap.put("user_id", user_id);

        // parameters is merged after user_id, so a "user_id" key in parameters overrides the
        // argument.
        signMap.putAll(parameters);
        // The signature is computed over user_id and the merged parameters before "token" is
        // added, so the token is not part of what it signs.
        signMap.put("token", SignUtils.sign(signMap));

        HttpManager.getInstance().request("account/cancellation", signMap, new HttpCallback<DataNullBean>() {

            @Override
            public void onSuccess(DataNullBean bean) {
                // Checked first so that a response arriving after onDestroy does nothing.
                if (view == null) {
                    return;
                }

                // Only code 1 counts as success. Any other code, for example 0, goes to onError
                // along with the server message.
                if (bean.getCode() != 1) {
                    view.onError(bean.getCode(), bean.getMessage());
                } else {
                    view.onSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }


}
