/*
 * Shows a mutual-follow screen for a FollowInfoBean passed in the "info" extra: the current user's
 * avatar, the other user's picture and a matching-degree percentage, with a chat button that opens
 * a one-to-one chat with that user. The static start method launches the screen and the Route
 * annotation registers it for path-based navigation. initData stores the bean in followInfo and
 * the chat click handler reads it, so without the extra the views stay unfilled and tapping chat
 * does nothing.
 */
package com.garlelio.zxpa.module_matching.each_follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.chat.view.ChatActivity;
import com.garlelio.zxpa.common_server.bean.FollowInfoBean;
import com.garlelio.zxpa.lib_common.base.MyBaseActivity;
import com.garlelio.zxpa.lib_common.util.StatusBarUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.MatchingDegreeBaseBinding;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

@Route(path = "/matching/each_follow")
public class EachFollowActivity extends MyBaseActivity<MatchingDegreeBaseBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_each_follow;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Both checks are needed: without the "info" extra, followInfo stays null and nothing is
        // loaded.
        if (getIntent() != null && getIntent().hasExtra("info")) {
            followInfo = (FollowInfoBean) getIntent().getSerializableExtra("info");
            // Falls back to the session's default avatar URL when the user has no avatar, so the
            // left picture is never given an empty URL.
            if (!TextUtils.isEmpty(UserSession.getAvatarUrl())) {
                ImageLoader3.getInstance().load(this, binding.myPicView, UserSession.getAvatarUrl());
            } else {
                ImageLoader3.getInstance().load(this, binding.myPicView, UserSession.getDefaultAvatarUrl());
            }
            ImageLoader3.getInstance().load(this, binding.otherPicView, followInfo.getOtherPicture());
            // Builds the label by plain concatenation, e.g. a degree of 85 gives "匹配度 85%".
            binding.matchingDegreeText.setText("匹配度 " + followInfo.getDegrees() + "%");
        }
    }

    @Override
    protected void initListener() {
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.chatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a launch without the extra, where followInfo was never set.
                if (followInfo != null) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(followInfo.getOtherUserId());
                    // C2C marks a one-to-one conversation, keyed by the id set just above.
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setChatName(followInfo.getOtherUserName());
                    Bundle extras = new Bundle();
                    extras.putSerializable("chat_info", chatInfo);
                    Intent intent = new Intent(EachFollowActivity.this, ChatActivity.class);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Set once in initData and read on chat taps; null means no data arrived.
     */
    private FollowInfoBean followInfo;

    // 静态的方法启动
    public static void start(Activity activity, FollowInfoBean info) {
        // Silently does nothing for a null bean or an empty other-user id, so the screen is only
        // opened for a user that can be chatted with.
        if (info != null && !TextUtils.isEmpty(info.getOtherUserId())) {
            Intent intent = new Intent(activity, EachFollowActivity.class);
            intent.putExtra("info", info);
            activity.startActivity(intent);
        }
    }
}
