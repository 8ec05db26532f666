/*
 * Fragment on top of UnreadViewModel: loadUnread feeds LiveData whose observer writes the three
 * counters, and the conversation list reloads itself through refresh(). The fragment joins the Rx
 * bus in initView2 and leaves it in onDestroy. refresh() also runs in onResume and when the
 * fragment is un-hidden, which covers MainActivity's hide/show tab switching, since that does not
 * resume the fragment.
 */
package com.garlelio.zxpa;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.garlelio.zxpa.chat.view.ChatActivity;
import com.garlelio.zxpa.comment.my_comment_reply.MyCommentReplyActivity;
import com.garlelio.zxpa.common_server.bean.UnreadBean;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_message.R;
import com.garlelio.zxpa.module_message.databinding.ConversationListBinding;
import com.garlelio.zxpa.module_message.index.UnreadViewModel;
import com.garlelio.zxpa.search_user.SearchUserActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 消息首页: search, the likes, comments and system notices with their unread counts, and the
 * chats, each opening ChatActivity. The counts and chats are read again when the tab shows, after
 * a login (bus 1002), when the message centre changes (IM command 1200) and when a chat message
 * arrives (1202).
 */
public class MessageIndexFragment extends BaseViewModelToolbarFragment<UnreadViewModel, ConversationListBinding> {

    public static MessageIndexFragment newInstance() {
        return new MessageIndexFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_fragment_index;
    }

    @Override
    protected UnreadViewModel createViewModel() {
        // Scoped to this fragment, so the same view model comes back while the fragment lives.
        return ViewModelProviders.of(this).get(UnreadViewModel.class);
    }

    @Override
    protected void initView2() {
        super.initView2();
        binding.conversationList.initDefault();
        // Registered after the list is set up, because bus handlers call
        // binding.conversationList.refresh().
        MyRxbus2.getInstance().register(this);
    }

    @Override
    protected void initObserver() {
        getViewModel().getLiveData().observe(this, new Observer<UnreadBean.DataBean>() {
            @Override
            public void onChanged(@Nullable UnreadBean.DataBean dataBean) {
                // A null value is ignored, so the counters keep what they showed before.
                if (dataBean != null) {
                    showCount(binding.tvLikeNum, dataBean.getLike_num());
                    showCount(binding.tvCommentNum, dataBean.getComment_num());
                    showCount(binding.tvSystemNum, dataBean.getSystem_num());
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.ivSearch.setOnClickListener(v -> startActivity(new Intent(activity, SearchUserActivity.class)));
        binding.rlLike.setOnClickListener(v -> ARouter.getInstance().build("/message/like/list").navigation(activity));
        binding.rlComment.setOnClickListener(v -> startActivity(new Intent(activity, MyCommentReplyActivity.class)));
        binding.rlSystem.setOnClickListener(v -> ARouter.getInstance().build("/system/notice").navigation(activity));
        binding.conversationList.setOnItemClickListener((view, position, info) -> {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setId(info.getId());
            // The conversation's group flag decides Group or C2C, which the chat screen needs to
            // open the right conversation.
            chatInfo.setType(info.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
            chatInfo.setChatName(info.getTitle());
            startActivity(new Intent(activity, ChatActivity.class).putExtra("chat_info", chatInfo));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Needed in addition to onResume: a tab shown again by MainActivity only gets
            // onHiddenChanged(false).
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
    }

    /**
     * 登录、消息中心变化时刷新未读数和会话
     */
    @Subscribe(eventTag = 1002)
    public void refresh() {
        binding.conversationList.refresh();
        // Conversations always reload, but the unread counts are only requested when a user id is
        // saved; a signed-out user keeps the counts last shown.
        if (!TextUtils.isEmpty(UserSession.getUserId())) {
            getViewModel().loadUnread();
        }
    }

    @Subscribe(eventTag = 1200)
    public void receiveMessageCentre() {
        refresh();
    }

    /**
     * 收到私聊消息
     */
    @Subscribe(eventTag = 1202)
    public void receiveChatMessage() {
        // Only the conversation list reloads here; the unread counts are not requested for a chat
        // message.
        binding.conversationList.refresh();
    }

    private static void showCount(TextView view, int count) {
        // A count of 150 shows "99+", 7 shows "7", and 0 or a negative value hides the badge.
        view.setText(count > 99 ? "99+" : String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
