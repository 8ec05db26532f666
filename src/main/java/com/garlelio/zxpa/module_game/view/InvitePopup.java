package com.garlelio.zxpa.module_game.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.callback.SafeClickListener;
import com.garlelio.zxpa.module_game.R;

import razerdp.basepopup.f_2;

/**
 * Invite prompt that shows the given text and reports confirmation to the listener.
 */
public class InvitePopup extends f_2 {

    private TextView contentTv;

    private ImageView closeIv;

    private TextView confirmTv;

    private OnInviteConfirmListener listener;

    public InvitePopup(Context context, String content, OnInviteConfirmListener listener) {
        super(context);

        this.listener = listener;

        contentTv = (TextView) b(R.id.tv_content);
        closeIv = (ImageView) b(R.id.iv_close);
        confirmTv = (TextView) b(R.id.tv_confirm);

        contentTv.setText(content);

        initViews();
        bindListeners();
    }

    private void bindListeners() {
        closeIv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                InvitePopup.this.g();
            }
        });

        confirmTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // With no listener, confirm does nothing and the popup stays open; only close then
                // dismisses it.
                if (listener != null) {
                    listener.onInviteConfirmed();
                    InvitePopup.this.g();
                }
            }
        });
    }

    @Override
    public View f() {
        return a(R.layout.game_window_invite);
    }

    @Override
    protected Animation p() {
        return b(false);
    }

    @Override
    protected Animation r() {
        return b(true);
    }

    public interface OnInviteConfirmListener {
        void onInviteConfirmed();
    }

    private void initViews() {

    }
}
