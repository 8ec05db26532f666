/*
 * Shows another user's profile cover and lets the viewer follow or unfollow them. The user id and
 * type come from the launching intent, and the id is passed to DetailViewModel. When its LiveData
 * emits, bindDetail fills the picture, matching degree, name, score, age, gender, constellation
 * and follow icon, and keeps the detail for later use. The follow button sends a request through
 * FollowViewModel or CancelFollowViewModel, chosen by isFollowing. Each of these is created and
 * observed only on first use, and its result updates the icon and flag. `start` writes the two
 * extras that readIntent reads.
 */
package com.garlelio.zxpa.matching_message.cover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.SpanUtils;
import com.garlelio.zxpa.common_mvm.follow.add.FollowViewModel;
import com.garlelio.zxpa.common_mvm.follow.cancel.CancelFollowViewModel;
import com.garlelio.zxpa.common_mvm.matching_detail.DetailViewModel;
import com.garlelio.zxpa.common_server.bean.FollowBean;
import com.garlelio.zxpa.common_server.bean.FollowInfoBean;
import com.garlelio.zxpa.common_server.bean.MatchingDetailBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.StatusBarUtils;
import com.garlelio.zxpa.module_message.R;
import com.garlelio.zxpa.module_message.databinding.UserProfileBinding;

public class UserCoverActivity extends MyBaseVmActivity<DetailViewModel, UserProfileBinding> {

    private String otherUserId;

    private FollowViewModel followViewModel;

    private CancelFollowViewModel cancelFollowViewModel;
    /**
     * Set only in bindDetail. The follow observer reads it to build the mutual-follow info, so a
     * follow that completes before any detail arrives opens no follow-up page.
     */
    private MatchingDetailBean.DataBean matchingDetail;
    private String type;
    /**
     * Chooses which request the follow button sends. bindDetail sets it from follow_status, and
     * the follow and cancel observers flip it when they emit.
     */
    private boolean isFollowing;

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_user_cover;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void readIntent() {
        // With no intent nothing is read, so otherUserId and type stay null and no detail request
        // is made.
        if (getIntent() == null) return;

        if (getIntent().hasExtra("other_user_id")) {
            otherUserId = getIntent().getStringExtra("other_user_id");
            // The detail is requested only when the extra is present; the result reaches
            // bindDetail through the observer added in initData.
            getViewModelInstance().hasPermission(otherUserId);
        }

        // May be null; it is passed unchanged to follow().
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled so repeated taps cannot send overlapping requests; only the follow or
                // cancel observer enables it again.
                binding.ivFollow.setEnabled(false);

                if (isFollowing) {
                    cancelFollow();
                } else {
                    followUser();
                }
            }
        });

        binding.vUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUserInfo(otherUserId);
            }
        });
    }

    @Override
    protected void initData() {
        getViewModelInstance().getLiveData().observe(this, new Observer<MatchingDetailBean.DataBean>() {
            @Override
            public void onChanged(MatchingDetailBean.DataBean dataBean) {
                bindDetail(dataBean);
            }
        });
    }

    private void openUserInfo(String id) {
        // An empty or null id opens nothing; otherwise the user info route is started with request
        // code 10001.
        if (!TextUtils.isEmpty(id)) {
            ARouter.getInstance()
                .build("/person/user_info")
                .withString("user_id", id)
                .navigation(this, 10001);
        }
    }

    private void cancelFollow() {
        if (TextUtils.isEmpty(otherUserId)) return;

        // Created and observed inside the null check, so later taps reuse one observer instead of
        // adding another each time.
        if (cancelFollowViewModel == null) {
            cancelFollowViewModel = getViewModel(CancelFollowViewModel.class);
            cancelFollowViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(FollowBean.DataBean dataBean) {
                    binding.ivFollow.setEnabled(true);
                    isFollowing = false;
                    binding.ivFollow.setImageResource(R.mipmap.matching_ic_no_follow);
                }
            });
        }

        cancelFollowViewModel.hasPermission(otherUserId);
    }

    /**
     * 关注用户
     */
    private void followUser() {
        if (TextUtils.isEmpty(otherUserId)) return;

        if (followViewModel == null) {
            followViewModel = getViewModel(FollowViewModel.class);
            followViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(FollowBean.DataBean dataBean) {
                    binding.ivFollow.setEnabled(true);
                    isFollowing = true;
                    binding.ivFollow.setImageResource(R.mipmap.matching_ic_follow);

                    if (matchingDetail != null && matchingDetail.getOther_user() != null) {
                        MatchingDetailBean.DataBean.OtherUserBean user = matchingDetail.getOther_user();
                        FollowInfoBean info = new FollowInfoBean();
                        // Only my picture comes from the follow response; id, name, degree and the
                        // other picture come from the stored detail.
                        info.setMyPicture(dataBean.getAvatar_url());
                        info.setOtherUserId(user.getId());
                        info.setOtherUserName(user.getName());
                        info.setDegrees(matchingDetail.getMatching_degree());
                        info.setOtherPicture(user.getPicture_url());

                        ARouter.getInstance()
                            .build("/matching/each_follow")
                            .withSerializable("info", info)
                            .navigation();
                    }
                }
            });
        }

        followViewModel.follow(otherUserId, type);
    }

    @Override
    protected DetailViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DetailViewModel.class);
    }

    /**
     * matchingId is stored under "other_user_id", which readIntent then treats as otherUserId.
     */
    public static void start(Activity activity, String matchingId, String type) {
        Intent intent = new Intent(activity, UserCoverActivity.class);
        intent.putExtra("other_user_id", matchingId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private void bindDetail(MatchingDetailBean.DataBean data) {
        // Null data or a missing other user is ignored, leaving the previous detail and views as
        // they were.
        if (data == null || data.getOther_user() == null) return;

        matchingDetail = data;
        MatchingDetailBean.DataBean.OtherUserBean user = data.getOther_user();

        ImageLoader3.getInstance().loadImage((Context) this, (ImageView) binding.ivPic, (Object) user.getPicture_url());

        // For example, a degree of 85 is shown as "匹配度 85".
        String degree = String.format("匹配度 %d", user.getMatching_degree());
        binding.tvMatchingDegree.setText(degree);

        binding.tvName.setText(user.getName());

        // The score is followed by "分", so 92 becomes "92分", with proportion 0.5 applied to the
        // built span.
        SpanUtils.Builder scoreBuilder = SpanUtils.getBuilder(user.getAl_score() + "");
        scoreBuilder.append("分");
        scoreBuilder.setProportion(0.5f);
        SpannableStringBuilder score = scoreBuilder.create();
        binding.tvScore.setText(score);

        String formatAge = String.format("%d岁", user.getAge());
        // Only the exact value "male" gives 男; anything else, null included, gives 女. For age 24
        // this yields "24岁/男/" followed by the constellation.
        String gender = TextUtils.equals(user.getGender(), "male") ? "男" : "女";
        String ageGender = String.format("%s/%s/%s", formatAge, gender, user.getConstellation());
        binding.tvAgeGender.setText(ageGender);

        // "each_follow" and "follow" both count as following; any other status, null included,
        // shows the not-followed icon.
        isFollowing = "each_follow".equals(user.getFollow_status())
            || "follow".equals(user.getFollow_status()) ? true : false;
        binding.ivFollow.setImageResource(isFollowing ? R.mipmap.matching_ic_follow
            : R.mipmap.matching_ic_no_follow);
    }
}
