/*
 * Builds the three kinds of perfect-info submission on top of PerfectInfoModel's single
 * fourteen-argument post, filling unused positions with "", 0 or null. The current user id comes
 * from UserSession and the common parameters from the base class. The view model passes itself as
 * the callback: success and plain errors call notifyComplete before publishing to liveData or
 * showing a toast, and coded errors go to handleError.
 */
package com.garlelio.zxpa.module_matching.perfect_info;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.MatchingInfoBean;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class PerfectInfoViewModel extends MyBaseViewModel<PerfectInfoModel, MatchingInfoBean.DataBean> implements PerfectInfoContract.View {

    public PerfectInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 完善信息
     *
     * @param gender   用户性别
     * @param birthday 用户生日
     * @param infos    问题答案
     */
    public void submitPerfectInfo(String gender, String birthday, String mobilePage, List<MatchingInfo> infos, int scoreStatus, String scoreGender, String password, String type) {
        String userId = UserSession.getUserId();
        // Matching gender is "" and degrees, both ages and the score are 0 here; mobilePage is
        // sent as "picture_url".
        getModel().postPerfectInfo(userId, gender, birthday, mobilePage, infos, "", 0, 0, 0, 0, type, scoreGender, scoreStatus, password, getCommonParams(), this);
    }

    @Override
    public void onSuccess(MatchingInfoBean.DataBean data) {
        // Completion is signalled before the value is set, on the main-thread-only setValue path
        // of LiveData.
        notifyComplete();
        liveData.setValue(data);
    }

    @Override
    public void onError(String mess) {
        notifyComplete();
        ToastManager.getInstance().showShort(mess);
    }

    /**
     * 以 fate 类型提交
     */
    public void submitFateInfo(String gender, String birthday, String password) {
        String userId = UserSession.getUserId();
        // Fixed type "fate" with null infos and an empty picture; only gender, birthday and
        // password carry caller values.
        getModel().postPerfectInfo(userId, gender, birthday, "", null, "", 0, 0, 0, 0, "fate", "", 0, password, getCommonParams(), this);
    }

    /**
     * 完善匹配设置
     *
     * @param mobilePic 图片地址
     */
    public void submitMatchingSettings(String mobilePic, String scoreGender, int scoreStatus, String gender, int degrees, int min_age, int max_age, int al_score) {
        String userId = UserSession.getUserId();
        // The gender argument lands in the matching_gender position, while the user's own gender
        // and birthday are sent as "", along with an empty type and password.
        getModel().postPerfectInfo(userId, "", "", mobilePic, null, gender, degrees, min_age, max_age, al_score, "", scoreGender, scoreStatus, "", getCommonParams(), this);
    }

    @Override
    protected PerfectInfoModel createModel() {
        return new PerfectInfoModel();
    }

    @Override
    public void onError(int code, String mess) {
        // Unlike the string error, this path does not call notifyComplete or show a toast itself.
        handleError(code, mess);
    }
}
