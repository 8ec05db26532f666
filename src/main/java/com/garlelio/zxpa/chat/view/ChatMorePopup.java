package com.garlelio.zxpa.chat.view;

import android.content.Context;
import android.view.View;

import com.garlelio.zxpa.tencent_im.R;

import razerdp.basepopup.f_2;

/**
 * Menu with home and report entries from dialog_chat_more. Clicks are forwarded to the listener
 * given to setOnMoreClickListener and are ignored when none is set.
 */
public class ChatMorePopup extends f_2 {

    private OnMoreClickListener listener;

    public ChatMorePopup(Context context) {
        super(context);
        c(0);
        bindClickListeners();
    }

    private void bindClickListeners() {
        b(R.id.v_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHomeClick();
                }
            }
        });

        b(R.id.v_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReportClick();
                }
            }
        });
    }

    @Override
    public View f() {
        return a(R.layout.dialog_chat_more);
    }

    public void setOnMoreClickListener(OnMoreClickListener l) {
        listener = l;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        listener = null;
    }

    public interface OnMoreClickListener {
        void onReportClick();
        void onHomeClick();
    }
}
