/*
 * Runs one of three matching modes, "al", "sincerely" or "fate", chosen by the "type" extra. It
 * shows a wave-avatar animation while ResultViewModel loads candidates, then a swipeable card
 * stack. Each swipe is gated by canSlide: it is allowed when the server has enabled unlimited
 * sliding or a locally stored reward counter is positive, and otherwise a dialog offers a rewarded
 * video or the VIP page. Each onPageSlid callback reports the top card to PageSlideViewModel,
 * whose answer updates pageSlideEnabled. In "fate" mode candidates are requested with a drawn
 * password, and an Rxbus event reloads the list after that password changes.
 */
package com.garlelio.zxpa.module_matching.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.widget.dialogfragment.base.CancelCallback;
import com.example.fansonlib.widget.dialogfragment.base.DialogCallback;
import com.garlelio.zxpa.common_mvm.follow.add.FollowViewModel;
import com.garlelio.zxpa.common_mvm.follow.cancel.CancelFollowViewModel;
import com.garlelio.zxpa.common_server.bean.FollowBean;
import com.garlelio.zxpa.common_server.bean.FollowInfoBean;
import com.garlelio.zxpa.common_server.bean.MatchingInfoBean;
import com.garlelio.zxpa.common_server.bean.MatchingResultBean;
import com.garlelio.zxpa.common_server.bean.PageSlideBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.StatusBarUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.TinderMatchBinding;
import com.garlelio.zxpa.module_matching.degrees.DegreesActivity;
import com.garlelio.zxpa.module_matching.each_follow.EachFollowActivity;
import com.garlelio.zxpa.module_matching.fate_password.FatePassword2Activity;
import com.garlelio.zxpa.module_matching.fate_password.MatchingEmptyFragment;
import com.garlelio.zxpa.module_matching.result.ResultViewModel;
import com.garlelio.zxpa.module_matching.setting.MatchingInfoViewModel;
import com.garlelio.zxpa.module_matching.view.WaveAvatarView;
import com.garlelio.zxpa.module_matching.view.draw_password.DrawPasswordView;
import com.garlelio.zxpa.module_matching.view.tinderstackview.TinderStackLayout;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.base.bean.LEError;

import java.util.List;

public class MatchingActivity extends MyBaseVmActivity<ResultViewModel, TinderMatchBinding> implements DrawPasswordView.OnPasswordDrawListener, MatchingCardAdapter.CardActionListener {

    /**
     * Mode key, "al", "sincerely" or "fate"; the switches below do nothing for any other value,
     * and every per-mode counter key and limit is chosen from it.
     */
    private String matchType;
    private TinderStackLayout<MatchingResultBean.DataBean.ListBean> cardView;
    private FateMatchingFragment fateFragment;
    private MatchingEmptyFragment emptyFragment;
    private MatchingCardAdapter cardAdapter;
    private FollowViewModel followViewModel;
    private CancelFollowViewModel cancelFollowViewModel;

    /**
     * Starts true, so swipes are allowed until the first PageSlideViewModel answer says otherwise.
     */
    private boolean pageSlideEnabled = true;
    private PageSlideViewModel pageSlideViewModel;
    private RewardVideoAD rewardVideoAD;

    private ConfirmDialog limitDialog;
    private MatchingInfoViewModel matchingInfoViewModel;
    /**
     * Counts non-null list results received; each load sends the current value, so the first
     * request carries 0, the next 1, and so on.
     */
    private int matchCount = 0;
    /**
     * Latest batch from ResultViewModel, kept so the animation-end listener can show it after the
     * wave animation has run.
     */
    private List<MatchingResultBean.DataBean.ListBean> matchList;
    // 最近一次关注的卡片
    private MatchingResultBean.DataBean.ListBean followItem;

