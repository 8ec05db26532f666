/*
 * Styles a ChatLayout in one static call. It sets up the message list first: background, default
 * avatar, avatar shape and size, and the bubbles for each side. It then swaps the input area's
 * "more" panel for a CustomInputFragment that is bound to the same ChatLayout.
 */
package com.garlelio.zxpa.chatstyle;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.garlelio.zxpa.chat.view.CustomInputFragment;
import com.garlelio.zxpa.tencent_im.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

/**
 * ChatLayout与样式相关的类
 *         聊天界面UI设置
 */

public class ChatLayoutStyler {

    public static void applyStyle(Context context, ChatLayout chatLayout) {

        //进行聊天界面消息的UI设置
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // The alpha byte of this ARGB color is 00, so the message list background is fully
        // transparent.
        messageLayout.setBackground(new ColorDrawable(0x00EFEFEF));
        messageLayout.setAvatar(R.mipmap.ic_person);//聊天对象头像

        messageLayout.setAvatarRadius(40);
        messageLayout.setAvatarSize(new int[]{40,40});//消息头像大小，宽高，单位dp

        messageLayout.setRightBubble(new ColorDrawable(0xFFFFFFFF));//自己消息气泡背景
        // This second call replaces the plain white bubble set just above, so the drawable is what
        // shows.
        messageLayout.setRightBubble(ContextCompat.getDrawable(context, R.drawable.bg_chat_left));//自己消息气泡背景
        messageLayout.setLeftBubble(new ColorDrawable(0xFFFFFFFF));//对方消息气泡背景
        messageLayout.setLeftBubble(ContextCompat.getDrawable(context, R.drawable.bg_chat_right));//对方消息气泡背景

        //进行聊天界面输入框更多布局UI设置
        InputLayout inputLayout = chatLayout.getInputLayout();

        // Every call builds a new fragment and links it to this ChatLayout before it replaces the
        // default more-input panel.
        CustomInputFragment fragment = new CustomInputFragment();
        fragment.setChatLayout(chatLayout);
        inputLayout.replaceMoreInput(fragment);
    }
}
