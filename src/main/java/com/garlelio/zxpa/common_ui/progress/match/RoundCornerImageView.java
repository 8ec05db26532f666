/*
 * Image view that clips all of its drawing to a rounded rectangle covering its full bounds. The
 * rectangle and path fields are reused and rebuilt from the current size on every draw. The corner
 * radius can be changed in dp at runtime, which triggers a redraw.
 */
package com.garlelio.zxpa.common_ui.progress.match;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.fansonlib.utils.DensityUtils;

public class RoundCornerImageView extends AppCompatImageView {

    /**
     * Corner radius in pixels. The default of 18 is used as raw pixels, not converted from dp,
     * until setRadius is called.
     */
    private float mRadius = 18;

    private RectF mRect = new RectF();

    private Path mClipPath = new Path();

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // The clip must be applied before super.onDraw so the parent's image drawing stays inside
        // the rounded shape.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
    }

    /**
     * 设置圆角大小
     *
     * @param radiusDp 圆角大小(dp)
     */
    public void setRadius(int radiusDp) {
        mRadius = DensityUtils.dp2px(getContext(), radiusDp);
        postInvalidate();
    }
}
