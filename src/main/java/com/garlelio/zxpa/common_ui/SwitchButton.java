/*
 * Draws the switch from one progress value between 0 and 1: onDraw blends the track colour and
 * places the knob from it, and animateTo moves it toward 0 or 1. performClick toggles through
 * setChecked, which stores the state, starts the move and then calls the listener, so the listener
 * sees the new state while the knob may still be moving. Detaching cancels any move and snaps
 * progress to match checked.
 */
package com.garlelio.zxpa.common_ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.fansonlib.utils.DensityUtils;

/**
 * On/off switch: a rounded track (the theme colour when on, grey when off) with a white knob that
 * slides to the right when on. A tap toggles it and then runs the click listener; with
 * setCanToggle(false) a tap only runs the click listener, and the state changes only through
 * setChecked. Every change of state, by tap or by setChecked, is reported to the
 * OnCheckedChangeListener.
 */
public class SwitchButton extends View {

    private static final long ANIMATION_DURATION = 200;

    /**
     * Shared by track and knob; its colour is reset before each shape, so every draw must set the
     * colour first.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Read once from the theme colour in the constructor; a later change of that colour is not
     * picked up.
     */
    private final int checkedColor;
    private final int uncheckedColor = Color.parseColor("#DDDDDD");
    private final int knobColor = Color.WHITE;
    /**
     * Gap between knob and track edge, 2dp: at a 28dp height the knob radius is 14 - 2 = 12dp.
     */
    private final int knobMargin;

    private boolean checked;
    private boolean canToggle = true;
    /**
     * 0 = knob at the left (off), 1 = knob at the right (on).
     */
    private float progress;
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checkedColor = ContextCompat.getColor(context, R.color.app_theme);
        knobMargin = DensityUtils.dp2px(context, 2);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize gives 48x28dp when the spec sets no limit, the given size when it is exact,
        // and the smaller of the two when it sets a maximum.
        int width = resolveSize(DensityUtils.dp2px(getContext(), 48), widthMeasureSpec);
        int height = resolveSize(DensityUtils.dp2px(getContext(), 28), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Skips drawing when padding leaves no room.
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2f;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(blend(uncheckedColor, checkedColor, progress));
        canvas.drawRoundRect(track, radius, radius, paint);

        float knobRadius = radius - knobMargin;
        // The knob centre runs from one radius inside the left edge to one radius inside the
        // right; at 48x28dp that is 14dp to 34dp, so progress 0.5 puts it at 24dp.
        float left = track.left + radius;
        float right = track.right - radius;
        float cx = left + (right - left) * progress;
        paint.setColor(knobColor);
        canvas.drawCircle(cx, track.centerY(), knobRadius, paint);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means the click listener already sees the new state;
        // with canToggle false only the click listener runs.
        if (canToggle) {
            setChecked(!checked);
        }
        return super.performClick();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Moves the knob (animated when the view is on screen) and reports a change to the listener.
     */
    public void setChecked(boolean checked) {
        // Setting the same state returns early, so the listener is not called and no animation
        // restarts.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        animateTo(checked ? 1f : 0f);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    /**
     * Whether a tap toggles the switch (true by default).
     */
    public void setCanToggle(boolean canToggle) {
        this.canToggle = canToggle;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    private void animateTo(float target) {
        // Cancelling first keeps two animators from writing progress; the new one starts from the
        // current progress, so a tap mid-move reverses from where the knob is.
        if (animator != null) {
            animator.cancel();
        }
        // When the view is not attached the knob jumps straight to the target and is redrawn once.
        if (!isAttachedToWindow()) {
            progress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // cancel can leave progress mid-way, so it is snapped to match checked for the next draw.
        progress = checked ? 1f : 0f;
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel, alpha included, moves linearly and is truncated to an int: from 200 to 100
        // at 0.25 gives 200 - 25 = 175.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }
}
