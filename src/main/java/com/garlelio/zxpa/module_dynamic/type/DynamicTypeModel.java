/*
 * Posts a category request and routes its outcome to one listener. The request body is built from
 * the user id, the publish flag and the caller's extra params. A reply with code 1 goes to
 * onLoadSuccess, any other code goes to onError, and a transport failure goes to onLoadError.
 * onDestroy clears the listener, so a reply that arrives afterwards is dropped.
 */
package com.garlelio.zxpa.module_dynamic.type;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DynamicType;

import java.util.HashMap;
import java.util.Map;

public class DynamicTypeModel extends BaseModel implements DynamicTypeContract {
    private DynamicTypeView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * The listener goes into a shared field, so a second call replaces it, and replies to earlier
     * calls also go to the newest listener. putAll runs last, so a key in params such as user_id
     * overrides the value set just above.
     */
    public void fetchCategories(String userId, int isPublish, Map<String, Object> params, DynamicTypeView listener) {
        view = listener;
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.put("is_publish", isPublish);
        map.putAll(params);
        HttpManager.getInstance().post("dynamic/category", map, new HttpCallback<DynamicType>() {
            @Override
            public void onSuccess(DynamicType type) {
                // The field is null after onDestroy, and the reply is then ignored.
                if (view == null) {
                    return;
                }
                if (type.getCode() != 1) {
                    view.onError(type.getCode(), type.getMessage());
                } else {
                    view.onLoadSuccess(type.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The field is copied to a local before the null check, so the call uses the same
                // reference that was checked.
                DynamicTypeView vi = view;
                if (vi != null) {
                    vi.onLoadError(errorMsg);
                }
            }
        });
    }
}
