/*
 * Sends the matching/detail request for a pair of users and routes the response to a DetailView.
 * The view passed to loadDetail is stored in a field that both response callbacks read. onDestroy
 * clears that field, so a response that arrives after destruction is dropped and never reaches a
 * torn-down view.
 */
package com.garlelio.zxpa.common_mvm.matching_detail;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.MatchingDetailBean;

import java.util.HashMap;
import java.util.Map;

public class DetailPresenter extends BasePresenter implements DetailContract {


    /**
     * Holds the most recent view and is replaced on each loadDetail call, so with overlapping
     * requests every response goes to the last caller's view.
     */
    private DetailContract.DetailView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 请求详细信息
     */
    public void loadDetail(String userId, String otherUserId, Map<String, Object> baseMap, DetailContract.DetailView view) {
        this.view = view;
        Map<String, Object> params = new HashMap<>(5);
        // baseMap is copied first, so the user IDs written after it replace any common parameter
        // with the same key.
        params.putAll(baseMap);
        params.put("user_id", userId);
        params.put("other_user_id", otherUserId);

        HttpManager.getInstance()
                .request("matching/detail", params, new HttpCallback<MatchingDetailBean>() {
                    @Override
                    public void onSuccess(MatchingDetailBean bean) {
                        if (DetailPresenter.this.view == null) {
                            return;
                        }
                        // Only code 1 counts as success; for example, code 0 with a message calls
                        // onError(0, message) and skips onDetailLoaded.
                        if (bean.getCode() != 1) {
                            DetailPresenter.this.view.onError(bean.getCode(), bean.getMessage());
                        } else {
                            DetailPresenter.this.view.onDetailLoaded(bean.getData());
                        }

                    }

                    @Override
                    public void onFailure(String e) {
                        if (DetailPresenter.this.view != null) {
                            DetailPresenter.this.view.onDetailFailed(e);
                        }

                    }
                });
    }


}
