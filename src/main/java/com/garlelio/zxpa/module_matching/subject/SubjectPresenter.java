/*
 * Posts the user's answers together with their id to the matching/subject endpoint and reports the
 * outcome to a SubjectView. The view is held only from loadSubjects until onDestroy. Clearing it
 * there makes any HTTP callback that arrives later do nothing.
 */
package com.garlelio.zxpa.module_matching.subject;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.MatchingSubjectBean;

import java.util.HashMap;
import java.util.Map;

public class SubjectPresenter extends BasePresenter implements SubjectContract {
    private SubjectView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    public void loadSubjects(String userId, Map<String, Object> subsectAnswer, SubjectView view) {
        this.view = view;

        // putAll runs first, so user_id overrides any key of the same name in the answers.
        Map<String, Object> map = new HashMap<>(5);
        map.putAll(subsectAnswer);
        map.put("user_id", userId);

        HttpManager.getInstance().post("matching/subject", map, new HttpCallback<MatchingSubjectBean>() {
            @Override
            public void onSuccess(MatchingSubjectBean baseBean) {
                if (SubjectPresenter.this.view == null) {
                    return;
                }

                // Code 1 delivers the data; any other code goes to onError with the server's
                // message.
                if (baseBean.getCode() == 1) {
                    SubjectPresenter.this.view.showSubject(baseBean.getData());
                } else {
                    SubjectPresenter.this.view.onError(baseBean.getCode(), baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(String errorStr) {
                if (SubjectPresenter.this.view != null) {
                    SubjectPresenter.this.view.showError(errorStr);
                }
            }
        });
    }
}
