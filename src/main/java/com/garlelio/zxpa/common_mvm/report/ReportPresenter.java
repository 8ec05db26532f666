/*
 * Posts a report to report/post and routes the response to a ReportView kept in a field. The user
 * ID, the reported content IDs, the report type, the type, the description and the pictures are
 * sent as given, together with the common parameters. Both callbacks read the field, and onDestroy
 * clears it, so a response after destruction is ignored. Code 1 is success, other codes reach
 * onError with the server message, and transport failures reach onReportFailed.
 */
package com.garlelio.zxpa.common_mvm.report;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class ReportPresenter extends BasePresenter implements ReportContract {


    /**
     * Replaced by every submitReport call, so overlapping reports all answer to the latest view.
     */
    private ReportView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }


    /**
     * @param refIds          被举报内容ID
     * @param reportTypeId 举报类型ID
     * @param type 类型
     * @param desc 举报描述
     * @param pics 举报图片
     */
    public void submitReport(String userId,
                             String refIds,
                             String reportTypeId,
                             String type,
                             String desc,
                             String pics,
                             Map<String, Object> baseMap, ReportView view) {
        this.view = view;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("ref_ids", refIds);
        params.put("report_type_id", reportTypeId);
        params.put("type", type);
        params.put("desc", desc);
        params.put("pics", pics);
        // The common parameters go in last and overwrite any report field with the same key, such
        // as type or desc.
        params.putAll(baseMap);

        HttpManager.getInstance()
                .request("report/post", params, new HttpCallback<DataNullBean>() {
                    @Override
                    public void onSuccess(DataNullBean bean) {
                        if (ReportPresenter.this.view == null) {
                            return;
                        }
                        // Only code 1 is success; for example, code 0 with a message calls
                        // onError(0, message) and skips onReportSuccess.
                        if (bean.getCode() != 1) {
                            ReportPresenter.this.view.onError(bean.getCode(), bean.getMessage());
                        } else {
                            ReportPresenter.this.view.onReportSuccess(bean.getData());
                        }

                    }

                    @Override
                    public void onFailure(String e) {
                        if (ReportPresenter.this.view != null) {
                            ReportPresenter.this.view.onReportFailed(e);
                        }

                    }
                });
    }

}
