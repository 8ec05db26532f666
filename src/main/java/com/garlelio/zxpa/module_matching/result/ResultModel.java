/*
 * Requests one page of the matching list from "matching/list" and hands the reply to a callback
 * view stored in a field. The common parameters are copied first, then the user id, page number,
 * password, type and a fixed page size. Code 1 yields the data; other codes become coded errors.
 * onDestroy clears the view so late replies are discarded.
 */
package com.garlelio.zxpa.module_matching.result;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.MatchingResultBean;

import java.util.HashMap;
import java.util.Map;

public class ResultModel extends BaseModel implements ResultContract {

    /**
     * Each request overwrites this, so replies to an older page request go to the newest caller.
     */
    private ResultContract.View view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestMatchingList(String user_id, String type, int page_num, String password, Map<String,Object> baseMap, ResultContract.View view) {
        this.view = view;
        Map<String,Object> map = new HashMap<>(5);
        map.putAll(baseMap);
        map.put("user_id", user_id);
        map.put("page_num", page_num);
        map.put("password", password);
        map.put("type", type);
        // The page size is always 10, so for example page_num 3 asks for the third block of ten
        // entries, with numbering as the server defines it.
        map.put("page_size", 10);
        HttpManager.getInstance().post("matching/list", map, new HttpCallback<MatchingResultBean>() {
            @Override
            public void onSuccess(MatchingResultBean baseBean) {
                // the field is cleared in onDestroy, so read it rather than the parameter
                if (ResultModel.this.view == null) return;
                if (baseBean.getCode() != 1)
                    ResultModel.this.view.onError(baseBean.getCode(), baseBean.getMessage());
                else
                    ResultModel.this.view.onSuccess(baseBean.getData());
            }

            @Override
            public void onFailure(String result) {
                if (ResultModel.this.view != null)
                    ResultModel.this.view.onError(result);
            }
        });

    }

}
