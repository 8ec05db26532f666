/*
 * Touch-driven 3×3 pattern input drawn with bitmaps: each cell shows its own background image and
 * each selected cell gets a paw icon on top. The constructor decodes and scales the images,
 * onMeasure places the nine cell centers and applies any preset digit string, and onTouchEvent
 * grows mSelectPositions cell by cell while rebuilding the connecting segments. moveX/moveY follow
 * the finger for a trailing line from the last chosen cell. On every release the listener receives
 * the current digits, an empty string when fewer than three cells were chosen.
 */
package com.garlelio.zxpa.module_matching.view.draw_password;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.view.geometry.LineSegment;
import com.garlelio.zxpa.module_matching.view.geometry.PatternPoint;

import java.util.ArrayList;
import java.util.List;

public class FatePasswordView extends View
{

    private List<PatternPoint> mPositions;
    private List<PatternPoint> mSelectPositions;
    private Paint mLinePaint;
    private static final int DOT_NUM = 9;//9个点
    /**
     * Cell radius of 37dp, used for hit tests, grid margins and centering the 74dp backgrounds.
     */
    private int mBgRadius;//点的边框半径
    private float moveX = -1;
    private float moveY = -1;
    private boolean mTracking;
    private List<LineSegment> mLines;
    private OnPasswordDrawListener mOnDrawListener;
    private String mPassword;

    /**
     * Paw icon drawn centered on each selected cell.
     */
    private Bitmap mPawBitmap;
    //matching_bg_paw_1~9
    private List<Bitmap> mPawBitmaps;

    public FatePasswordView(Context context)
    {
        this(context, null);
    }

