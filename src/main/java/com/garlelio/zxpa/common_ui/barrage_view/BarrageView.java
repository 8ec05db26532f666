/*
 * Renders short text comments that scroll from right to left across the view. add creates a
 * Barrage at the right edge with a random row and speed and schedules a redraw. Each onDraw paints
 * every Barrage as a translucent rounded box with text, moves it left by its speed and drops it
 * once it has fully left the view, re-posting itself only while any remain. close stops new
 * comments and discards the visible ones.
 */
package com.garlelio.zxpa.common_ui.barrage_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.fansonlib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BarrageView extends View {

    /**
     * 弹幕的高度
     */
    private int mBarrageHeight;
    /**
     * 弹幕背景圆角半径
     */
    private float mRoundCornersRadius;
    /**
     * 弹幕的刷新时间
     */
    private int mRefreshRate = 30;

    /**
     * 速度档位数量（3档，值越大的速度越快）
     */
    private final static int mSpeedGear=3;

    private Paint mPaint;

    private Paint mVipPaint;

    private Paint mBackgroundPaint;

    private List<Barrage> mBarrages;

    private Random mRandom;

    /**
     * 指定是否打开弹幕
     */
    private boolean isOpen=true;

    private int mPaddingHorizontal;

    public BarrageView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Yields 6, 7 or 8 pixels per frame.
     */
    private int generateSpeed() {
        return 6+mRandom.nextInt(mSpeedGear);
    }

    private float generateY() {
        // Picks one of ten positions for the box's bottom edge, from mBarrageHeight up to 90% of
        // the remaining height above it, so the box never rises past the top: with a 500 px view
        // and 100 px boxes, y is 100, 140 and so on up to 460.
        double percent = mRandom.nextInt(10) * 0.1;
        float y = (float) (percent * (getHeight() - mBarrageHeight)) + mBarrageHeight;
        return y;
    }

    private float getBarrageTextHeight() {
        // ascent is negative, so this is the glyph height above the baseline minus the part below
        // it.
        return -mPaint.ascent() - mPaint.descent();
    }

    private float getBarrageWidth(String text) {

        // Width includes horizontal padding on both sides, matching where onDraw starts the text.
        return mPaint.measureText(text) + mPaddingHorizontal * 2;
    }

    private void init(Context context) {
        mRandom = new Random();
        mBarrages = new ArrayList<>();
        mBarrageHeight = DensityUtils.dp2px(context, 34);
        mPaddingHorizontal = DensityUtils.dp2px(context, 8);
        mRoundCornersRadius = DensityUtils.dp2px(context, 5);
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(DensityUtils.dp2px(context, 13));
        mPaint.setStyle(Paint.Style.FILL);
        mVipPaint = new Paint();
        mVipPaint.setColor(Color.parseColor("#daaa58"));
        mVipPaint.setAntiAlias(true);
        mVipPaint.setTextSize(DensityUtils.dp2px(context, 13));
        mVipPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(Color.parseColor("#000000"));
        // Alpha 122 of 255 makes the black background a little under half opaque.
        mBackgroundPaint.setAlpha(122);
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 外部添加弹幕文字
     */
    public void add(String text,int type) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!isOpen) {
            return;
        }
        Barrage barrage = null;
        boolean isVip = false;
        // Only type 1 marks a VIP comment, which is drawn with mVipPaint; any other value uses the
        // normal paint.
        if (type==1) {
            isVip = true;
        }
        barrage = new Barrage(getRight(), generateY(), text, isVip, generateSpeed(), getBarrageWidth(text));
        mBarrages.add(barrage);
        // Each add schedules a frame, which restarts the loop if onDraw stopped it after the list
        // emptied.
        postInvalidateDelayed(mRefreshRate);
    }

    /**
     * 打开弹幕
     */
    public void open() {
        this.isOpen = true;
    }

    /**
     * 关闭弹幕
     */
    public void close() {
        this.isOpen = false;
        if (mBarrages!=null) {
            mBarrages.clear();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mBarrages.isEmpty()){
            return;
        }
        if (!isOpen) {
            return;
        }
        for (int i = 0; i < mBarrages.size(); i++) {
            Barrage barrage = mBarrages.get(i);
            RectF rectF = new RectF(barrage.getX(), barrage.getY() - mBarrageHeight, barrage.getX() + barrage.getWidth(), barrage.getY());
            canvas.drawRoundRect(rectF, mRoundCornersRadius, mRoundCornersRadius, mBackgroundPaint);
            // The baseline sits half the spare box height above the bottom: a 100 px box with a 30
            // px text height puts it 35 px above y.
            canvas.drawText(barrage.getText(), barrage.getX() + mPaddingHorizontal, barrage.getY() - (mBarrageHeight - getBarrageTextHeight()) / 2, barrage.isVip() ? mVipPaint : mPaint);
        }
        //删除动画执行完毕的弹幕对象
        for (int i = mBarrages.size() - 1; i >= 0; i--) {
            // Walking from the end lets remove(i) run without skipping the next element; a box is
            // dropped once its right edge, x + width, reaches 0.
            mBarrages.get(i).setX(mBarrages.get(i).getX() - mBarrages.get(i).getSpeed());
            if (mBarrages.get(i).getX() + mBarrages.get(i).getWidth() <= 0) {
                mBarrages.remove(i);
            }
        }
        if (!mBarrages.isEmpty()) {
            postInvalidateDelayed(mRefreshRate);
        }
    }

    public BarrageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BarrageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
