/*
 * Requests one page of a user's exchange records of a given type from user/my_exchange and relays
 * the outcome to a View2 callback. The callback lives in one field, so each call redirects
 * responses still pending from earlier calls, and onDestroy clears it to drop late responses. A
 * response code other than 1 goes to the code-and-message error, and a transport failure goes to
 * the message-only one.
 */
package com.garlelio.zxpa.exchange;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.MyExchangeBean;

import java.util.HashMap;
import java.util.Map;

public class MyExchangeModel extends BaseModel implements MyExchangeContract {
    private View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    public void requestMyExchange(String userId, String type, int pageSize, int pageNun, Map<String, Object> commonParams, View2 view) {
        this.view = view;

        Map<String, Object> params = new HashMap<>(5);
        //公共参数
        params.putAll(commonParams);
        params.put("user_id", userId);
        params.put("type", type);
        params.put("page_size", pageSize);
        params.put("page_num", pageNun);

        HttpManager.getInstance().request("user/my_exchange", params, new HttpCallback<MyExchangeBean>() {
            @Override
            public void onSuccess(MyExchangeBean bean) {
                if (MyExchangeModel.this.view == null) {
                    return;
                }
                if (bean.getCode() != 1) {
                    MyExchangeModel.this.view.onError(bean.getCode(), bean.getMessage());
                } else {
                    MyExchangeModel.this.view.onSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (MyExchangeModel.this.view != null) {
                    MyExchangeModel.this.view.onError(message);
                }
            }
        });
    }
}
