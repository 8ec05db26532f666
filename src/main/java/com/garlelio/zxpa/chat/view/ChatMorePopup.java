/*
 * A menu popup with home and report entries, both forwarded to a single OnMoreClickListener. The
 * listener is cleared whenever the popup dismisses, so a caller must set it again before each
 * showing. Clicks made while no listener is set do nothing.
 */
package com.garlelio.zxpa.chat.view;

import android.content.Context;
import android.view.View;

import com.garlelio.zxpa.tencent_im.R;

import razerdp.basepopup.BasePopupWindow;

public class ChatMorePopup extends BasePopupWindow {

    private OnMoreClickListener listener;

    public ChatMorePopup(Context context) {
        super(context);
        // Color 0 is fully transparent, so no tint is drawn behind the menu.
        setBackgroundColor(0);
        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.v_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHomeClick();
                }
            }
        });

        findViewById(R.id.v_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReportClick();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_chat_more);
    }

    public void setOnMoreClickListener(OnMoreClickListener l) {
        listener = l;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Dropping the listener here means a popup that has been dismissed will not call back into
        // the caller that set it.
        listener = null;
    }

    public interface OnMoreClickListener {
        void onReportClick();
        void onHomeClick();
    }
}
