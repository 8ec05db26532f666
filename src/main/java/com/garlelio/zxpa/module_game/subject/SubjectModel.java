/*
 * Builds a request for the "game/subject" endpoint and routes its outcome to one stored
 * SubjectCallback. A response code of 1 yields the data, any other code goes to onError, and a
 * transport failure goes to onSubjectFailed. onDestroy clears the callback so responses arriving
 * afterwards are dropped.
 */
package com.garlelio.zxpa.module_game.subject;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.SubjectBean;

import java.util.HashMap;
import java.util.Map;

public class SubjectModel extends BaseModel implements SubjectContract {
    private SubjectCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void fetchSubject(String userId, String punishType, String way, Map<String, Object> params, SubjectCallback callback) {
        // Each call replaces the stored callback, so responses from earlier calls still in flight
        // are also delivered to the callback of the latest call.
        this.callback = callback;

        Map<String, Object> map = new HashMap<>(3);
        map.put("user_id", userId);
        map.put("punish_type", punishType);
        map.put("way", way);
        // Merged last, so a key in params such as "way" overrides the value set above; params must
        // not be null, since HashMap.putAll throws on null.
        map.putAll(params);

        HttpManager.getInstance().request("game/subject", map, new HttpCallback<SubjectBean>() {
            @Override
            public void onSuccess(SubjectBean res) {
                if (SubjectModel.this.callback == null) {
                    return;
                }
                if (res.getCode() != 1) {
                    SubjectModel.this.callback.onError(res.getCode(), res.getMessage());
                } else {
                    SubjectModel.this.callback.onSubjectLoaded(res.getData());
                }
            }

            @Override
            public void onFailure(String err) {
                if (SubjectModel.this.callback != null) {
                    SubjectModel.this.callback.onSubjectFailed(err);
                }
            }
        });
    }
}
