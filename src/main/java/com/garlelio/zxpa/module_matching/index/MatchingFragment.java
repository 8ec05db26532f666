/*
 * Matching home screen: an animated star field of recommended users and three match entries, al,
 * sincerely and fate. Recommended users come from cached JSON when present, otherwise from
 * RecommendFriendViewModel, and each result that arrives is cached again and shown.
 * MatchingInfoViewModel fills completionState, which gates every entry. With no user id the entry
 * goes to login; with missing parts it opens SubjectActivity with flags for them; with everything
 * done it opens MatchingActivity. RxBus events, registered in initData and unregistered in
 * onDestroy, either mark setup as done locally or reload the matching info.
 */
package com.garlelio.zxpa.module_matching.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.google.gson.Gson;
import com.garlelio.zxpa.common_server.bean.MatchingInfoBean;
import com.garlelio.zxpa.common_server.bean.RecommendFriendBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.StarScoreBinding;
import com.garlelio.zxpa.module_matching.recommend_friend.RecommendFriendViewModel;
import com.garlelio.zxpa.module_matching.setting.MatchingInfoViewModel;
import com.garlelio.zxpa.module_matching.setting.SettingActivity;
import com.garlelio.zxpa.module_matching.subject.SubjectActivity;
import com.garlelio.zxpa.module_matching.view.starview.StarView;
import com.garlelio.zxpa.module_matching.view.starview.User;

import java.util.ArrayList;
import java.util.List;

public class MatchingFragment extends BaseViewModelToolbarFragment<RecommendFriendViewModel, StarScoreBinding> {

    public static MatchingFragment newInstance() {
        return new MatchingFragment();
    }
    private MatchingInfoViewModel matchingInfoViewModel;

    /**
     * Stays null until the first matching-info response arrives. Until then, taps on the three
     * entries do nothing once the login check passes.
     */
    private CompletionState completionState;

