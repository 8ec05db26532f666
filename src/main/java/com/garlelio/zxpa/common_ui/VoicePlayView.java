/*
 * Draws an animated row of vertical bars that rise and fall like an audio level meter. onLayout
 * measures the padded area, creates one Column per configured bar with a random resting height and
 * spreads the bars evenly across the width. onDraw paints every Column and then moves each height
 * along a phase-shifted sine wave. It re-posts itself every mColumnSpeed milliseconds, so the
 * animation keeps running while isPlaying is true.
 */
package com.garlelio.zxpa.common_ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.fansonlib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VoicePlayView extends View {

    private int mColumnColor = Color.RED;
    private int mColumnNum;
    private float mColumnWidth;
    private float mColumnPadding;
    private float basePointX;
    private int mColumnSpeed;
    private Paint paint;
    private List<Column> mColumns;
    private boolean isPlaying=true;

    private int mDrawHeight;

    public VoicePlayView(Context context) {
        super(context);
        init();
    }

    /**
     * Returns the bottom edge that centres a bar of the given height vertically: with a view 100
     * px tall and a 40 px bar, baseY is 70 and the top lands at 30.
     */
    private float getBaseY(float height) {
        float baseY = (height + getHeight()) / 2;
        return baseY;
    }

    private void init() {
        paint = new Paint();
        paint.setColor(mColumnColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        mColumns = new ArrayList<>();
    }

    private void initParams(Context context, @Nullable AttributeSet attrs) {
        // Defaults when attributes are absent: 4 columns, 5 dp wide (converted to px below) and a
        // 30 ms frame delay.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.voicePlayView);
        mColumnColor = typedArray.getColor(R.styleable.voicePlayView_column_color, Color.RED);
        mColumnNum = typedArray.getInt(R.styleable.voicePlayView_column_num, 4);
        mColumnWidth = typedArray.getFloat(R.styleable.voicePlayView_column_width, 5);
        mColumnWidth= DensityUtils.dp2px(getContext(),mColumnWidth);
        mColumnSpeed = typedArray.getInt(R.styleable.voicePlayView_column_speed, 30);
    }

    public VoicePlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initParams must run before init, because init copies mColumnColor into the paint.
        initParams(context, attrs);
        init();
    }

    public VoicePlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context, attrs);
        init();
    }

    private float mSin = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here also skips postInvalidateDelayed, so the animation loop stops rather than
        // idling.
        if (!isPlaying) {
            return;
        }
        basePointX = getPaddingLeft();
        for (int i = 0; i < this.mColumns.size(); i++) {
            Column column = mColumns.get(i);
            // Bars are drawn with the heights computed on the previous frame; the loop below
            // prepares the next one.
            canvas.drawRect(basePointX, column.getBaseY2() - column.getHeight2(), basePointX + mColumnWidth, column.getBaseY2(), paint);
            basePointX += mColumnWidth + mColumnPadding;
        }

        for (int i = 0; i < mColumns.size(); i++) {
            Column column = mColumns.get(i);
            // Offsetting the phase by the column index i (in radians) keeps neighbouring bars out
            // of step; abs folds the wave into 0..1.
            float sin = (float) Math.abs(Math.sin(i + mSin));
            // Height sweeps from the column's minHeight up to the full padded height mDrawHeight;
            // for example, a min of 30 and mDrawHeight of 100 at sin 0.5 gives 65.
            float height = column.getMinHeight() + (mDrawHeight - column.getMinHeight()) * sin;
            mColumns.get(i).setHeight(height);
            mColumns.get(i).setBaseY(getBaseY(height));
        }
        mSin += 0.1;
        postInvalidateDelayed(mColumnSpeed);
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mDrawHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        if (mColumns != null) {
            mColumns.clear();
        }
        Random random = new Random();
        for (int i = 0; i < mColumnNum; i++) {
            int max = getHeight() - getPaddingBottom() - getPaddingTop();
            // Resting height is 20% to 60% of the padded height in 10% steps, truncated to whole
            // pixels: with max 100, nextInt returning 3 gives 50.
            float height = (int) ((2 + random.nextInt(5)) * 0.1 * max);
            float baseY = getBaseY(height);
            mColumns.add(new Column(height, height, baseY));
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Leftover width is split among the gaps between bars: a 100 px width with 4 bars of 10 px
        // leaves 60 px, so each gap is 20 px.
        mColumnPadding = (width - mColumnWidth * mColumnNum) / (mColumnNum - 1);
    }

    public class Column {
        public Column(float minHeight, float height, float baseY) {
            this.minHeight = minHeight;
            this.height = height;
            this.baseY = baseY;
        }

        private float height;

        private float minHeight;

        private float baseY;

        public float getBaseY2() {
            return baseY;
        }

        public float getHeight2() {
            return height;
        }

        public float getMinHeight() {
            return minHeight;
        }

        public void setBaseY(float baseY) {
            this.baseY = baseY;
        }

        public void setHeight(float height) {
            this.height = height;
        }
    }

}
