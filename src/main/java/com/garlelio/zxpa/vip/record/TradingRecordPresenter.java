/*
 * Fetches one page of the user's VIP transaction records and reports it to the View2 last passed
 * in. onDestroy clears that reference, so answers arriving afterwards are dropped.
 */
package com.garlelio.zxpa.vip.record;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.VipRecordBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员交易记录
 */
public class TradingRecordPresenter extends BaseModel {

    /**
     * Callback for the records request: a page on success, toast text on a failed request, and
     * refusal codes through ErrorCallback.
     */
    interface View2 extends ErrorCallback {
        void onRecordsLoaded(VipRecordBean.DataBean dataBean);

        void onToast(String toast);
    }

    private View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void fetchRecords(String userId, int pageNum, Map<String, Object> commonParams, View2 view) {
        this.view = view;
        // Copies the common params into a new map so they stay unchanged. user_id, page_size and
        // page_num are put after them and override any same keys.
        Map<String, Object> map = new HashMap<>(25);
        map.putAll(commonParams);
        map.put("user_id", userId);
        // Pages hold ten records and are counted from 1, as onRefresh does, so page 3 asks for the
        // 21st to 30th records.
        map.put("page_size", 10);
        map.put("page_num", pageNum);

        HttpManager.getInstance().request("user/transaction_records", map, new HttpCallback<VipRecordBean>() {
            @Override
            public void onSuccess(VipRecordBean data) {
                if (TradingRecordPresenter.this.view == null) {
                    return;
                }
                // Any code other than 1 is a refusal and goes to onError.
                if (data.getCode() != 1) {
                    TradingRecordPresenter.this.view.onError(data.getCode(), data.getMessage());
                } else {
                    TradingRecordPresenter.this.view.onRecordsLoaded(data.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (TradingRecordPresenter.this.view != null) {
                    TradingRecordPresenter.this.view.onToast(message);
                }
            }
        });
    }
}
