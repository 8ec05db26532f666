/*
 * Draws a read-only 3×3 dot pattern from a digit string. setPassword maps each digit 1–9 to a grid
 * cell and stores the selected dots in digit order, then the unselected rest, plus segments
 * joining consecutive selected dots. It then requests a redraw. onDraw paints all of them, and
 * selected dots and segments use the alpha in mAlpha, which startAnimator pulses and stopAnimator
 * freezes. Cell coordinates come from getWidth/getHeight at call time, so setPassword needs the
 * view already laid out.
 */
package com.garlelio.zxpa.module_matching.view.dot_password;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.module_matching.view.geometry.LineSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * 以点阵形式展示密码
 */
public class DotPasswordView extends View
{
    private Paint paint;
    //选中和未选中的颜色
    private int mSelectColor;
    private int mNoSelectColor;
    //点的半径
    private int mDotRadius;
    //点
    private List<DotPoint> mDots;
    //线
    private List<LineSegment> mLines;

    /**
     * Alpha fraction for selected dots and lines. It is 0 until startAnimator first runs, so
     * selected items are drawn fully transparent until then.
     */
    private float mAlpha;
    private ValueAnimator mValueAnimator;

    public DotPasswordView(Context context)
    {
        this(context, null);
    }

    public DotPasswordView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DotPasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        mDots = new ArrayList<>();
        mLines = new ArrayList<>();
        mSelectColor = 0xFFFFFFFF;
        mNoSelectColor = Color.parseColor("#b0FFFFFF");
        mDotRadius = DensityUtils.dp2px(getContext(), 9f);
        paint = new Paint();
        paint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2f));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        for (DotPoint dot : mDots)
        {
            paint.setColor(dot.isSelected() ? mSelectColor : mNoSelectColor);
            // setAlpha after setColor replaces the color's own alpha: selected items take the
            // animated value, and unselected ones are drawn at 255.
            if (dot.isSelected()){
                paint.setAlpha((int) (mAlpha * 255));
            }else {
                paint.setAlpha(255);
            }
            canvas.drawCircle(dot.getX(), dot.getY(), mDotRadius, paint);
        }
        paint.setColor(mSelectColor);
        for (LineSegment line : mLines)
        {
            paint.setAlpha((int) (mAlpha * 255));
            // LineSegment's getEnd* return the constructor's start values, so each line runs from
            // the earlier selected dot to the later one.
            canvas.drawLine(line.getEndX(), line.getEndY(), line.getStartX(), line.getStartY(), paint);
        }
    }


    public void setNoSelectColor(int mNoSelectColor)
    {
        this.mNoSelectColor = mNoSelectColor;
    }

    /**
     * Null or empty input leaves the current pattern as it is. Every character must be a digit or
     * Integer.parseInt throws NumberFormatException, and digit d maps to cell d-1 (column (d-1)%3,
     * row (d-1)/3).
     */
    public void setPassword(String password)
    {
        if (TextUtils.isEmpty(password))
        {
            return;
        }
        mDots.clear();
        mLines.clear();
        int[] positions = new int[password.length()];

        char[] chars = password.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            // positions remembers the selected cells so the nine-cell pass below can skip them.
            positions[i] = Integer.parseInt(String.valueOf(chars[i])) - 1;
            int position = Integer.parseInt(String.valueOf(chars[i])) - 1;
            // Width 300 and radius 27 give (300-54)/2 = 123 per column step, so digit 6 (cell 5,
            // column 2) lands at x = 27 + 246 = 273.
            int startX = mDotRadius + (getWidth() - 2 * mDotRadius) / 2 * (position % 3);
            int starY = mDotRadius + (getHeight() - 2 * mDotRadius) / 2 * (position / 3);
            mDots.add(new DotPoint(startX, starY, true));
        }

        //画线
        if (mDots.size() > 2)
        {
            // Segments exist only for three or more digits. At this point mDots holds only
            // selected dots, so i and i+1 are consecutive digits.
            for (int i = 0; i < mDots.size() - 1; i++)
            {
                LineSegment segment = new LineSegment(
                        mDots.get(i).getX(),
                        mDots.get(i).getY(),
                        mDots.get(i + 1).getX(),
                        mDots.get(i + 1).getY());
                mLines.add(segment);
            }
        }

        // Unselected dots are appended after the selected ones, keeping the first
        // password.length() entries in digit order.
        for (int i = 0; i < 9; i++)
        {
            boolean has = false;
            //如果有密码中的点
            for (int result : positions)
            {
                if (i == result)
                {
                    has = true;
                    break;
                }
            }
            if (!has)
            {
                int startX = mDotRadius + (getWidth() - 2 * mDotRadius) / 2 * (i % 3);
                int starY = mDotRadius + (getHeight() - 2 * mDotRadius) / 2 * (i / 3);
                mDots.add(new DotPoint(startX, starY, false));
            }
        }
        postInvalidate();
    }

    public void setSelectColor(int mSelectColor)
    {
        this.mSelectColor = mSelectColor;
    }

    /**
     * Each call creates a new animator that cycles mAlpha 0.3→1→0.3 every second without end and
     * redraws on every frame.
     */
    public void startAnimator()
    {
        mValueAnimator = ValueAnimator.ofFloat(0.3f, 1f, 0.3f);
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setDuration(1000);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                mAlpha = (float) animation.getAnimatedValue();
                DotPasswordView.this.invalidate();
            }
        });
        mValueAnimator.start();
    }

    /**
     * Cancelling leaves mAlpha at its last value, so selected items keep that opacity. This does
     * nothing before startAnimator.
     */
    public void stopAnimator()
    {
        if (mValueAnimator != null)
        {
            mValueAnimator.cancel();
        }
    }
}
