package com.garlelio.zxpa.module_game.view.RotateWheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.common_server.bean.RoomInfoBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * The punishment wheel: one sector per player, in seat order, spun until the pointer at the top
 * rests on the punished player's seat (targetPosition); then it tells the listener and closes.
 */
public class RotateWheelPopup extends BasePopupWindow {

    /** How long the wheel spins: the room's music follows the same 6 s as without the wheel. */
    private static final long SPIN_MS = 6000L;

    private final List<RoomInfoBean.PlayersBean> players;
    private final int targetPosition;
    private final OnRotateListener listener;
    private WheelView wheel;

    public RotateWheelPopup(Activity activity, List<RoomInfoBean.PlayersBean> players, int targetPosition,
                            OnRotateListener listener) {
        super(activity);
        this.players = players;
        this.targetPosition = targetPosition;
        this.listener = listener;
        setOutSideDismiss(false);
        setPopupGravity(Gravity.CENTER);
        wheel.invalidate();
    }

    @Override
    public View onCreateContentView() {
        FrameLayout frame = new FrameLayout(getContext());
        wheel = new WheelView(getContext());
        int size = DensityUtils.dp2px(getContext(), 260);
        frame.addView(wheel, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return frame;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        int count = Math.max(1, players == null ? 0 : players.size());
        float sector = 360f / count;
        // Sector i spans [i*sector, (i+1)*sector) from the top; turning the wheel back by the
        // middle of the target's sector brings it under the pointer, after five whole turns.
        float end = 5 * 360f - (targetPosition * sector + sector / 2);
        ObjectAnimator spin = ObjectAnimator.ofFloat(wheel, "rotation", 0f, end);
        spin.setDuration(SPIN_MS);
        spin.setInterpolator(new DecelerateInterpolator());
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onRotateStart();
                }
                dismiss();
            }
        });
        spin.start();
    }

    public interface OnRotateListener {
        /** The wheel has come to rest on the punished player's seat. */
        void onRotateStart();
    }

    private class WheelView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private final int[] colors = {0xFF00BCD4, 0xFFFFC107, 0xFF8BC34A, 0xFFFF5722, 0xFF9C27B0, 0xFF3F51B5};

        WheelView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = players == null ? 0 : players.size();
            if (count == 0) {
                return;
            }
            oval.set(0, 0, getWidth(), getHeight());
            float sector = 360f / count;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getWidth() / 14f);
            for (int i = 0; i < count; i++) {
                paint.setColor(colors[i % colors.length]);
                // 0 degrees of drawArc is at 3 o'clock: -90 starts the first sector at the top.
                canvas.drawArc(oval, -90 + i * sector, sector, true, paint);
                double middle = Math.toRadians(-90 + i * sector + sector / 2);
                float x = (float) (getWidth() / 2f + Math.cos(middle) * getWidth() / 3f);
                float y = (float) (getHeight() / 2f + Math.sin(middle) * getHeight() / 3f);
                paint.setColor(Color.WHITE);
                canvas.drawText(String.valueOf(players.get(i).getUser_name()), x, y, paint);
            }
        }
    }
}
