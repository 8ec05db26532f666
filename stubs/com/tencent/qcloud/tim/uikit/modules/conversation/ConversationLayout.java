/*
 * Stand-in for TUIKit 4.x (see TUIKitImpl): the logged-in user's conversations, the latest first,
 * each its title, last message and unread count, read again on refresh().
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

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
                row.setOrientation(LinearLayout.VERTICAL);
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                TextView title = new TextView(parent.getContext());
                title.setTextColor(Color.parseColor("#333333"));
                row.addView(title);
                TextView last = new TextView(parent.getContext());
                last.setTextColor(Color.parseColor("#999999"));
                row.addView(last);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                final ConversationInfo info = conversations.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                String unread = info.getUnRead() > 0 ? "  (" + info.getUnRead() + ")" : "";
                ((TextView) row.getChildAt(0)).setText(info.getTitle() + unread);
                ((TextView) row.getChildAt(1)).setText(info.getLastMessage());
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
            conversations.add(new ConversationInfo(conversation.getPeer(),
                    conversation.getType() == TIMConversationType.Group,
                    info == null ? "" : String.valueOf(info.getExtra()),
                    (int) conversation.getUnreadMessageNum()));
        }
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
