/*
 * Countdown popup that cannot be closed by tapping outside. The constructor stores the listener
 * and starts the animation, and tickTask and dismiss share the scheduler held in handler. The
 * listener fires only from tickTask. dismiss nulls handler, so a second dismiss, such as one made
 * from inside the listener, skips the removal step.
 */
package com.garlelio.zxpa.module_game.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.example.fansonlib.adapter.MainThreadScheduler;
import com.garlelio.zxpa.module_game.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Plays a one-shot countdown animation and polls once a second until it reaches its last frame,
 * then notifies the listener and calls dismiss().
 */
public class CountDownPopup extends BasePopupWindow {

    private AnimationDrawable countAnimation;

    private OnCountDownFinishListener listener;

    public CountDownPopup(Context context, OnCountDownFinishListener listener) {
        super(context);
        setOutSideDismiss(false);
        this.listener = listener;
        startCountDown();
    }

    private void startCountDown() {
        ImageView countDown = (ImageView) findViewById(R.id.iv_count_down);
        countAnimation = (AnimationDrawable) countDown.getBackground();
        // One-shot makes the animation stop on its last frame, which is the state tickTask waits
        // for.
        countAnimation.setOneShot(true);
        countAnimation.start();

        handler = new MainThreadScheduler();
        handler.postDelayed(tickTask, 1000);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.game_window_countdown);
    }

    private MainThreadScheduler handler;
    /**
     * Field initializers run before the constructor body, so this Runnable already exists when
     * startCountDown posts it.
     */
    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // Compares drawables by reference. With 4 frames it checks frame 3 against the one now
            // shown, and re-posts itself every 1000 ms until they match.
            if ((countAnimation.getFrame(countAnimation.getNumberOfFrames() - 1)) != countAnimation.getCurrent()) {
                handler.postDelayed(this, 1000);
            } else {
                if (listener != null) {
                    listener.onCountDownFinished();
                }
                dismiss();
            }
        }
    };

    /**
     * Removes any pending tick, so calling dismiss() early stops the countdown without notifying the
     * listener.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null && tickTask != null) {
            handler.removeCallbacks(tickTask);
            handler = null;
        }
    }

    public interface OnCountDownFinishListener {
        void onCountDownFinished();
    }
}
