/*
 * Top-anchored popup that collects a password. Confirming with empty input shows a toast and keeps
 * the popup open. Otherwise the text goes to the listener, the field is cleared and the popup
 * dismisses. Cancel only dismisses, so typed text remains for the next showing.
 */
package com.garlelio.zxpa.module_game.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.module_game.R;

import razerdp.basepopup.BasePopupWindow;

public class PasswordPopup extends BasePopupWindow {
    private EditText passwordEt;

    private OnPasswordConfirmListener listener;

    public PasswordPopup(Context context, OnPasswordConfirmListener listener) {
        super(context);
        this.listener = listener;
        passwordEt = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty checks only the length, so input made of spaces, such as "  ",
                // passes and is delivered unchanged.
                if (TextUtils.isEmpty(passwordEt.getText().toString())) {
                    ToastManager.getInstance().showShort("请输入密码");
                } else {
                    if (PasswordPopup.this.listener != null) {
                        PasswordPopup.this.listener.onPasswordConfirmed(passwordEt.getText().toString());
                    }
                    // Clearing happens after the listener call, so the listener receives the text
                    // before it is wiped.
                    passwordEt.setText("");
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setPopupGravity(Gravity.TOP);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.game_window_input_password);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Uses the library's default scale animation for showing, with the opposite flag for
        // dismissing.
        return getDefaultScaleAnimation(false);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(true);
    }

    public interface OnPasswordConfirmListener {
        void onPasswordConfirmed(String password);
    }
}
