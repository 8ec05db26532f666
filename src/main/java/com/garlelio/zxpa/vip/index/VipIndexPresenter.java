/*
 * Builds and sends the "user/my_vip" request and routes the reply to a VipIndexContract.View2
 * callback. fetchVipInfo stores the callback and merges the common parameters with the user id. It
 * then adds a signature and issues the request. A reply code of 1 goes to onVipInfoLoaded, any
 * other code goes to onError, and transport failures go to onToast. onDestroy clears the stored
 * callback, so replies that arrive afterwards are dropped.
 */
package com.garlelio.zxpa.vip.index;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.VipIndexBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class VipIndexPresenter extends BaseModel implements VipIndexContract {

    /**
     * Replaced on every fetchVipInfo call; the null checks in the callbacks depend on onDestroy
     * clearing it.
     */
    private View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void fetchVipInfo(String userId, Map<String, Object> commonParams, View2 view) {
        this.view = view;
        Map<String, Object> map = new HashMap<>(25);
        map.putAll(commonParams);
        map.put("user_id", userId);
        // The signature is computed before "token" is inserted, so it covers only the common
        // parameters and user_id.
        map.put("token", SignUtils.sign(map));

        HttpManager.getInstance().request("user/my_vip", map, new HttpCallback<VipIndexBean>() {
            @Override
            public void onSuccess(VipIndexBean data) {
                // The view is null once onDestroy has run; the late response is then discarded.
                if (VipIndexPresenter.this.view == null) {
                    return;
                }

                if (data.getCode() != 1) {
                    VipIndexPresenter.this.view.onError(data.getCode(), data.getMessage());
                } else {
                    VipIndexPresenter.this.view.onVipInfoLoaded(data.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (VipIndexPresenter.this.view != null) {
                    VipIndexPresenter.this.view.onToast(message);
                }
            }
        });
    }
}
