/*
 * Sends the "user/exchange_details" request and routes its outcome to the view passed in with that
 * call. A response code of 1 delivers the data to onDetailsLoaded. Any other code goes to
 * onError(code, message), and transport failures go to onError(String). The view is kept in a
 * field that onDestroy clears, and both callbacks drop results once it is null.
 */
package com.garlelio.zxpa.module_goods.order_details;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.OrderDetailsBean;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailsPresenter extends BaseModel implements OrderDetailsContract {

    /**
     * Replaced by each loadExchangeDetails call, so a reply to an earlier request is delivered to
     * whichever view was passed last.
     */
    private OrderDetailsContract.OrderDetailsView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that responses arriving after destroy are dropped instead of reaching the
        // view.
        view = null;
    }

    /**
     * 获取订单详情
     *
     * @param userId           用户id
     * @param exchangeId       兑换id
     * @param commonParamsMap  通用参数
     * @param detailsView 回调
     */
    public void loadExchangeDetails(final String userId,
                                    final String exchangeId,
                                    Map<String, Object> commonParamsMap,
                                    final OrderDetailsView detailsView) {
        this.view = detailsView;
        Map<String, Object> params = new HashMap<>(5);
        // Common parameters go in first, so the user_id and exchange_id entries put afterwards win
        // over any keys of the same name. A null map makes putAll throw NullPointerException.
        params.putAll(commonParamsMap);
        params.put("user_id", userId);
        params.put("exchange_id", exchangeId);

        HttpManager.getInstance().request("user/exchange_details", params, new HttpCallback<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean responseBean) {
                if (view == null) {
                    return;
                }

                // Only code 1 counts as success. For example, code 0 sends the server's message to
                // onError(0, message), and the data is not read.
                if (responseBean.getCode() != 1) {
                    view.onError(responseBean.getCode(), responseBean.getMessage());
                } else {
                    view.onDetailsLoaded(responseBean.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error);
                }
            }
        });
    }
}
