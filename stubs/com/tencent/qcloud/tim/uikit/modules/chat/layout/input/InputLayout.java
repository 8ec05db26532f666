/*
 * Stand-in for TUIKit 4.x (see TUIKitImpl): a chat's input, a text box with send and "more"
 * buttons; "more" shows the panel given to replaceMoreInput below them. The kit's own panel
 * (video, files) isn't made here, so the switches for its actions have nothing to hide.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText textInput;
    private final Button moreButton;
    private final Button sendButton;
    private final FrameLayout moreGroup;
    private BaseInputFragment moreInput;
    private MessageHandler handler;

    public InputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        textInput = new EditText(context);
        row.addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreButton = new Button(context);
        moreButton.setText("更多");
        row.addView(moreButton);
        sendButton = new Button(context);
        sendButton.setText("发送");
        row.addView(sendButton);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moreGroup = new FrameLayout(context);
        moreGroup.setId(View.generateViewId());
        moreGroup.setVisibility(GONE);
        addView(moreGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        sendButton.setOnClickListener(v -> {
            String text = textInput.getText().toString();
            if (text.trim().isEmpty() || handler == null) {
                return;
            }
            handler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            textInput.setText("");
        });
        moreButton.setOnClickListener(v -> toggleMoreInput());
    }

    public EditText getInputText() {
        return textInput;
    }

    public Button getSendButton() {
        return sendButton;
    }

    public Button getMoreButton() {
        return moreButton;
    }

    public void setMessageHandler(MessageHandler handler) {
        this.handler = handler;
    }

    public void replaceMoreInput(BaseInputFragment fragment) {
        moreInput = fragment;
    }

    /**
     * Both switches have empty bodies in this stub, so nothing changes whichever value is passed.
     * In TUIKit they hide the video recording or file sending action from the kit's own "more"
     * panel.
     */
    public void disableVideoRecordAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    private void toggleMoreInput() {
        if (moreInput == null) {
            return;
        }
        if (moreGroup.getVisibility() == VISIBLE) {
            moreGroup.setVisibility(GONE);
            return;
        }
        if (!moreInput.isAdded()) {
            Context context = getContext();
            while (!(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            ((Activity) context).getFragmentManager().beginTransaction()
                    .replace(moreGroup.getId(), moreInput).commitNowAllowingStateLoss();
        }
        moreGroup.setVisibility(VISIBLE);
    }
}
