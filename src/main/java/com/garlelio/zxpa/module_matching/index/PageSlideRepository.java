/*
 * Requests slide data from the matching/slide endpoint and reports results to a
 * PageSlideContract.View2 listener. loadPageSlide merges the common parameters with the user,
 * other user and type, then sends the request. A response code other than 1 goes to onError with
 * the server message, code 1 delivers the data, and transport failure goes to onSlideError.
 * onDestroy clears the listener so that late responses are dropped.
 */
package com.garlelio.zxpa.module_matching.index;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.PageSlideBean;

import java.util.HashMap;
import java.util.Map;

public class PageSlideRepository extends BaseModel implements PageSlideContract {
    private PageSlideContract.View2 listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    public void loadPageSlide(String userId, String type, String otherUserId,
                              Map<String, Object> paramsMap, PageSlideContract.View2 l) {
        // Each call replaces the listener, so a request still in flight reports to the newest
        // listener.
        listener = l;
        Map<String, Object> map = new HashMap<>(5);
        // paramsMap must not be null, since putAll does not accept null.
        map.putAll(paramsMap);
        // These keys are written after putAll, so they replace any entries with the same names
        // from paramsMap.
        map.put("user_id", userId);
        map.put("other_user_id", otherUserId);
        map.put("type", type);
        HttpManager.getInstance().request("matching/slide", map,
                new HttpCallback<PageSlideBean>() {
                    @Override
                    public void onSuccess(PageSlideBean pageSlideBean) {
                        // The listener is null after onDestroy, and the response is then ignored.
                        if (listener == null) {
                            return;
                        }
                        if (pageSlideBean.getCode() != 1) {
                            listener.onError(pageSlideBean.getCode(), pageSlideBean.getMessage());
                        } else {
                            listener.onSlideLoaded(pageSlideBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                        if (listener != null) {
                            listener.onSlideError(errorInfo);
                        }
                    }
                });
    }

}
