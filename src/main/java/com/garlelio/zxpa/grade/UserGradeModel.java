/*
 * Posts a request for a user's grade data and routes the reply to the View2 callback stored in a
 * field, which onDestroy clears so late replies are dropped.
 */
package com.garlelio.zxpa.grade;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpManager;
import com.example.fansonlib.http.ResponseCallback;
import com.garlelio.zxpa.common_server.bean.UserGradeBean;

import java.util.HashMap;
import java.util.Map;

public class UserGradeModel extends BaseModel implements UserGradeContract {

    /**
     * One field for all pending replies; the latest request's callback receives each of them.
     */
    private UserGradeContract.View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestUserGrade(String userId, Map<String, Object> params, UserGradeContract.View2 callback) {
        this.view = callback;
        Map<String, Object> params2 = new HashMap<>(5);
        // Common params go in first, so the user_id put next overrides any same key.
        params2.putAll(params);
        params2.put("user_id", userId);

        HttpManager.getInstance().post("user/my_photo_frame", params2, new ResponseCallback<UserGradeBean>() {
            @Override
            public void onResult(UserGradeBean info) {
                if (view == null) return;
                // Code 1 means success; anything else reports the server code and message.
                if (info.getCode() != 1) {
                    view.onError(info.getCode(), info.getMessage());
                } else {
                    view.onSuccess(info.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                if (view != null) {
                    view.onError(msg);
                }
            }
        });

    }
}
