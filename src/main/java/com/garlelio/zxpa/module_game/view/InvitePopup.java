/*
 * Popup that shows an invitation text with close and confirm buttons, and scales in and out. Close
 * always dismisses. Confirm calls onInviteConfirmed and then dismisses, but only when a listener
 * was given, so with a null listener the confirm button does nothing.
 */
package com.garlelio.zxpa.module_game.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.callback.SafeClickListener;
import com.garlelio.zxpa.module_game.R;

import razerdp.basepopup.BasePopupWindow;

public class InvitePopup extends BasePopupWindow {

    private TextView contentTv;

    private ImageView closeIv;

    private TextView confirmTv;

    private OnInviteConfirmListener listener;

    public InvitePopup(Context context, String content, OnInviteConfirmListener listener) {
        super(context);

        this.listener = listener;

        // Views are looked up right after super; each id must exist in game_window_invite, or the
        // setText and listener calls below throw NullPointerException.
        contentTv = (TextView) findViewById(R.id.tv_content);
        closeIv = (ImageView) findViewById(R.id.iv_close);
        confirmTv = (TextView) findViewById(R.id.tv_confirm);

        contentTv.setText(content);

        initViews();
        bindListeners();
    }

    private void bindListeners() {
        closeIv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                InvitePopup.this.dismiss();
            }
        });

        confirmTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (listener != null) {
                    listener.onInviteConfirmed();
                    InvitePopup.this.dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.game_window_invite);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Show and dismiss use the library's default scale animation with opposite flags.
        return getDefaultScaleAnimation(false);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(true);
    }

    public interface OnInviteConfirmListener {
        void onInviteConfirmed();
    }

    private void initViews() {

    }
}
