/*
 * Posts a user search request and routes the reply to a View2 listener held in a field. Replies
 * with code 1 go to onSearchSuccess, other codes go to onError, and request failures go to
 * onSearchError. onDestroy clears the listener so later replies are dropped.
 */
package com.garlelio.zxpa.search_user;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.SearchUserBean;

import java.util.HashMap;
import java.util.Map;

public class SearchUserModel extends BaseModel implements SearchUserContract {

    /**
     * Replaced on every fetchUsers call, so pending replies from earlier calls also go to the
     * latest listener.
     */
    private View2 listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * @param userId   用户id
     * @param keyword  关键词
     * @param pageSize 每页条数
     * @param pageNum  页数
     */
    public void fetchUsers(String userId, String keyword, int pageNum, int pageSize, Map<String, Object> param, View2 listener2) {
        listener = listener2;
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.put("keyword", keyword);
        map.put("page_size", pageSize);
        map.put("page_num", pageNum);

        // Common params are added last and overwrite any of the four keys above that they share;
        // param must not be null, as HashMap.putAll throws on null.
        map.putAll(param);
        HttpManager.getInstance().post("message/search_user", map, new HttpCallback<SearchUserBean>() {
            @Override
            public void onSuccess(SearchUserBean result) {
                if (listener == null) {
                    return;
                }
                if (result.getCode() != 1) {
                    listener.onError(result.getCode(), result.getMessage());
                } else {
                    listener.onSearchSuccess(result.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (listener != null) {
                    listener.onSearchError(msg);
                }
            }
        });
    }
}
