/*
 * Sends one key/value edit for a user to user/edit_info and relays the outcome to a View2
 * callback. The callback is kept in one field, so each call redirects responses still pending from
 * earlier calls, and onDestroy clears it so late responses are dropped. A response code other than
 * 1 goes to the code-and-message error, and a transport failure goes to the message-only one.
 */
package com.garlelio.zxpa.edit_info;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.EditInfoBean;

import java.util.HashMap;
import java.util.Map;

public class EditInfoModel extends BaseModel implements EditInfoContract {
    private View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    public void updateEditInfo(String userId, String key, String value, Map<String, Object> commonParams, View2 view) {
        this.view = view;

        Map<String, Object> params = new HashMap<>(5);
        if (commonParams != null) {
            // Copied first so that user_id, key and value below overwrite any common parameter of
            // the same name.
            params.putAll(commonParams);
        }
        params.put("user_id", userId);
        params.put("key", key);
        params.put("value", value);

        HttpManager.getInstance().request("user/edit_info", params, new HttpCallback<EditInfoBean>() {
            @Override
            public void onSuccess(EditInfoBean data) {
                if (EditInfoModel.this.view == null) {
                    return;
                }
                if (data.getCode() != 1) {
                    EditInfoModel.this.view.onError(data.getCode(), data.getMessage());
                } else {
                    EditInfoModel.this.view.onSuccess(data.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if (EditInfoModel.this.view != null) {
                    EditInfoModel.this.view.onError(error);
                }
            }
        });
    }
}
