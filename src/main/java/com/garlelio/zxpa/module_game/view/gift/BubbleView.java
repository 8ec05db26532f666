/*
 * Floating bubble animation. Each addBubble call builds a path from the bottom edge to the top at
 * a random x, made of two cubic Bézier segments, and starts a ValueAnimator that walks a point
 * along that path. The animator's update listener writes the point into the bubble's position
 * array and requests a redraw, and onDraw paints one cached, scaled bitmap at each bubble's
 * position. When an animation ends, its bubble is removed from the list; release cancels every
 * running animator, and each cancel reaches that same removal. Bubbles can only be added once the
 * view has a non-zero size.
 */
package com.garlelio.zxpa.module_game.view.gift;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.garlelio.zxpa.module_game.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BubbleView extends View {

    private List<BubbleItem> bubbles;

    private Random random;
    private Paint paint;

    /**
     * Bound for random.nextInt when choosing a duration, so durations fall in 500 ms steps from
     * 4000 to 5500 ms.
     */
    private final static int MAX_SPEED = 4;

    private Bitmap loveBitmap;

    /**
     * Slot index used by the previous randomX call, so two bubbles in a row never start at the
     * same x. It starts at 0, so the first bubble never uses slot 0.
     */
    private int lastRandomI;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        random = new Random();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLUE);

        paint.setTextSize(40);
        paint.setStyle(Paint.Style.STROKE);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A desired size of 0 means AT_MOST and UNSPECIFIED both resolve to 0, so the view has a
        // visible area only under an EXACTLY spec such as match_parent or a fixed size. This
        // replaces whatever super.onMeasure set.
        int width = measureSize(0, widthMeasureSpec);
        int height = measureSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Resolves a desired size against a MeasureSpec: EXACTLY takes the spec size, AT_MOST takes
     * the smaller of the two, and any other mode keeps the desired size.
     */
    private int measureSize(int size, int measureSpec) {
        int resultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            resultSize = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            resultSize = Math.min(size, specSize);
        } else {
            resultSize = size;
        }
        return resultSize;
    }

    public void addBubble() {
        // The list is created lazily; onDraw and release return early while it is still null.
        if (bubbles == null) {
            bubbles = new ArrayList<>();
        }

        // Before layout the width and height are 0, so the call is dropped silently and no bubble
        // starts.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        BubbleItem bubble = new BubbleItem();
        Path path = new Path();

        // The two control points are mirrored around x, and left picks which side each one falls
        // on. Example: width 1000, x 500, left true gives cp1x 300 and cp2x 700, so the lower half
        // bends toward 700 and the upper half toward 300, which makes an S-shaped rise.
        boolean left = random.nextBoolean();
        int x = randomX();
        int cp1x = (int) (left ? x - getWidth() * 0.2 : x + getWidth() * 0.2);
        int cp2x = (int) (left ? x + getWidth() * 0.2 : x - getWidth() * 0.2);

        // Control points sit at three quarters of the height for the lower segment and at one
        // quarter for the upper segment.
        int cp1y = getHeight() / 4;
        int cp2y = getHeight() * 3 / 4;

        // move to初始点
        path.moveTo(x, getHeight());
        // cubicTo画曲线
        path.cubicTo(x, getHeight(), cp2x, cp2y, x, getHeight() / 2);//贝塞尔曲线
        path.cubicTo(x, getHeight() / 2, cp1x, cp1y, x, 0);
        bubble.attachPath(path);

        //测量path
        PathMeasure pathMeasure = new PathMeasure(path, false);
        //position变量存坐标
        pathMeasure.getPosTan(0, bubble.getPosition(), null);
        // Reading the position at distance 0 first places the bubble on the bottom edge, so a draw
        // before the first animator update does not show it at 0,0.
        bubble.attachMeasure(pathMeasure);
        //开始动画
        ValueAnimator bubbleAnimator = getBubbleAnimator(path, pathMeasure, bubble.getPosition());
        bubbleAnimator.start();
        bubble.setAnimator(bubbleAnimator);
        // Bubbles are appended in start order, and each finishing animation removes its own
        // entry.
        bubbles.add(bubble);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bubbles == null) {
            return;
        }
        for (BubbleItem bubble : bubbles) {
            // The bitmap is centered horizontally on the point and its bottom edge sits on it.
            // With the 150 px bitmap, the left edge is at x-75 and the top at y-150.
            int width = getLoveBitmap().getWidth();
            int height = getLoveBitmap().getHeight();
            canvas.drawBitmap(getLoveBitmap(), bubble.getPosition()[0] - width / 2,
                    bubble.getPosition()[1] - height, paint);
        }
    }

    public void release() {
        if (bubbles == null) {
            return;
        }
        // cancel() 会回调 onAnimationEnd 并从列表移除，故遍历副本
        for (BubbleItem bubble : new ArrayList<>(bubbles)) {
            bubble.getAnimator().cancel();
        }
    }

    /**
     * 以path总长为区间生成动画，起点为第一个坐标，
     * 通过PathMeasure按当前长度取得path上的坐标
     */
    private ValueAnimator getBubbleAnimator(final Path path, final PathMeasure pathMeasure, final float[] position) {
        // The animated value is a distance along the path, from 0 to its full length. With the
        // linear interpolator the bubble moves at a constant speed along the curve.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // nextInt(MAX_SPEED) yields 0 to 3, giving 4000, 4500, 5000 or 5500 ms.
        valueAnimator.setDuration(4000 + random.nextInt(MAX_SPEED) * 500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                //根据value获取此时的坐标,pos为坐标值，tan为正切值
                pathMeasure.getPosTan(value, position, null);
                path.lineTo(position[0], position[1]);
                // postInvalidate rather than invalidate, so the redraw request is also accepted
                // off the UI thread; onDraw then reads the updated position array.
                postInvalidate();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (bubbles == null) {
                    return;
                }
                // The match is by animator identity, and only the first match is removed. Removing
                // inside the loop is only valid because of the break that follows.
                for (int i = 0; i < bubbles.size(); i++) {
                    if (bubbles.get(i).getAnimator() == animation) {
                        bubbles.remove(i);
                        break;
                    }
                }
                postInvalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return valueAnimator;
    }

    /**
     * Picks one of 10 evenly spaced x slots across the middle 70% of the width. Example: width
     * 1000 gives leftOffset 150 and range 700, so slot i lands at 150 + i*700/9; slot 0 is 150 and
     * slot 9 is 850. A slot equal to the previous one makes it draw again recursively.
     */
    private int randomX() {

        int leftOffset = (int) (getWidth() * 0.15);
        int range = (int) (getWidth() * 0.7);
        int i = random.nextInt(10);
        if (lastRandomI == i) {
            return randomX();
        }
        lastRandomI = i;
        return leftOffset + i * range / 9;
    }

    /**
     * The bitmap is decoded and scaled once, on first draw, and then shared by every bubble.
     */
    private Bitmap getLoveBitmap() {
        if (loveBitmap == null) {
            loveBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bubble);
            loveBitmap = imageScale(loveBitmap, 150, 150);
        }
        return loveBitmap;
    }

    /**
     * Scales each axis on its own to reach exactly dst_w by dst_h, so the aspect ratio is not
     * kept. Example: a 300x200 source gets scales of 0.5 and 0.75. The filter flag smooths the
     * result.
     */
    private Bitmap imageScale(Bitmap bitmap, int dst_w, int dst_h) {
        int src_w = bitmap.getWidth();
        int src_h = bitmap.getHeight();

        float scale_w = ((float) dst_w) / src_w;
        float scale_h = ((float) dst_h) / src_h;

        Matrix matrix = new Matrix();
        matrix.postScale(scale_w, scale_h);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true);
        return bitmap;
    }
}
