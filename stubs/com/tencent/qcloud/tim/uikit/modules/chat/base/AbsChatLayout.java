/*
 * Stand-in for TUIKit 4.x (see TUIKitImpl): a chat, its title bar, messages and input, over the
 * IM SDK stand-in: it shows the conversation's messages, marks them read, adds the ones that
 * arrive while it is open and sends what is typed or handed to sendMessage.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

public class AbsChatLayout extends LinearLayout {
    private static final int PAGE = 20;

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private TIMConversation conversation;

    private final TIMMessageListener newMessages = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            for (TIMMessage message : list) {
                TIMConversation from = message.getConversation();
                if (conversation != null && from != null && from.getType() == conversation.getType()
                        && from.getPeer().equals(conversation.getPeer())) {
                    showMessage(message);
                    conversation.setReadMessage(message, null);
                }
            }
            return false;
        }
    };

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** Opens the conversation: its title, its latest messages, all marked read. */
    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        TIMManager.getInstance().addMessageListener(newMessages);
        // Loads the latest 20 messages once. Older ones are never fetched, unlike the kit, which
        // loads more as the list is scrolled up.
        conversation.getLocalMessage(PAGE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                Collections.reverse(messages);
                for (TIMMessage message : messages) {
                    showMessage(message);
                }
            }
        });
        conversation.setReadMessage(null, null);
    }

    /** Sends the message; its row shows once sent, a failure is told in a toast. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (msg == null || conversation == null) {
            return;
        }
        // The retry flag is ignored here. The row is added only after a successful send, while the
        // kit shows the row at once with a sending state.
        conversation.sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("发送失败: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                messageLayout.addMessage(msg);
            }
        });
    }

    /** Leaves the conversation: no more rows are added. */
    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(newMessages);
        if (conversation != null) {
            conversation.setReadMessage(null, null);
        }
    }

    private void showMessage(TIMMessage message) {
        MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(message);
        if (info != null) {
            messageLayout.addMessage(info);
        }
    }
}
