/*
 * Lets the user draw a 3×3 pattern by touch and reports it as a string of cell numbers 1–9.
 * onMeasure places the nine hit centers in mPositions and, if setPassword supplied digits,
 * pre-fills mSelectPositions and mLines from them. Touch events add each newly entered circle to
 * mSelectPositions and rebuild mLines, while moveX/moveY follow the finger for a trailing line.
 * onDraw renders the trailing line, the joined segments, a ring per cell and a filled dot per
 * selected cell. On release with three or more cells, the listener receives the digits.
 */
package com.garlelio.zxpa.module_matching.view.draw_password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.module_matching.view.geometry.LineSegment;
import com.garlelio.zxpa.module_matching.view.geometry.PatternPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制密码
 */
public class DrawPasswordView extends View
{
    /**
     * Nine cell centers numbered 1–9 row by row, rebuilt on every measure.
     */
    private List<PatternPoint> mPositions;
    /**
     * Cells in the order they were entered; positionInDot keeps out repeats.
     */
    private List<PatternPoint> mSelectPositions;
    private Paint mLinePaint;
    private Paint mDotPaint;
    private static final int DOT_NUM = 9;//9个点
    private int mCircleStrokeRadius;//点的边框半径
    private int mDotRadius;//点的半径
    /**
     * Finger position for the trailing line from the last selected cell; -1 hides that line until
     * a touch lands on a cell.
     */
    private float moveX = -1;
    private float moveY = -1;
    /**
     * Set only when ACTION_DOWN lands inside a cell, and it gates ACTION_MOVE handling.
     */
    private boolean mTracking;
    private List<LineSegment> mLines;
    private OnPasswordDrawListener mOnDrawListener;
    private String mPassword;


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Trailing line from the most recently selected cell to the finger.
        if (mSelectPositions.size() > 0 && moveX >= 0 && moveY >= 0)
        {
            PatternPoint tempPoint = mSelectPositions.get(mSelectPositions.size() - 1);
            canvas.drawLine(tempPoint.getX(), tempPoint.getY(), moveX, moveY, mLinePaint);
        }