    public FatePasswordView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FatePasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mLinePaint = new Paint();
        mLinePaint.setStrokeWidth(DensityUtils.dp2px(context, 3f));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.parseColor("#FFFFFF"));
        mLinePaint.setStyle(Paint.Style.STROKE);


        mPositions = new ArrayList<>();
        mSelectPositions = new ArrayList<>();
        mLines = new ArrayList<>();

        // Each background is 74dp square, twice this radius, so drawing it at center minus radius
        // covers exactly the touch circle.
        mBgRadius = DensityUtils.dp2px(context, 37f);
        //爪爪图标
        mPawBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.matching_ic_paw);
        int[] bgSrcs = new int[]{
                R.mipmap.matching_bg_paw_1,
                R.mipmap.matching_bg_paw_2,
                R.mipmap.matching_bg_paw_3,
                R.mipmap.matching_bg_paw_4,
                R.mipmap.matching_bg_paw_5,
                R.mipmap.matching_bg_paw_6,
                R.mipmap.matching_bg_paw_7,
                R.mipmap.matching_bg_paw_8,
                R.mipmap.matching_bg_paw_9
        };
        mPawBitmaps = new ArrayList<>();
        for (int bgSrc : bgSrcs)
        {
            Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), bgSrc);
            // Scaling to 74dp on both axes stretches non-square sources.
            Bitmap scaledBitmap = scaleBitmap(tempBitmap, DensityUtils.dp2px(context, 74f), DensityUtils.dp2px(context, 74f));
            mPawBitmaps.add(scaledBitmap);
        }
    }

    /**
     * Stretches to the exact target size without keeping aspect ratio: 100×50 to 222×222 uses
     * factors 2.22 and 4.44. A null source returns null.
     */
    private Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight)
    {
        if (origin == null)
        {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The final false turns off bilinear filtering for the scaled copy.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        return newBM;
    }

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
        // Backgrounds are drawn after the lines, so they hide line parts inside each circle
        // wherever the images are opaque, and paw icons are drawn last.
        drawPawBgs(canvas);
        drawDot(canvas);
    }

    /**
     * 画每个点的背景
     */
    private void drawPawBgs(Canvas canvas)
    {
        // Pairs bitmap i with mPositions entry i, so mPositions must already hold nine centers,
        // which onMeasure fills before drawing.
        for (int i = 0; i < mPawBitmaps.size(); i++)
        {
            Bitmap bgBitmap = mPawBitmaps.get(i);
            PatternPoint point = mPositions.get(i);
            canvas.drawBitmap(bgBitmap, point.getX() - mBgRadius, point.getY() - mBgRadius, null);
        }
    }

    private void drawDot(Canvas canvas)
    {
        if (mPawBitmap != null)
        {
            // Half the icon width is used for both offsets, which centers a square icon.
            int offsetPaw = mPawBitmap.getWidth() / 2;
            for (PatternPoint point : mSelectPositions)
            {
                canvas.drawBitmap(mPawBitmap, point.getX() - offsetPaw, point.getY() - offsetPaw, null);
            }
        }
    }

    /**
     * 检查是否有生成点
     */
    private boolean containsDot(float x, float y)
    {
        for (PatternPoint point : mPositions)
        {
            // A point counts only when strictly closer than mBgRadius to some center.
            double distance = Math.sqrt(Math.pow(Math.abs(x - point.getX()), 2) + Math.pow(Math.abs(y - point.getY()), 2));

            if (mBgRadius > distance)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Concatenates cell numbers in entry order, e.g. "1235" for the top row left to right then the
     * center.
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
     * Adds the first cell whose circle holds the point, unless already chosen. contains matches by
     * identity, since PatternPoint has no equals override.
     */
    private void positionInDot(float x, float y)
    {
        for (PatternPoint point : mPositions)
        {
            double newDis = Math.sqrt(Math.pow(Math.abs(x - point.getX()), 2) + Math.pow(Math.abs(y - point.getY()), 2));

            if (mBgRadius > newDis)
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
     * Rebuilds every segment from scratch each time a cell is added; one cell leaves mLines empty.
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
            // Width 900 and R 111 give (900-222)/2 = 339, so columns sit at 111, 450 and 789.
            int x = mBgRadius + (width - 2 * mBgRadius) / 2 * (i % 3);
            int y = mBgRadius + (height - 2 * mBgRadius) / 2 * (i / 3);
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
            // Each character must be a digit or parseInt throws. Preset cells are new objects, not
            // the entries of mPositions.
            int number = Integer.parseInt(String.valueOf(aChar)) - 1;
            int x = mBgRadius + (width - 2 * mBgRadius) / 2 * (number % 3);
            int y = mBgRadius + (height - 2 * mBgRadius) / 2 * (number / 3);
            PatternPoint patternPoint = new PatternPoint(x, y, number + 1);
            mSelectPositions.add(patternPoint);

        }


        //画线
        if (mSelectPositions.size() > 2)
        {
            // Preset segments are built only for three or more digits.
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
                // elsewhere keeps it and makes the following moves ignored.
                if (mTracking)
                {
                    moveX = event.getX();
                    moveY = event.getY();
                    mSelectPositions.clear();
                    mLines.clear();
                    invalidate();
                }
                // Selects the touched cell, if any; a touch outside every circle finds none.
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
                    // Moving the trailing end onto the last cell makes that line zero length.
                    PatternPoint point = mSelectPositions.get(mSelectPositions.size() - 1);
                    moveX = point.getX();
                    moveY = point.getY();
                }
                else
                {
                    // Clearing here makes the listener below receive an empty string.
                    mSelectPositions.clear();
                    mLines.clear();
                }
                // Runs on every release. A release after a touch outside every cell reports the
                // previous pattern again.
                if (mOnDrawListener != null)
                {
                    mOnDrawListener.onPasswordDrawn(getPassword());
                }
                invalidate();
                break;
            default:
                break;
        }
        // Returning true keeps MOVE and UP events arriving after DOWN.
        return true;
    }

    public void setOnDrawListener(OnPasswordDrawListener onDrawListener)
    {
        mOnDrawListener = onDrawListener;
    }

    public void setPassword(String password)
    {
        // Only stored; it takes effect the next time onMeasure runs.
        mPassword = password;
    }

    public interface OnPasswordDrawListener
    {
        void onPasswordDrawn(String password);
    }
}
