/*
 * Stand-in for TUIKit 4.x (see TUIKitImpl): a chat's messages as rows, the other user's on the
 * left and one's own on the right, each an avatar and a text or picture bubble. Row 0 is the
 * list's header, as in the kit, so a message's row is its index plus one.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener listener;
    private int avatarRes;
    private int avatarRadius;
    private int[] avatarSize = {40, 40};
    private Drawable leftBubble;
    private Drawable rightBubble;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                bindRow((LinearLayout) holder.itemView, position);
            }

            @Override
            public int getItemCount() {
                return messages.size() + 1;
            }
        });
    }

    public void setAvatar(int resId) {
        avatarRes = resId;
    }

    /** The avatar's corner radius, in px. */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    /** The avatar's width and height, in dp. */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The rows' messages, oldest first. */
    public List<MessageInfo> getMessages() {
        return messages;
    }

    public void addMessage(MessageInfo info) {
        messages.add(info);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(messages.size());
    }

    /** The menu of a message (index in the list): copy its text, or delete its row. */
    public void showItemPopMenu(final int index, final MessageInfo info, View view) {
        if (index < 0 || index >= messages.size()) {
            return;
        }
        final boolean text = info.getMsgType() == MessageInfo.MSG_TYPE_TEXT;
        String[] items = text ? new String[]{"复制", "删除"} : new String[]{"删除"};
        new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> {
            if (text && which == 0) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(info.getExtra())));
            } else {
                // Only the row leaves this list; the conversation still holds the message, so it
                // shows again when the chat is reopened. The kit's delete also removes the stored
                // message.
                messages.remove(index);
                getAdapter().notifyDataSetChanged();
            }
        }).show();
    }

    private void bindRow(LinearLayout row, final int position) {
        row.removeAllViews();
        // Row 0 stays empty here. The kit shows its loading indicator in that header row.
        if (position == 0) {
            return;
        }
        final MessageInfo info = messages.get(position - 1);
        int pad = dp(8);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);

        ImageView avatar = new ImageView(getContext());
        avatar.setImageResource(avatarRes);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatar.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), avatarRadius);
            }
        });
        avatar.setClipToOutline(true);
        avatar.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUserIconClick(v, position, info);
            }
        });

        View bubble;
        if (info.getMsgType() == MessageInfo.MSG_TYPE_IMAGE) {
            ImageView picture = new ImageView(getContext());
            picture.setAdjustViewBounds(true);
            picture.setMaxWidth(dp(160));
            picture.setMaxHeight(dp(160));
            picture.setImageBitmap(BitmapFactory.decodeFile(info.getDataPath()));
            bubble = picture;
        } else {
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(info.getExtra()));
            bubble = text;
        }
        Drawable background = info.isSelf() ? rightBubble : leftBubble;
        if (background != null && background.getConstantState() != null) {
            bubble.setBackground(background.getConstantState().newDrawable().mutate());
        }
        bubble.setPadding(pad, pad, pad, pad);
        bubble.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onMessageLongClick(v, position, info);
            }
            return true;
        });

        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(avatarSize[0]), dp(avatarSize[1]));
        LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubbleParams.setMargins(pad, 0, pad, 0);
        if (info.isSelf()) {
            row.addView(bubble, bubbleParams);
            row.addView(avatar, avatarParams);
        } else {
            row.addView(avatar, avatarParams);
            row.addView(bubble, bubbleParams);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
