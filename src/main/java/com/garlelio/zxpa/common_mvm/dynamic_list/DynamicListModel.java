/*
 * Posts a dynamic list query to dynamic/list and forwards the reply to a view. loadList stores the
 * view, puts user, type, topic and paging values into a map, merges the common parameters, and
 * sends it. A reply whose code is not 1 goes to the code-and-message error callback, and a request
 * failure goes to the message-only one. Success hands the data over. All three are skipped once
 * the view is null.
 */
package com.garlelio.zxpa.common_mvm.dynamic_list;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DynamicListBean;

import java.util.HashMap;
import java.util.Map;

/***
 * 动态列表
 */
public class DynamicListModel extends BaseModel implements DynamicListContract {
    /**
     * Replaced on every loadList and cleared by onDestroy; the callbacks read it when the reply
     * arrives, not when the request was made.
     */
    private DynamicListView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 获取动态列表
     * @param userId     用户id
     * @param otherUserId 待查看用户id
     * @param type        类型
     * @param typeId      类型id
     * @param pageSize     条数
     * @param pageNum      页码
     * @param topicId  话题id
     * @param params       通用参数
     */
    public void loadList(String userId, String otherUserId, String type, int typeId, int pageSize, int pageNum,
                         String topicId, Map<String, Object> params, DynamicListView view) {
        this.view = view;

        Map<String, Object> paramsMap = new HashMap<>(5);
        paramsMap.put("user_id", userId);
        paramsMap.put("other_user_id", otherUserId);
        paramsMap.put("type", type);
        paramsMap.put("type_id", typeId);
        paramsMap.put("topic_id", topicId);
        paramsMap.put("page_size", pageSize);
        paramsMap.put("page_num", pageNum);
        // Merged last, so a common entry with a matching key replaces the value set above.
        paramsMap.putAll(params);

        HttpManager.getInstance().post("dynamic/list", paramsMap, new HttpCallback<DynamicListBean>() {
            @Override
            public void onSuccess(DynamicListBean dataBean) {
                if (DynamicListModel.this.view == null)
                    return;
                if (dataBean.getCode() != 1) {
                    DynamicListModel.this.view.onError(dataBean.getCode(), dataBean.getMessage());
                } else {
                    DynamicListModel.this.view.onSuccess(dataBean.getData());
                }
            }

            @Override
            public void onError(String errMsg) {
                if (DynamicListModel.this.view != null)
                    DynamicListModel.this.view.onError(errMsg);
            }

        });
    }

}
