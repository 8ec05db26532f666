/*
 * Stand-in for TUIKit 4.x (see TUIKitImpl): the logged-in user's conversations, the latest first,
 * each its avatar, title, last message and unread count, read again on refresh().
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike TUIKit's ConversationLayout, a layout holding a title bar and a separate conversation
 * list view, this stub is itself the RecyclerView. It builds its rows in code and sets up its
 * click listener here, not on an inner list.
 */
public class ConversationLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position, ConversationInfo info);
    }

    private final List<ConversationInfo> conversations = new ArrayList<>();
    private OnItemClickListener listener;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** Fills the list. */
    public void initDefault() {
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                ImageView icon = new ImageView(parent.getContext());
                icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(icon, new LinearLayout.LayoutParams(pad * 4, pad * 4));
                LinearLayout texts = new LinearLayout(parent.getContext());
                texts.setOrientation(LinearLayout.VERTICAL);
                texts.setPadding(pad, 0, 0, 0);
                row.addView(texts);
                TextView title = new TextView(parent.getContext());
                title.setTextColor(Color.parseColor("#333333"));
                texts.addView(title);
                TextView last = new TextView(parent.getContext());
                last.setTextColor(Color.parseColor("#999999"));
                texts.addView(last);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                final ConversationInfo info = conversations.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                ImageView icon = (ImageView) row.getChildAt(0);
                Glide.with(icon).load(info.iconUrl.isEmpty() ? null : info.iconUrl).into(icon);
                LinearLayout texts = (LinearLayout) row.getChildAt(1);
                String unread = info.getUnRead() > 0 ? "  (" + info.getUnRead() + ")" : "";
                ((TextView) texts.getChildAt(0)).setText(info.getTitle() + unread);
                ((TextView) texts.getChildAt(1)).setText(info.getLastMessage());
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(v, holder.getAdapterPosition(), info);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        });
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<ConversationInfo> getConversations() {
        return conversations;
    }

    /** Reads the conversations again (after a login, or back from a chat). */
    public void refresh() {
        conversations.clear();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            TIMMessage last = conversation.getLastMsg();
            MessageInfo info = last == null ? null : MessageInfoUtil.TIMMessage2MessageInfo(last);
            boolean group = conversation.getType() == TIMConversationType.Group;
            // A C2C conversation shows the other user's nickname and avatar from the IM profile.
            TIMUserProfile profile = group ? null : TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
            boolean named = profile != null && !profile.getNickName().isEmpty();
            conversations.add(new ConversationInfo(conversation.getPeer(), group,
                    named ? profile.getNickName() : conversation.getPeer(),
                    profile == null ? "" : profile.getFaceUrl(),
                    info == null ? "" : String.valueOf(info.getExtra()),
                    (int) conversation.getUnreadMessageNum()));
        }
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