    /**
     * Must run before any card result arrives, because showResults and the follow observers use
     * cardAdapter and cardView created here.
     */
    private void initCardView() {
        cardAdapter = new MatchingCardAdapter(this, matchType);
        cardAdapter.setActionListener(this);
        cardView = findView(R.id.card_view);
        cardView.setAdapter(cardAdapter);
        cardView.setOnPageSlideListener(new TinderStackLayout.OnPageSlideListener() {
            @Override
            public void onPageSlid() {
                requestPageSlide();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });


        // 滑动至空白listener
        cardView.setOnPageEmptyListener(new TinderStackLayout.OnPageEmptyListener() {
            @Override
            public void onPageEmpty() {
                // When the stack runs out, "al" and "sincerely" return to the waiting animation,
                // while "fate" requests another batch straight away.
                switch (matchType) {
                    case "sincerely":
                        showContent(null, binding.waveAvatar);
                        break;
                    case "al":
                        showContent(null, binding.waveAvatar, binding.titleView);
                        break;
                    case "fate":
                        loadMore();
                        break;
                }
            }
        });

        // 滑动中再包含一个判断：是否能继续滑动
        cardView.setOnPageSlideHandleListener(new TinderStackLayout.OnPageSlideHandleListener() {
            @Override
            public boolean canSlide() {
                // Example: reward_count 3 with sliding disabled allows the swipe and stores 2;
                // reward_count 0 with sliding disabled refuses it and opens the limit dialog. A
                // positive counter is consumed whether or not pageSlideEnabled already allowed the
                // slide.
                boolean mayCanSlide = false;
                int reward_count;
                switch (matchType) {
                    case "sincerely":
                        reward_count = KvStoreManager.getInstance().getInt("i_reward_sincerely_matching_time", 0);
                        mayCanSlide = pageSlideEnabled || reward_count > 0;
                        if (reward_count > 0) {
                            // 可用条数 -1
                            KvStoreManager.getInstance().putInt("i_reward_sincerely_matching_time", reward_count - 1);
                        }
                        break;
                    case "al":
                        reward_count = KvStoreManager.getInstance().getInt("i_reward_al_matching_time", 0);
                        mayCanSlide = pageSlideEnabled || reward_count > 0;
                        if (reward_count > 0) {
                            // 可用条数 -1
                            KvStoreManager.getInstance().putInt("i_reward_al_matching_time", reward_count - 1);
                        }
                        break;
                    case "fate":
                        reward_count = KvStoreManager.getInstance().getInt("i_reward_fate_matching_time", 0);
                        mayCanSlide = pageSlideEnabled || reward_count > 0;
                        if (reward_count > 0) {
                            // 可用条数 -1
                            KvStoreManager.getInstance().putInt("i_reward_fate_matching_time", reward_count - 1);
                        }
                        break;
                }
                // A refused swipe returns false to the stack layout and shows the offer dialog
                // each time.
                if (!mayCanSlide) {
                    // 弹窗
                    showLimitDialog();
                }
                return mayCanSlide;
            }
        });
    }

    private void requestPageSlide() {

        // The view model and its observer are created on the first slide only, so repeated slides
        // reuse one observer instead of stacking new ones.
        if (pageSlideViewModel == null) {
            pageSlideViewModel = getViewModel(PageSlideViewModel.class);
            pageSlideViewModel.getLiveData().observe(this, new Observer<PageSlideBean.DataBean>() {
                @Override
                public void onChanged(PageSlideBean.DataBean dataBean) {
                    // 结果
                    pageSlideEnabled = dataBean.getEnable_page_slide();
                    if (pageSlideEnabled) {
                        // -- 已开放无限制滑动，那么免费次数的限制就无效了 --
                        // 清空
                        String type = dataBean.getType();
                        switch (type) {
                            case "sincerely":
                                KvStoreManager.getInstance().putInt("i_reward_sincerely_matching_time", 0);
                                break;
                            case "al":
                                KvStoreManager.getInstance().putInt("i_reward_al_matching_time", 0);
                                break;
                            case "fate":
                                KvStoreManager.getInstance().putInt("i_reward_fate_matching_time", 0);
                                break;
                        }
                    }
                }
            });
        }
        // The id of the card at adapter position 0 is sent; with no items an empty id goes out.
        String id = "";
        if (cardAdapter.getItems() != null && !cardAdapter.getItems().isEmpty()) {
            id = cardAdapter.getItems().get(0).getId();
        }
        pageSlideViewModel.loadSlides(matchType, id);
    }
    private void showLimitDialog() {
        // num is the daily limit shown in the title and mayReward the count on the confirm button;
        // an unknown type leaves both at 0. Example: "fate" gives "每天匹配限制3次" and "增加3次".
        int num = 0;
        int mayReward = 0;
        switch (matchType) {
            case "sincerely":
                num = 10;
                mayReward = 10;
                break;
            case "al":
                num = 10;
                mayReward = 10;
                break;
            case "fate":
                num = 3;
                mayReward = 3;
                break;
        }
        limitDialog = ConfirmDialog.newInstance("每天匹配限制" + num + "次");
        limitDialog.setCancelText("vip不限次数");
        limitDialog.setConfirmText("增加" + mayReward + "次");
        limitDialog.setOutCancel(true);
        limitDialog.setCancelCallback(new CancelCallback() {
            @Override
            public void onCancel() {
                // The cancel button doubles as the VIP offer and routes to the same page as
                // handleResult.
                ARouter.getInstance()
                        .build("/person/open_vip")
                        .navigation();
                limitDialog.dismiss();
            }
        });
        limitDialog.setCallback(new DialogCallback() {
            @Override
            public void onConfirm() {
                limitDialog.dismiss();
                // The ad is kept in a field while it loads; of all the listener callbacks only
                // onReward changes state.
                rewardVideoAD = new RewardVideoAD(MatchingActivity.this, new RewardVideoADListener() {
                    @Override
                    public void onPreload() {

                    }

                    @Override
                    public void onADLoad() {

                    }

                    @Override
                    public void onADShow() {

                    }

                    @Override
                    public void onADExpose() {

                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onVideoCached() {

                    }

                    @Override
                    public void onReward() {

                        // The counter is set, not added to, so a reward always restores the full
                        // 10, 10 or 3 swipes, matching the number shown on the dialog.
                        switch (matchType) {
                            case "sincerely":
                                KvStoreManager.getInstance().putInt("i_reward_sincerely_matching_time", 10);
                                break;
                            case "al":
                                KvStoreManager.getInstance().putInt("i_reward_al_matching_time", 10);
                                break;
                            case "fate":
                                KvStoreManager.getInstance().putInt("i_reward_fate_matching_time", 3);
                                break;
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onADClicked() {

                    }

                    @Override
                    public void onADClosed() {

                    }

                    @Override
                    public void onFailed(LEError error) {

                    }
                });
                rewardVideoAD.loadAD();
            }
        });
        limitDialog.show(getSupportFragmentManager());
    }

    /**
     * The null check on cardAdapter lets this run before initCardView has created it; the waiting
     * animation is shown only when no cards remain, so a load while cards are still stacked stays
     * hidden.
     */
    private void loadMore() {
        switch (matchType) {
            case "al":
                if (cardAdapter == null || cardAdapter.getItems().isEmpty()) {
                    showContent(null, binding.waveAvatar, binding.titleView);
                }
                // The three branches differ only in whether titleView is shown with the animation;
                // all call the same default load.
                getViewModelInstance().loadMatchingListDefault(matchType, matchCount);
                break;
            case "sincerely":
                if (cardAdapter == null || cardAdapter.getItems().isEmpty()) {
                    showContent(null, binding.waveAvatar);
                }
                getViewModelInstance().loadMatchingListDefault(matchType, matchCount);
                break;
            case "fate":
                if (cardAdapter == null || cardAdapter.getItems().isEmpty()) {
                    showContent(null, binding.waveAvatar);
                }
                getViewModelInstance().loadMatchingListDefault(matchType, matchCount);
                break;
        }
    }

    /**
     * Looked up lazily from the layout; if the fragment is not found, null is returned and the
     * next call searches again. matchType must already be set, since it decides the retry action.
     */
    private MatchingEmptyFragment getEmptyFragment() {
        if (emptyFragment == null) {
            emptyFragment = (MatchingEmptyFragment) getSupportFragmentManager().findFragmentById(R.id.empty_fragment);

            if (emptyFragment != null) {
                // In "fate" mode an empty result means the password found no match, so retry opens
                // password settings instead of reloading.
                if (TextUtils.equals(matchType, "fate")) {
                    emptyFragment.setOnRetryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showFatePasswordSetting();
                        }
                    });
                } else {
                    emptyFragment.setOnRetryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadMore();
                        }
                    });
                }
            }
        }
        return emptyFragment;
    }

    /**
     * Same lazy lookup; once the fragment reports a finished password, the list is requested with
     * that password instead of through the default load.
     */
    private FateMatchingFragment getFateFragment() {
        if (fateFragment == null) {
            fateFragment = (FateMatchingFragment) getSupportFragmentManager().findFragmentById(R.id.fate_matching_fragment);
            if (fateFragment != null) {
                fateFragment.setListener(new FateMatchingFragment.OnPasswordReadyListener() {
                    @Override
                    public void onPasswordReady(String password) {
                        getViewModelInstance().loadMatchingList(matchType, matchCount, password);
                    }
                });
            }
        }
        return fateFragment;
    }

    private void showFatePasswordSetting() {
        // Observer registered once; each getSimOperator call triggers a fetch, and a non-null
        // answer opens FatePassword2Activity with the stored fate password.
        if (matchingInfoViewModel == null) {
            matchingInfoViewModel = getViewModel(MatchingInfoViewModel.class);
            matchingInfoViewModel.getLiveData().observe(this, new Observer<MatchingInfoBean.DataBean>() {
                @Override
                public void onChanged(MatchingInfoBean.DataBean info) {
                    if (info != null) {
                        // 跳到 FatePassword2Activity
                        FatePassword2Activity.start(MatchingActivity.this, true, info.getFate_password());
                    }
                }
            });
        }
        matchingInfoViewModel.getSimOperator();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the transparent bar is in place before the base class
        // sets up the layout.
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
        // The type is restored from saved state, but initData overwrites it whenever the intent
        // still carries "type".
        if (savedInstanceState != null && savedInstanceState.containsKey("type")) {
            matchType = savedInstanceState.getString("type");
        }
        // Registration lets the @Subscribe method below receive bus events; it is paired with
        // unRegister in onDestroy.
        MyRxbus2.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", matchType);
    }

    /**
     * Fired after the fate password is changed elsewhere, so the list is reloaded with the new
     * password.
     */
    @Subscribe(eventTag = 1023)
    public void receiveSetFatePassword() {
        // 重新加载匹配列表
        loadMore();
    }

    @Override
    protected void initData() {
        // If the wave animation is still running, it is stopped and the results wait in matchList;
        // otherwise they go straight to the card stack.
        getViewModelInstance().getLiveData().observe(this, dataBean -> {
            if (dataBean != null) {
                matchCount++;
                matchList = dataBean.getList();
                if (!binding.waveAvatar.isRunning()) {
                    showResults(dataBean.getList());
                } else binding.waveAvatar.stop();
            }
        });

        if (getIntent() != null && getIntent().hasExtra("type")) {
            matchType = getIntent().getStringExtra("type");
        }

        // matchType must be non-null here; switching on a null String throws.
        switch (matchType) {
            case "al":
                binding.toolbar.setTitle("颜值匹配");
                break;
            case "sincerely":
                binding.toolbar.setTitle("真心匹配");
                break;
            case "fate":
                binding.toolbar.setTitle("缘分匹配");
                break;
        }

        // Shows the user's score followed by "分", built with a 0.5 proportion span.
        SpanUtils.Builder scoreBuilder = SpanUtils.getBuilder(UserSession.getScore() + "");
        scoreBuilder.append("分");
        scoreBuilder.setProportion(0.5F);
        SpannableStringBuilder builder = scoreBuilder.create();
        binding.titleView.setText(builder);

        if (!TextUtils.isEmpty(UserSession.getAvatarUrl()))
            binding.waveAvatar.setAvatarIv(UserSession.getAvatarUrl());
        else
            binding.waveAvatar.setAvatarIv(UserSession.getDefaultAvatarUrl());

        // Both fragments start hidden, with a state-loss-tolerant commit, so only the animation
        // started by loadMore is visible at first.
        getSupportFragmentManager().beginTransaction()
                .hide(getFateFragment())
                .hide(getEmptyFragment())
                .commitAllowingStateLoss();
        loadMore();

        // Runs after getEmptyFragment has been attached above, so the label applies to the found
        // fragment.
        if (TextUtils.equals(matchType, "fate"))
            getEmptyFragment().setEmptyText("修改缘分密码");
    }

    @Override
    protected int getLayoutId() {
        // One layout serves all three modes; per-mode differences are made in code.
        return R.layout.matching_activity_al;
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.waveAvatar.setOnAnimationListener(new WaveAvatarView.WaveAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                // An empty or missing batch shows the empty fragment, whose retry action depends
                // on the mode.
                if (matchList != null && !matchList.isEmpty()) {
                    showResults(matchList);
                } else {
                    showContent(getEmptyFragment());
                }
            }
        });
        initCardView();
    }

    /**
     * matching/list answers 496 when the day's free matches are used up: ResultViewModel posts
     * "openVip", and the VIP page opens as the limit dialog's "vip不限次数" does.
     */
    @Override
    protected void handleResult(StatusResult result) {
        super.handleResult(result);
        if (result != null && TextUtils.equals(result.getState(), "openVip")) {
            ARouter.getInstance().build("/person/open_vip").navigation();
        }
    }

    @Override
    protected ResultViewModel createViewModel() {
        // Scoped to this activity, so the same ResultViewModel survives configuration changes.
        return ViewModelProviders.of(this).get(ResultViewModel.class);
    }

    public static void startAl(Activity activity) {
        launch(activity, "al");
    }

    public static void startSincerely(Activity activity) {
        launch(activity, "sincerely");
    }

    public static void startFate(Activity activity) {
        launch(activity, "fate");
    }

    /**
     * The "type" extra set here is what initData reads to pick the mode.
     */
    private static void launch(Activity activity, String type) {
        Intent intent = new Intent(activity, MatchingActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Cards are appended, so later batches join the cards still on the stack.
     */
    private void showResults(List<MatchingResultBean.DataBean.ListBean> list) {
        showContent(null, cardView);
        cardAdapter.addAll(list);
    }

    /**
     * Hides the animation, title, card stack and both fragments, then shows only what is passed. A
     * null fragment leaves both fragments hidden, and fragments are matched by identity.
     */
    private void showContent(Fragment fragment, View... views) {
        binding.waveAvatar.setVisibility(View.GONE);
        binding.waveAvatar.forceStop();
        binding.titleView.setVisibility(View.GONE);
        binding.cardStack.setVisibility(View.GONE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (getFateFragment().isVisible()) ft.hide(getFateFragment());
        if (getEmptyFragment().isVisible()) ft.hide(getEmptyFragment());

        if (fragment == getFateFragment())
            ft.show(getFateFragment());
        if (fragment == getEmptyFragment())
            ft.show(getEmptyFragment());
        ft.commitAllowingStateLoss();

        if (views == null) return;
        for (View v : views) {
            if (v == binding.waveAvatar) {
                binding.waveAvatar.setVisibility(View.VISIBLE);
                // forceStop above resets the animation, so requesting waveAvatar restarts it from
                // the beginning.
                binding.waveAvatar.start();
            }
            if (v == binding.titleView) {
                binding.titleView.setVisibility(View.VISIBLE);
            }
            if (v == binding.cardStack) {
                binding.cardStack.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPasswordDrawn(String password) {
        // Shows the fate fragment alone before displaying the drawn password in it.
        showContent(getFateFragment());
        getFateFragment().showPassword(password);
    }

    @Override
    public void onDegreeClick(String userId) {
        DegreesActivity.start(this, userId, true);
    }

    @Override
    public void onFollow(MatchingResultBean.DataBean.ListBean item) {
        // Cards without an id are ignored, so no follow request is sent.
        String id = item.getId();
        if (TextUtils.isEmpty(id)) return;
        if (followViewModel == null) {
            followViewModel = getViewModel(FollowViewModel.class);
            followViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(FollowBean.DataBean dataBean) {
                    // Any answer marks the current card in cardView as followed; a mutual follow
                    // additionally opens EachFollowActivity built from followItem.
                    cardAdapter.setFollowState(cardView, true);
                    if (TextUtils.equals(dataBean.getState(), "each_follow")) {
                        FollowInfoBean info = new FollowInfoBean();
                        info.setMyPicture(dataBean.getAvatar_url());
                        info.setOtherUserId(followItem.getId());
                        info.setOtherUserName(followItem.getName());
                        info.setDegrees(followItem.getMatching_degree());
                        info.setOtherPicture(followItem.getPhoto_url());
                        EachFollowActivity.start(MatchingActivity.this, info);
                    }
                }
            });
        }
        // Stored before the request, because the shared observer reads followItem when the answer
        // arrives, and it always holds the latest card passed in.
        followItem = item;
        followViewModel.follow(id, matchType);
    }

    @Override
    public void onUnfollow(String userId) {
        if (TextUtils.isEmpty(userId)) return;
        if (cancelFollowViewModel == null) {
            cancelFollowViewModel = getViewModel(CancelFollowViewModel.class);
            cancelFollowViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(FollowBean.DataBean dataBean) {
                    // Any answer marks the current card in cardView as not followed.
                    cardAdapter.setFollowState(cardView, false);
                }
            });
        }
        cancelFollowViewModel.hasPermission(userId);
    }
}
