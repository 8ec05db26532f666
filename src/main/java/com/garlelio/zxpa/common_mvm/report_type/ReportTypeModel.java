/*
 * Sends the user id and shared parameters to the report/type endpoint, then routes the reply to
 * the stored callback. Code 1 delivers the data, any other code goes to onError with the server
 * message, and a transport failure goes to onLoadError. The callback is kept in a field, and
 * onDestroy clears it, so replies that arrive after destruction are dropped.
 */
package com.garlelio.zxpa.common_mvm.report_type;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.ReportTypeBean;

import java.util.HashMap;
import java.util.Map;

public class ReportTypeModel extends BaseModel implements ReportTypeContract {

    private ReportTypeCallback listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public void requestReportTypes(String userId, Map<String, Object> commonParams, ReportTypeCallback callback) {
        // Only the latest callback is kept, so a later request replaces the listener that earlier
        // pending replies will reach.
        this.listener = callback;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        // Common params are added after user_id, so a user_id key inside them would overwrite the
        // one set above.
        params.putAll(commonParams);
        HttpManager.getInstance().request("report/type", params, new HttpCallback<ReportTypeBean>() {
            @Override
            public void onSuccess(ReportTypeBean bean) {
                if (listener == null) {
                    return;
                }
                if (bean.getCode() == 1) {
                    listener.onLoadSuccess(bean.getData());
                } else {
                    listener.onError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (listener != null) {
                    listener.onLoadError(msg);
                }
            }
        });
    }
}
