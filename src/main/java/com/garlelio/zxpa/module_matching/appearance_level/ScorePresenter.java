/*
 * Sends the score request for an uploaded image URL and routes the reply to the ScoreView passed
 * with it. fetchScore stores that view for the callbacks, and onDestroy clears it, after which
 * replies are dropped.
 */
package com.garlelio.zxpa.module_matching.appearance_level;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.AppearanceLevelScoreBean;

import java.util.HashMap;
import java.util.Map;

public class ScorePresenter extends BaseModel implements ScoreContract {
    private ScoreView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * 获取图片的颜值评分
     */
    public void fetchScore(String userId, String imageUrl,
                           Map<String, Object> commonParams, ScoreView view) {
        this.view = view;
        // Common params go in first, so user_id and picture_url override any same keys in them; 5
        // is only the initial capacity.
        Map<String, Object> params = new HashMap<>(5);
        // 公共请求参数
        params.putAll(commonParams);
        params.put("user_id", userId);
        params.put("picture_url", imageUrl);
        HttpManager.getInstance().request("matching/appearance_level_score", params,
                new HttpCallback<AppearanceLevelScoreBean>() {
                    @Override
                    public void onSuccess(AppearanceLevelScoreBean appearanceLevelScoreBean) {
                        // The view is null after onDestroy, so a late reply is ignored.
                        if (ScorePresenter.this.view == null) {
                            return;
                        }
                        // Only code 1 counts as success; any other code passes code and message
                        // on, e.g. code 0 becomes onError(0, message).
                        if (appearanceLevelScoreBean.getCode() != 1) {
                            ScorePresenter.this.view.onError(appearanceLevelScoreBean.getCode(),
                                    appearanceLevelScoreBean.getMessage());
                        } else {
                            ScorePresenter.this.view.onScoreLoaded(appearanceLevelScoreBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        // Transport failures carry only a message, so they use the one-argument
                        // onError.
                        if (ScorePresenter.this.view != null) {
                            ScorePresenter.this.view.onError(s);
                        }
                    }
                });
    }
}
