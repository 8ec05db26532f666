/*
 * Posts a profile and matching-settings submission to "matching/perfect_info" and routes the reply
 * to a callback view. Each call copies the caller's common parameters into a fresh map, adds every
 * field under its server key, and stores the view in a field. The response handler reads that
 * field, so once onDestroy clears it, late replies are dropped instead of reaching a destroyed
 * view.
 */
package com.garlelio.zxpa.module_matching.perfect_info;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.MatchingInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfectInfoModel extends BaseModel implements PerfectInfoContract {

    /**
     * Overwritten on every postPerfectInfo call, so if two requests are in flight both replies go
     * to the most recent caller's view.
     */
    private PerfectInfoContract.View view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after the base cleanup; the HTTP callbacks check for null, which turns late
        // responses into no-ops.
        view = null;
    }

    public void postPerfectInfo(String user_id, String gender, String birthday, String mobilePic, List<MatchingInfo> infoList, String matchingGender, int matchingDegrees, int min_age, int max_age, int matchingAl_score, String type, String scoreGender, int scoreStatus, String password, Map<String, Object> baseMap, PerfectInfoContract.View view) {
        this.view = view;
        // The capacity of 5 is only a starting size; the map grows past it, since fourteen keys
        // are added. baseMap is copied first, so any key it shares with the puts below is
        // overwritten by the explicit value.
        Map<String, Object> map = new HashMap<>(5);
        map.putAll(baseMap);
        map.put("user_id", user_id);
        map.put("gender", gender);
        map.put("birthday", birthday);
        map.put("picture_url", mobilePic);
        // infoList may be null, as submitFateInfo and submitMatchingSettings pass, in which case
        // the key is sent with a null value.
        map.put("infos", infoList);
        map.put("matching_al_score", matchingAl_score);
        map.put("matching_gender", matchingGender);
        map.put("matching_degrees", matchingDegrees);
        map.put("matching_min_age", min_age);
        map.put("matching_max_age", max_age);
        map.put("type", type);
        map.put("score_picture_url", scoreGender);
        map.put("score", scoreStatus);
        map.put("password", password);
        HttpManager.getInstance().post("matching/perfect_info", map, new HttpCallback<MatchingInfoBean>() {
            @Override
            public void onSuccess(MatchingInfoBean baseBean) {
                // the field is cleared in onDestroy, so read it rather than the parameter
                if (PerfectInfoModel.this.view == null) return;
                // A server code of 1 is success and delivers getData(); any other code passes the
                // code and server message to the coded onError, while transport failures take
                // onFailure with only a string.
                if (baseBean.getCode() != 1)
                    PerfectInfoModel.this.view.onError(baseBean.getCode(), baseBean.getMessage());
                else
                    PerfectInfoModel.this.view.onSuccess(baseBean.getData());
            }

            @Override
            public void onFailure(String result) {
                if (PerfectInfoModel.this.view != null)
                    PerfectInfoModel.this.view.onError(result);
            }
        });

    }

}