        for (LineSegment line : mLines)
        {
            canvas.drawLine(line.getEndX(), line.getEndY(), line.getStartX(), line.getStartY(), mLinePaint);
        }
        // Rings and dots are painted after the lines so they sit on top of them.
        drawCircleStroke(canvas);
        drawDot(canvas);
    }

    private void drawCircleStroke(Canvas canvas)
    {
        for (PatternPoint point : mPositions)
        {
            // The ring uses the 3dp stroke paint with its radius reduced by half that stroke, so
            // its outer edge falls at mCircleStrokeRadius, the same radius the hit tests use.
            canvas.drawCircle(point.getX(), point.getY(), mCircleStrokeRadius - DensityUtils.dp2px(getContext(), 1.5f), mLinePaint);
        }
    }

    private void drawDot(Canvas canvas)
    {
        for (PatternPoint point : mSelectPositions)
        {
            canvas.drawCircle(point.getX(), point.getY(), mDotRadius, mDotPaint);
        }
    }

    /**
     * 检查是否有生成点
     */
    private boolean containsDot(float x, float y)
    {
        for (PatternPoint point : mPositions)
        {
            // A point counts only when strictly closer than mCircleStrokeRadius (34dp) to some
            // center.
            double distance = Math.sqrt(Math.pow(Math.abs(x - point.getX()), 2) + Math.pow(Math.abs(y - point.getY()), 2));

            if (mCircleStrokeRadius > distance)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Concatenates cell numbers in entry order: the top row left to right followed by the center
     * gives "1235".
     */
    private String getPassword()
    {
        StringBuilder builder = new StringBuilder();
        for (PatternPoint point : mSelectPositions)
        {
            builder.append(point.getNumber());
        }
        return builder.toString();
    }

    /**
     * Adds the first cell whose circle holds the point, unless it is already chosen. PatternPoint
     * has no equals override, so contains matches only this same mPositions object.
     */
    private void positionInDot(float x, float y)
    {
        for (PatternPoint point : mPositions)
        {
            double newDis = Math.sqrt(Math.pow(Math.abs(x - point.getX()), 2) + Math.pow(Math.abs(y - point.getY()), 2));

            if (mCircleStrokeRadius > newDis)
            {//落在点上
                //mSelectPositions 没有这个点，才去存储这个点
                if (!mSelectPositions.contains(point))
                {
                    mSelectPositions.add(point);
                    setLines();//改变line
                }
                break;
            }
        }
    }

    /**
     * Rebuilds every segment from scratch each time a cell is added; with a single cell the loop
     * does not run and mLines ends empty.
     */
    private void setLines()
    {
        if (mSelectPositions.size() < 1)
        {
            return;
        }
        mLines.clear();
        for (int i = 0; i < mSelectPositions.size() - 1; i++)
        {
            PatternPoint startPoint = mSelectPositions.get(i);
            PatternPoint endPoint = mSelectPositions.get(i + 1);
            LineSegment lineSegment = new LineSegment(startPoint.getX(),
                    startPoint.getY(),
                    endPoint.getX(),
                    endPoint.getY());
            mLines.add(lineSegment);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        //根据宽高计算9个点的位置,用来判断落在点上和过程中的画线
        mPositions.clear();
        for (int i = 0; i < DOT_NUM; i++)
        {
            // Centers keep R from the edges and split the remaining span in halves: width 900 and
            // R 102 give (900-204)/2 = 348, so columns sit at 102, 450 and 798.
            int x = mCircleStrokeRadius + (width - 2 * mCircleStrokeRadius) / 2 * (i % 3);
            int y = mCircleStrokeRadius + (height - 2 * mCircleStrokeRadius) / 2 * (i / 3);
            mPositions.add(new PatternPoint(x, y, i + 1));
        }

        // Without a preset password, a drawn selection survives later measures.
        if (TextUtils.isEmpty(mPassword))
        {
            return;
        }

        mLines.clear();
        mSelectPositions.clear();

        char[] chars = mPassword.toCharArray();

        for (char aChar : chars)
        {
            // Each character must be a digit or parseInt throws. Preset cells are new PatternPoint
            // objects, not the entries of mPositions.
            int number = Integer.parseInt(String.valueOf(aChar)) - 1;
            int x = mCircleStrokeRadius + (width - 2 * mCircleStrokeRadius) / 2 * (number % 3);
            int y = mCircleStrokeRadius + (height - 2 * mCircleStrokeRadius) / 2 * (number / 3);
            PatternPoint patternPoint = new PatternPoint(x, y, number + 1);
            mSelectPositions.add(patternPoint);

        }


        //画线
        if (mSelectPositions.size() > 2)
        {
            // Preset segments are built only for three or more digits, matching the minimum a
            // drawn pattern must reach.
            for (int i = 0; i < mSelectPositions.size() - 1; i++)
            {
                PatternPoint startPoint = mSelectPositions.get(i);
                PatternPoint endPoint = mSelectPositions.get(i + 1);
                LineSegment lineSegment = new LineSegment(
                        startPoint.getX(),
                        startPoint.getY(),
                        endPoint.getX(),
                        endPoint.getY()
                );
                mLines.add(lineSegment);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        int action = event.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                //如果点在了生成点上，则可以移动 如果没有点，则无法绘制
                mTracking = containsDot(event.getX(), event.getY());
                // A touch inside a circle clears the old pattern and starts a new one. A touch
                // elsewhere keeps the old pattern shown and makes the following moves ignored.
                if (mTracking)
                {
                    moveX = event.getX();
                    moveY = event.getY();
                    mSelectPositions.clear();
                    mLines.clear();
                    invalidate();
                }
                // Selects the touched cell if there is one; when mTracking is false it finds none,
                // since it applies the same radius test.
                positionInDot(event.getX(), event.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mTracking)
                {
                    break;
                }
                moveX = event.getX();
                moveY = event.getY();
                positionInDot(moveX, moveY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                //最终密码不能少于三个点，否则清空
                if (mSelectPositions.size() > 2)
                {
                    // Moving the trailing end onto the last cell makes that line zero length
                    // before the pattern is reported.
                    PatternPoint point = mSelectPositions.get(mSelectPositions.size() - 1);
                    moveX = point.getX();
                    moveY = point.getY();
                    if (mOnDrawListener != null)
                    {
                        mOnDrawListener.onPasswordDrawn(getPassword());
                    }
                }
                else
                {
                    // Fewer than three cells discards the attempt without notifying the listener.
                    mSelectPositions.clear();
                    mLines.clear();
                    invalidate();
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps MOVE and UP events arriving after DOWN.
        return true;
    }

    public DrawPasswordView(Context context)
    {
        this(context, null);
    }

    public DrawPasswordView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DrawPasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mLinePaint = new Paint();
        mLinePaint.setStrokeWidth(DensityUtils.dp2px(context, 3f));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);

        mDotPaint = new Paint();
        mDotPaint.setAntiAlias(true);
        mDotPaint.setColor(Color.WHITE);
        mDotPaint.setStyle(Paint.Style.FILL);

        mPositions = new ArrayList<>();
        mSelectPositions = new ArrayList<>();
        mLines = new ArrayList<>();

        // 34dp hit and ring radius; 10dp radius for selected dots.
        mCircleStrokeRadius = DensityUtils.dp2px(context, 34f);
        mDotRadius = DensityUtils.dp2px(context, 10f);
    }


    public void setOnDrawListener(OnPasswordDrawListener onDrawListener)
    {
        mOnDrawListener = onDrawListener;
    }

    public interface OnPasswordDrawListener
    {
        void onPasswordDrawn(String password);
    }


    /**
     * Only stored; it takes effect the next time onMeasure runs.
     */
    public void setPassword(String password)
    {
        mPassword = password;
    }
}
