/*
 * Shows a waiting screen while the server matches the user into a game, and closes itself when
 * matching ends. Matching starts from loadData through MatchingViewModel. It starts again after
 * the IM login that onResume runs when no IM user is logged in. The cancel button plays a short
 * shake and asks CancelMatchViewModel to cancel, and the activity finishes once that view model
 * publishes a result. The activity registers on the event bus in initView3 and unregisters in
 * onDestroy. It also finishes when a match-result event with tag 1009 arrives.
 */
package com.garlelio.zxpa.module_game.matching;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.callback.SafeClickListener;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.utils.log.LogManager;
import com.garlelio.zxpa.bean.GameRoomTimBean;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.lib_common.im.UserSig;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.databinding.AbstractLoadingCancelBinding;
import com.garlelio.zxpa.module_game.matching.add.MatchingViewModel;
import com.garlelio.zxpa.module_game.matching.del.CancelMatchViewModel;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class MatchingActivity extends MyBaseVmActivity<CancelMatchViewModel, AbstractLoadingCancelBinding>   {

    /**
     * Created lazily in startMatch so that its LiveData observer is attached only once, even
     * though matching can be started from both loadData and a login success.
     */
    private MatchingViewModel matchingViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_matching;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when no user is logged in to the IM SDK; a session that is already logged in
        // skips both the login and the extra startMatch.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            TUIKitImpl.login(UserSession.getUserId(), UserSig.generate(UserSession.getUserId()),
                    new IUIKitCallBack() {
                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            // A failed login is only logged; this path does not retry the matching
                            // that loadData requested.
                            LogManager.getInstance().error("Tencent Login Failure");
                        }

                        @Override
                        public void onSuccess(Object data) {
                            LogManager.getInstance().log("Tencent Login Success");
                            // Starts matching again after login, so together with loadData a fresh
                            // screen can send game/matching twice.
                            startMatch();
                        }
                    });
        }
    }

    @Override
    protected void loadData() {
        startMatch();
    }

    @Override
    protected void initListener() {
        // 取消匹配
        binding.btnCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                animateButtons(binding.btnCancel);
                // The animation and the cancel request start together; the activity stays open
                // until the cancel succeeds and the observer in initData finishes it.
                cancelMatch();
            }
        });
    }

    /**
     * The event bus calls this for events with tag 1009, which works only while the activity is
     * registered, between initView3 and onDestroy.
     */
    @Subscribe(eventTag = 1009)
    public void receiveRxMatchResult(GameRoomTimBean timBean) {
        LogManager.getInstance().log("MatchingActivity - 接受到匹配结果的推送");
        // Expects data and match_result to be present; if either is missing, a
        // NullPointerException is thrown here.
        GameRoomTimBean.DataBean.MatchResultBean match_result = timBean.getData().getMatch_result();
        JoinRoomBean.DataBean dataBean = new JoinRoomBean.DataBean();
        List<JoinRoomBean.DataBean.PlayersBean> mPlayers = new ArrayList<>();

        // Copies each pushed player's avatar, frame, name, id and ready flag into a JoinRoomBean
        // player; an empty list gives an empty players list.
        for (int i = 0; i < match_result.getPlayers().size(); i++) {
            JoinRoomBean.DataBean.PlayersBean playersBean = new JoinRoomBean.DataBean.PlayersBean();
            playersBean.setUser_avatar_url(match_result.getPlayers().get(i).getUser_avatar_url());
            playersBean.setPhoto_frame(match_result.getPlayers().get(i).getPhoto_frame());
            playersBean.setUser_name(match_result.getPlayers().get(i).getUser_name());
            playersBean.setUser_id(match_result.getPlayers().get(i).getUser_id());
            playersBean.setIs_ready(match_result.getPlayers().get(i).getIs_ready());
            mPlayers.add(playersBean);
        }
        dataBean.setPlayers(mPlayers);

        finish();
    }

    @Override
    protected void initData() {
        // Any value posted by CancelMatchViewModel closes the screen; the shown view model sets a
        // value only on a successful cancel, so errors leave the screen open.
        getViewModelInstance().getLiveData().observe(this, new Observer<DataNullBean>() {
            @Override
            public void onChanged(@Nullable DataNullBean bean) {
                finish();

            }
        });
    }

    @Override
    protected CancelMatchViewModel createViewModel() {
        return ViewModelProviders.of(this).get(CancelMatchViewModel.class);
    }

    @Override
    protected void initView3(Bundle savedInstanceState) {
        super.initView3(savedInstanceState);
        StatusBarUtils.setTranslucent(this, 0, null);
        // Registration must happen before any tag-1009 event arrives for receiveRxMatchResult to
        // be called.
        MyRxbus2.getInstance().register(this);

    }

    private void startMatch() {
        if (matchingViewModel == null) {
            matchingViewModel = getViewModel(MatchingViewModel.class);
            matchingViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
                    LogManager.getInstance().log("MatchingActivity - 成功通知服务器：开启匹配");
                }
            });
        }
        // Sends the game/matching request with the current user id and the common parameters; the
        // observer above only logs success.
        matchingViewModel.getSimOperator();
    }

    private void cancelMatch() {
        // Sends game/cancel_matching through the activity's main view model.
        getViewModelInstance().getSimOperator();
    }


    private void animateButtons(Button btn) {
        if (btn != null) {
            // 创建上下轻微跳动的动画
            ObjectAnimator yAnim = ObjectAnimator.ofFloat(btn, "translationY", 0f, 16f, 0f);
            yAnim.setDuration(200);
            yAnim.start();

            // 创建左右轻微摇晃的动画
            ObjectAnimator xAnim = ObjectAnimator.ofFloat(btn, "translationX", 0f, 8f, 0f);
            xAnim.setDuration(200);
            xAnim.start();
        }
    }
}
