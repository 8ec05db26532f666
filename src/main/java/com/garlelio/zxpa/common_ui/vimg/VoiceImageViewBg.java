/*
 * Draws a ripple that expands from behind the avatar. An ObjectAnimator drives the waveRadius
 * property through setWaveRadius, each change schedules a redraw, and onDraw paints two
 * translucent rings whose radii are capped at fixed sizes. start and stop resume or pause that one
 * animator rather than rebuilding it. Stopping and finishing both snap the radius back to its
 * resting value, where nothing is drawn. All sizes come from the screen width, and the view
 * reports the same fixed size whatever its parent offers.
 */
package com.garlelio.zxpa.common_ui.vimg;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.example.fansonlib.utils.DensityUtils;

public class VoiceImageViewBg extends View {

    private int mCenterX; // 圆心x坐标
    private int mCenterY; // 圆心y坐标

    private int mViewWidth = 0; //view宽度
    private int mViewHeight = 0; //view 高度

    /**
     * Screen width divided by 360 with integer division, so a 1080px screen gives 3 and a 1000px
     * screen gives 2; every size here scales by it.
     */
    private int dp;

    private int mWaveWidth = 0; // 波纹的宽度(圆环的宽度)
    private int mWaveSpace = 0; // 波纹简的距离
    private int mWaveRadius; //波纹的半径

    private Paint mWavePaint; //波纹画笔
    private ObjectAnimator mWaveAnimator; //波纹动画

    public VoiceImageViewBg(Context context) {
        this(context, null);
    }

    public VoiceImageViewBg(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceImageViewBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dp = DensityUtils.getScreenWidth(getContext()) / 360;
        //画波纹的宽度
        mWaveWidth = 2 * dp;
        //波纹简的距离
        mWaveSpace = 2 * dp;
        //View宽度
        mViewWidth = 65 * dp;
        mViewHeight = mViewWidth;

        //圆心X,Y坐标
        mCenterX = mViewWidth / 2;
        mCenterY = mViewHeight / 2;

        //波纹初始半径
        mWaveRadius = 21 * dp + mWaveWidth / 2;

        //初始化圆波纹画笔
        mWavePaint = new Paint();
        mWavePaint.setAntiAlias(true);
        mWavePaint.setStrokeWidth(mWaveWidth);
        mWavePaint.setStyle(Paint.Style.STROKE);
        mWavePaint.setColor(Color.parseColor("#bbffffff"));

        // 初始化wave的路径动画属性
        mWaveAnimator = ObjectAnimator.ofInt(this, "waveRadius", 21 * dp + mWaveWidth / 2, (mViewWidth / 2 - mWaveWidth));
        mWaveAnimator.setDuration(500);
        mWaveAnimator.setRepeatCount(1);
        mWaveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Puts back the resting radius, which lies below the 23dp drawing threshold, so
                // both rings vanish once the run ends.
                mWaveRadius = 21 * dp + mWaveWidth / 2;
                postInvalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });

    }

    /**
     * 设置波纹半径
     */
    public void setWaveRadius(int radius) {
        mWaveRadius = radius;
        postInvalidate();
    }

    /**
     * 获取波纹半径
     */
    private int getWaveRadius() {
        return mWaveRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured with the fixed 65dp square, ignoring the parent's
        // constraints.
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    @RequiresApi(api = 19)
    public synchronized void start() {
        // A started but paused animator resumes from where it stopped, a running one is left
        // alone, and only one that was never started or has finished starts again from the
        // beginning.
        if (mWaveAnimator.isStarted()) {
            if (mWaveAnimator.isPaused()) {
                mWaveAnimator.resume();
            }
        } else {
            mWaveAnimator.start();
        }
    }

    @RequiresApi(api = 19)
    public synchronized void stop() {
        // Pausing keeps the animator's position for a later resume; the radius is reset by hand
        // because a paused animator no longer sets it.
        if (mWaveAnimator.isStarted() && !mWaveAnimator.isPaused()) {
            mWaveAnimator.pause();
            mWaveRadius = 21 * dp + mWaveWidth / 2;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWave(canvas);
    }

    /**
     * 绘制两道波纹圆圈，半径小于 23dp 时不绘制
     */
    private void drawWave(Canvas canvas) {
        //圈圈
        mWavePaint.setColor(Color.parseColor("#55ffffff"));
        // Both rings share one paint, so its color is set before each ring. Below 23dp nothing is
        // drawn at all, not even the second ring. Up to 25dp the inner ring follows the radius and
        // then stays at 25dp; when dp is 3, a radius of 72px draws it at 72px.
        if (mWaveRadius < 23 * dp) {
            return;
        } else if (mWaveRadius < 25 * dp) {
            canvas.drawCircle(mCenterX, mCenterY, mWaveRadius, mWavePaint);//绘制圆圈
        } else {
            canvas.drawCircle(mCenterX, mCenterY, 25 * dp, mWavePaint);//绘制圆圈
        }

        //第二道圆圈
        mWavePaint.setColor(Color.parseColor("#33ffffff"));
        // The animator's end value is at most 30.5dp, below 31dp, so during the animation this
        // ring follows the radius; the 31dp cap applies only to larger values passed to
        // setWaveRadius directly.
        if (mWaveRadius < 31 * dp) {
            canvas.drawCircle(mCenterX, mCenterY, mWaveRadius, mWavePaint);//绘制圆圈
        } else {
            canvas.drawCircle(mCenterX, mCenterY, 31 * dp, mWavePaint);//绘制圆圈
        }
    }
}