    @Override
    protected int getLayoutId() {
        return R.layout.matching_fragment_index_2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("=====f", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("=====f", "onDestroy");

        // Stops the star animation for good. onPause and onResume only pause and resume it while
        // the fragment lives.
        binding.starView.cancel();
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.starView.pause();
        Log.e("=====f", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("=====f", "onResume");
        binding.starView.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("=====f", "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("=====f", "onStop");
    }

    @Override
    protected void initData() {
        super.initData();
        MyRxbus2.getInstance().register(this);
        // Makes the star view square by setting its height to the screen width. The cast needs the
        // view to sit in a ConstraintLayout.
        ViewGroup.LayoutParams params = binding.starView.getLayoutParams();
        ((ConstraintLayout.LayoutParams) params).height = DensityUtils.getScreenWidth(activity);
        binding.starView.setLayoutParams(params);

        loadMatchingInfo();

        // When a cached result exists, it is shown and no request is made here. The view model is
        // asked only when the cache is empty.
        String text = KvStoreManager.getInstance().getString("s_recommend_friend");
        if (!TextUtils.isEmpty(text)) {
            RecommendFriendBean.DataBean data = new Gson().fromJson(text, RecommendFriendBean.DataBean.class);
            showRecommendFriends(data);
        } else {
            getViewModel().getSimOperator();
        }
    }

    @Override
    protected void initView2() {
        super.initView2();
        binding.toolbar.getTitleTextView().getPaint().setFakeBoldText(true);
        binding.toolbar.setOnClickRightListener(new MyToolbar.OnClickRightListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, SettingActivity.class));
            }
        });
        binding.firstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAlMatch();
            }
        });
        binding.secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSincerelyMatch();
            }
        });
        binding.thirdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFateMatch();
            }
        });

        binding.starView.setOnClickAvatarListener(new StarView.OnClickAvatarListener() {
            @Override
            public void onAvatarClick(String userId) {
                openUserInfo(userId);
            }
        });
    }

    /**
     * 打开al配对界面，资料未完成时先去完善资料
     */
    private void openAlMatch() {
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        if (completionState == null) {
            return;
        }
        // The al entry needs birthday/gender and the al picture. Example: birthday/gender done and
        // al picture missing gives SubjectActivity(false, false, false, false, true, "al"), so
        // only the al picture is asked for.
        if (completionState.isBirthdayGender() && completionState.isAlPicture()) {
            MatchingActivity.startAl(activity);
        } else {
            SubjectActivity.start(activity, !completionState.isBirthdayGender(), false, false,
                    false, !completionState.isAlPicture(), "al");
        }
    }

    /**
     * 打开知心配对
     */
    private void openSincerelyMatch() {
        if(TextUtils.isEmpty(UserSession.getUserId())){
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        if (completionState == null) {
            return;
        }
        // The sincerely entry needs birthday/gender, subject and at least one of the two pictures.
        // The picture flag passed to SubjectActivity is true only when both pictures are missing.
        if(completionState.isBirthdayGender() && completionState.isSubject() && (completionState.isPicture() || completionState.isAlPicture())){
            MatchingActivity.startSincerely(activity);
        } else {
            SubjectActivity.start(activity, !completionState.isBirthdayGender(), !completionState.isSubject(),
                    !completionState.isPicture() && !completionState.isAlPicture(),
                    false, false, "sincerely");
        }
    }

    /**
     * 打开缘分配对
     */
    private void openFateMatch() {
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        if (completionState == null)
            return;
        // The fate entry needs birthday/gender, the fate password and at least one picture.
        // Subject is never requested for this type.
        if (completionState.isBirthdayGender() && completionState.isFatePassword() && (completionState.isPicture() || completionState.isAlPicture())) {
            MatchingActivity.startFate(activity);
        } else {
            SubjectActivity.start(activity, !completionState.isBirthdayGender(), false,
                    !completionState.isPicture() && !completionState.isAlPicture(),
                    !completionState.isFatePassword(), false, "fate");
        }

    }

    /**
     * After al setup the flags are marked locally instead of being fetched again. The flags
     * markAlSettingDone sets are exactly the ones openAlMatch checks, so the call goes straight to
     * MatchingActivity. If the state is still null, nothing opens.
     */
    @Subscribe(eventTag = 1016)
    public void receiveCompleteAlSetting() {
        if(completionState != null){
            completionState.markAlSettingDone();
        }
        openAlMatch();
    }


    /**
     * markSincerelySettingDone sets birthday/gender, subject and picture. That meets the sincerely
     * check, so MatchingActivity opens.
     */
    @Subscribe(eventTag = 1018)
    public void receiveCompleteSincerelySetting() {
        if(completionState != null){
            completionState.markSincerelySettingDone();
        }
        openSincerelyMatch();
    }

    /**
     * markFateSettingDone sets birthday/gender, picture and fate password. That meets the fate
     * check.
     */
    @Subscribe(eventTag = 1017)
    public void receiveCompleteFateSetting() {
        if(completionState != null){
            completionState.markFateSettingDone();
        }
         openFateMatch();
    }


    /**
     * Copies all five flags and the session values the same way the matching-info observer does.
     * The update is dropped when no completionState exists yet, since no new one is created here.
     */
    @Subscribe(eventTag = 1019)
    public void receiveUpdateAl(MatchingInfoBean.DataBean updateInfo) {
        if (updateInfo != null) {
            if (completionState != null) {
                completionState.setBirthdayGender(updateInfo.getIs_complete_birthday_gender());
                completionState.setSubject(updateInfo.getIs_complete_subject());
                completionState.setPicture(updateInfo.getIs_complete_picture());
                completionState.setAlPicture(updateInfo.getIs_complete_al_picture());
                completionState.setFatePassword(updateInfo.getIs_complete_fate_password());
                UserSession.setAlScore(updateInfo.getAl_score());
                UserSession.saveAlPictureUrl(updateInfo.getAl_picture_url());
                UserSession.savePictureUrl(updateInfo.getPicture_url());
                // The toolbar's right button, which opens settings, is shown only once
                // birthday/gender is complete.
                binding.toolbar.getRightImg().setVisibility(completionState.isBirthdayGender() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    protected void initObserver() {
        getViewModel().getLiveData().observe(this, new Observer<RecommendFriendBean.DataBean>() {
            @Override
            public void onChanged(RecommendFriendBean.DataBean dataBean) {
                if (dataBean != null) {
                    // The result is stored so that the next initData can show it without a
                    // request.
                    KvStoreManager.getInstance().putString("s_recommend_friend", new Gson().toJson(dataBean));

                    showRecommendFriends(dataBean);
                }
            }
        });
    }

    @Override
    protected RecommendFriendViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RecommendFriendViewModel.class);
    }

    /**
     * The title reads 共有N人参与匹配, and the count appended just before setForegroundColor is drawn in
     * #ffff00.
     */
    private void showRecommendFriends(RecommendFriendBean.DataBean dataBean) {
        SpanUtils.Builder builder = SpanUtils.getBuilder("共有");
        builder.append("" + dataBean.getCurr_online_num());
        builder.setForegroundColor(Color.parseColor("#ffff00"));
        builder.append("人参与匹配");
        SpannableStringBuilder text = builder.create();
        binding.titleView.setText(text);

        // With a null list the star view keeps its earlier users, but start is still called.
        if (dataBean.getList() != null) {
            List<com.garlelio.zxpa.module_matching.view.starview.User> users = new ArrayList<>();
            for (RecommendFriendBean.DataBean.ListBean ListBean : dataBean.getList()) {
                com.garlelio.zxpa.module_matching.view.starview.User user = new com.garlelio.zxpa.module_matching.view.starview.User(ListBean.getId(), ListBean.getAvatar_url());
                users.add(user);
            }
            binding.starView.setUserList(users);
        }
        binding.starView.start();
    }

    public void loadMatchingInfo() {
        // The view model and its observer are created once, so calls after login or gender/age
        // events only send a new request and do not add observers.
        if (matchingInfoViewModel == null) {
            matchingInfoViewModel = ViewModelProviders.of(this).get(MatchingInfoViewModel.class);
            matchingInfoViewModel.getLiveData().observe(this, new Observer<MatchingInfoBean.DataBean>() {
                @Override
                public void onChanged(MatchingInfoBean.DataBean data) {
                    if (data != null) {
                        // Every non-null response replaces the whole state object rather than
                        // updating the old one.
                        completionState = new CompletionState();
                        completionState.setBirthdayGender(data.getIs_complete_birthday_gender());
                        completionState.setSubject(data.getIs_complete_subject());
                        completionState.setPicture(data.getIs_complete_picture());
                        completionState.setAlPicture(data.getIs_complete_al_picture());
                        completionState.setFatePassword(data.getIs_complete_fate_password());
                        UserSession.setAlScore(data.getAl_score());
                        UserSession.saveAlPictureUrl(data.getAl_picture_url());
                        UserSession.savePictureUrl(data.getPicture_url());
                        binding.toolbar.getRightImg().setVisibility(completionState.isBirthdayGender() ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
        matchingInfoViewModel.getSimOperator();
    }

    @Subscribe(eventTag = 1022)
    public void receiveSetGenderAge() {
        loadMatchingInfo();
    }


    @Subscribe(eventTag = 1002)
    public void receiveLogin() {
        loadMatchingInfo();
    }

    /**
     * Same routing as the card adapter: empty ids are ignored, and request code 10001 is used.
     */
    private void openUserInfo(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            ARouter.getInstance()
                    .build("/person/user_info")
                    .withString("user_id", userId)
                    .navigation(activity, 10001);
        }
    }
}
