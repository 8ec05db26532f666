/*
 * Requests one page of diamond transaction records from goods/transaction_record and passes the
 * outcome to the Callback2 given to loadList. The callback is kept in a field and cleared in
 * onDestroy, so late responses are dropped once the presenter is destroyed.
 */
package com.garlelio.zxpa.module_goods.diamond.transaction_record;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.TransactionRecordBean;

import java.util.HashMap;
import java.util.Map;

public class TransactionRecordPresenter extends BasePresenter implements TransactionRecordContract {

    private Callback2 callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * Each call replaces the stored callback, so only the latest caller hears the results,
     * including those of earlier requests still in flight. The common params go in first, so
     * user_id, page_size and page_num override any keys of the same name.
     */
    public void loadList(String userId,int pageNum, Map<String, Object> commonParams, Callback2 callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        params.putAll(commonParams);
        params.put("user_id", userId);
        // Pages hold 10 records, and page_num is sent exactly as given, with refresh passing 1.
        params.put("page_size", 10);
        params.put("page_num", pageNum);
        HttpManager.getInstance().request("goods/transaction_record", params, new HttpCallback<TransactionRecordBean>() {
            @Override
            public void onSuccess(TransactionRecordBean bean) {
                if (TransactionRecordPresenter.this.callback == null) {
                    return;
                }
                // A response code of 1 means success. Any other code goes to onError(code,
                // message), while a transport failure goes to onError(String).
                if (bean.getCode() != 1) {
                    TransactionRecordPresenter.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                    TransactionRecordPresenter.this.callback.onSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (TransactionRecordPresenter.this.callback != null) {
                    TransactionRecordPresenter.this.callback.onError(msg);
                }
            }
        });
    }

}
