/*
 * Stand-in for RangeSeekBar 3.x (com.github.Jay-Goo:RangeSeekBar, not served here): a horizontal
 * bar with one thumb (mode 1) or two (mode 2, a range) between min and max, dragged by touch,
 * each thumb's value written above it. min, max and mode come from the layout attributes rsb_min,
 * rsb_max and rsb_mode.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {

    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SeekBar leftSeekBar;
    private final SeekBar rightSeekBar;
    private float min = 0;
    private float max = 100;
    private int mode = SEEKBAR_MODE_RANGE;
    private DecimalFormat format = new DecimalFormat("0.0");
    private SeekBar dragged;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        String pkg = context.getPackageName();
        int[] styleable = {
                getResources().getIdentifier("rsb_min", "attr", pkg),
                getResources().getIdentifier("rsb_max", "attr", pkg),
                getResources().getIdentifier("rsb_mode", "attr", pkg)};
        // Only rsb_min, rsb_max and rsb_mode are read, and none is checked. If max is not above
        // min, every thumb draws at the left end, whereas the real widget's setRange throws
        // IllegalArgumentException for such a range.
        if (attrs != null && styleable[0] != 0 && styleable[1] != 0 && styleable[2] != 0) {
            // obtainStyledAttributes wants the attribute ids in ascending order.
            int[] sorted = styleable.clone();
            java.util.Arrays.sort(sorted);
            TypedArray a = context.obtainStyledAttributes(attrs, sorted);
            min = a.getFloat(java.util.Arrays.binarySearch(sorted, styleable[0]), min);
            max = a.getFloat(java.util.Arrays.binarySearch(sorted, styleable[1]), max);
            mode = a.getInt(java.util.Arrays.binarySearch(sorted, styleable[2]), mode);
            a.recycle();
        }
        leftSeekBar = new SeekBar(min);
        rightSeekBar = new SeekBar(max);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    /** SEEKBAR_MODE_SINGLE (1) or SEEKBAR_MODE_RANGE (2). */
    public void setSeekBarMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public void setProgress(float value) {
        leftSeekBar.setProgress(clamp(value));
        invalidate();
    }

    public void setProgress(float leftValue, float rightValue) {
        leftSeekBar.setProgress(clamp(Math.min(leftValue, rightValue)));
        rightSeekBar.setProgress(clamp(Math.max(leftValue, rightValue)));
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        float r = radius();
        float width = getWidth() - 2 * r;
        return r + (max > min ? (value - min) / (max - min) * width : 0);
    }

    private float valueAt(float x) {
        float r = radius();
        float width = Math.max(1, getWidth() - 2 * r);
        return clamp(min + (x - r) / width * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (radius() * 2 + paint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() - radius() - getPaddingBottom();
        float from = mode == SEEKBAR_MODE_RANGE ? xOf(leftSeekBar.getProgress()) : xOf(min);
        float to = mode == SEEKBAR_MODE_RANGE ? xOf(rightSeekBar.getProgress()) : xOf(leftSeekBar.getProgress());
        paint.setStrokeWidth(radius() / 3);
        paint.setColor(Color.parseColor("#d7d7d7"));
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        // The colours, track width and thumb size are fixed in this stub; the real widget takes
        // them from its rsb_ layout attributes.
        paint.setColor(isEnabled() ? Color.parseColor("#5cd6d7") : Color.parseColor("#999999"));
        canvas.drawLine(from, y, to, y, paint);
        drawThumb(canvas, leftSeekBar, y);
        if (mode == SEEKBAR_MODE_RANGE) {
            drawThumb(canvas, rightSeekBar, y);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar bar, float y) {
        float x = xOf(bar.getProgress());
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius(), paint);
        paint.setColor(Color.parseColor("#333333"));
        canvas.drawText(format.format(bar.getProgress()), x, y - radius() * 1.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = leftSeekBar;
                if (mode == SEEKBAR_MODE_RANGE && Math.abs(x - xOf(rightSeekBar.getProgress()))
                        < Math.abs(x - xOf(leftSeekBar.getProgress()))) {
                    dragged = rightSeekBar;
                }
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    float value = valueAt(x);
                    if (mode == SEEKBAR_MODE_RANGE) {
                        value = dragged == leftSeekBar ? Math.min(value, rightSeekBar.getProgress())
                                : Math.max(value, leftSeekBar.getProgress());
                    }
                    dragged.setProgress(value);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
            default:
                return true;
        }
    }
}
