/*
 * Bottom share sheet with three share targets and a cancel button. Tapping a target reports its
 * number (1, 3 or 4) to the listener without dismissing, and cancel dismisses. Because the
 * listener is gone after any dismissal, a caller reusing the popup must call setListener before
 * showing it again. The staggered slide-up of the targets runs once, from the constructor via
 * initViews.
 */
package com.garlelio.zxpa.module_game.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.garlelio.zxpa.module_game.R;

import razerdp.basepopup.BasePopupWindow;

public class SharePopup extends BasePopupWindow {

    private TextViewDrawable qqFriendTv, wechatTv, wechatZoneTv;

    private TextView cancelTv;

    private OnShareTargetListener listener;

    public SharePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        initViews();
    }

    /**
     * 分享项依次弹出的动画
     */
    private void animateItems() {
        // Each item starts 200 pixels below its resting place and moves to 0; translationY is
        // measured in pixels.
        ObjectAnimator translateQQFriendOa = ObjectAnimator.ofFloat(qqFriendTv, "translationY", 200, 0);
        ObjectAnimator translateWechatOa = ObjectAnimator.ofFloat(wechatTv, "translationY", 200, 0);
        // Start delays of 0, 100 and 150 ms stagger the items, so the last one settles 650 ms
        // after the set starts.
        translateWechatOa.setStartDelay(100);
        ObjectAnimator translateWechatTimelineOa = ObjectAnimator.ofFloat(wechatZoneTv, "translationY", 200, 0);
        translateWechatTimelineOa.setStartDelay(150);
        AnimatorSet showAlAs = new AnimatorSet();
        // Setting the duration on the set overrides each child animator's own duration, giving all
        // three 500 ms.
        showAlAs.setDuration(500);
        // OvershootInterpolator makes each item pass its resting place briefly before settling.
        showAlAs.setInterpolator(new OvershootInterpolator());
        showAlAs.playTogether(translateQQFriendOa, translateWechatOa, translateWechatTimelineOa);
        showAlAs.start();
    }

    private void initViews() {
        qqFriendTv = (TextViewDrawable) findViewById(R.id.td_share_by_qq_friend);
        wechatTv = (TextViewDrawable) findViewById(R.id.td_share_by_wechat);
        wechatZoneTv = (TextViewDrawable) findViewById(R.id.td_share_by_wechat_zone);
        cancelTv = (TextView) findViewById(R.id.tv_cancel);

        // The click handlers read listener only at tap time, so setListener may be called at any
        // point before a tap.
        animateItems();

        qqFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareTargetSelected(1);
                }
            }
        });

        wechatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareTargetSelected(3);
                }
            }
        });

        wechatZoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareTargetSelected(4);
                }
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the dismiss() override below, which also clears the listener.
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.game_window_share);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        clearListener();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Show and dismiss pass reversed 1f and 0f arguments, with 200, to the library's vertical
        // translate animation.
        return getTranslateVerticalAnimation(1f, 0f, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 200);
    }

    /**
     * Public so a caller can detach the listener without dismissing the popup.
     */
    public void clearListener() {
        listener = null;
    }

    public void setListener(OnShareTargetListener listener) {
        this.listener = listener;
    }

    public interface OnShareTargetListener {
        void onShareTargetSelected(int targetNo);
    }
}
