/*
 * Requests the user's VIP detail and hands the answer to the View2 last passed in. onDestroy
 * clears that reference, so answers arriving afterwards are ignored.
 */
package com.garlelio.zxpa.vip.open;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.VipDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员套餐
 */
public class VipPricePresenter extends BaseModel implements VipPriceContract {

    private View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void fetchVipDetail(String userId, Map<String, Object> commonParams, View2 view) {
        this.view = view;
        // A fresh map keeps the shared common params unmodified. user_id is put after putAll, so
        // it replaces any user_id already in them.
        Map<String, Object> map = new HashMap<>(25);
        map.putAll(commonParams);
        map.put("user_id", userId);

        HttpManager.getInstance().request("user/vip_detail", map, new HttpCallback<VipDetailBean>() {
            @Override
            public void onSuccess(VipDetailBean data) {
                if (VipPricePresenter.this.view == null) {
                    return;
                }

                // Any code other than 1 is a refusal and goes to onError with the server message.
                if (data.getCode() != 1) {
                    VipPricePresenter.this.view.onError(data.getCode(), data.getMessage());
                } else {
                    VipPricePresenter.this.view.onVipDetailLoaded(data.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (VipPricePresenter.this.view != null) {
                    // A failed request only yields its message as a toast.
                    VipPricePresenter.this.view.onToast(message);
                }
            }
        });
    }
}
