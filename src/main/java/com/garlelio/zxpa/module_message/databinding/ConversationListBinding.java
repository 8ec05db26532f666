package com.garlelio.zxpa.module_message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * Base binding of the messages tab: search, the likes, comments and system notices rows with
 * their unread counts, and the chats.
 */
public abstract class ConversationListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final View rlLike;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final View rlComment;
    @NonNull
    public final TextView tvCommentNum;
    @NonNull
    public final View rlSystem;
    @NonNull
    public final TextView tvSystemNum;
    @NonNull
    public final ConversationLayout conversationList;

    protected ConversationListBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivSearch, View rlLike, TextView tvLikeNum, View rlComment, TextView tvCommentNum,
            View rlSystem, TextView tvSystemNum, ConversationLayout conversationList) {
        super(bindingComponent, root, localFieldCount);
        this.ivSearch = ivSearch;
        this.rlLike = rlLike;
        this.tvLikeNum = tvLikeNum;
        this.rlComment = rlComment;
        this.tvCommentNum = tvCommentNum;
        this.rlSystem = rlSystem;
        this.tvSystemNum = tvSystemNum;
        this.conversationList = conversationList;
    }
}
