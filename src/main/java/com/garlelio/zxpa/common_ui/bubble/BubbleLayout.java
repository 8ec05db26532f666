/*
 * Draws a filled speech-bubble shape behind its children and keeps the arrow's strip out of their
 * area. The constructor records the padding given in XML, and applyPadding adds the arrow height
 * on the arrow's side whenever the direction changes. onDraw then builds one path from a rounded
 * rectangle plus a triangle on that side and fills it with the theme colour. A direction change
 * relays out and redraws, while a position change only redraws.
 */
package com.garlelio.zxpa.common_ui.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.common_ui.R;

/**
 * A speech bubble in the theme colour: a rounded box with a small triangular arrow on its top or
 * bottom edge. The children are laid out inside the box, never over the arrow. The arrow position
 * is the distance in pixels from the bubble's left edge to the arrow's left corner.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final int arrowWidth;
    private final int arrowHeight;
    private final int cornerRadius;
    private final int basePaddingLeft;
    private final int basePaddingTop;
    private final int basePaddingRight;
    private final int basePaddingBottom;

    private ArrowDirection arrowDirection = ArrowDirection.TOP;
    private float arrowPosition;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default; without this the bubble shape would never be
        // painted.
        setWillNotDraw(false);
        arrowWidth = DensityUtils.dp2px(context, 12);
        arrowHeight = DensityUtils.dp2px(context, 7);
        cornerRadius = DensityUtils.dp2px(context, 6);
        arrowPosition = DensityUtils.dp2px(context, 16);
        paint.setColor(ContextCompat.getColor(context, R.color.app_theme));
        // Captured once, so repeated applyPadding calls add the arrow room to these values instead
        // of stacking it.
        basePaddingLeft = getPaddingLeft();
        basePaddingTop = getPaddingTop();
        basePaddingRight = getPaddingRight();
        basePaddingBottom = getPaddingBottom();
        applyPadding();
    }

    public void setArrowDirection(ArrowDirection direction) {
        if (direction == null) {
            return;
        }
        arrowDirection = direction;
        applyPadding();
        invalidate();
    }

    /**
     * Has no effect while the direction is TOP_CENTER, and onDraw still clamps it away from the
     * corners.
     */
    public void setArrowPosition(float position) {
        arrowPosition = position;
        invalidate();
    }

    /**
     * Keeps the room for the arrow out of the children's area.
     */
    private void applyPadding() {
        // TOP and TOP_CENTER both put the arrow strip on top.
        boolean top = arrowDirection != ArrowDirection.BOTTOM;
        setPadding(basePaddingLeft, basePaddingTop + (top ? arrowHeight : 0),
                basePaddingRight, basePaddingBottom + (top ? 0 : arrowHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no width, or no height beyond the arrow strip, the box would be empty or inverted,
        // so nothing is drawn.
        if (width <= 0 || height <= arrowHeight) {
            return;
        }
        boolean top = arrowDirection != ArrowDirection.BOTTOM;
        box.set(0, top ? arrowHeight : 0, width, top ? height : height - arrowHeight);
        float left;
        if (arrowDirection == ArrowDirection.TOP_CENTER) {
            left = (width - arrowWidth) / 2f;
        } else {
            left = arrowPosition;
        }
        // The arrow stays clear of the rounded corners.
        left = Math.max(cornerRadius, Math.min(left, width - cornerRadius - arrowWidth));

        path.reset();
        path.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW);
        if (top) {
            // The triangle's base starts one pixel inside the box so the two shapes overlap and no
            // seam shows between them.
            path.moveTo(left, box.top + 1);
            path.lineTo(left + arrowWidth / 2f, 0);
            path.lineTo(left + arrowWidth, box.top + 1);
        } else {
            path.moveTo(left, box.bottom - 1);
            path.lineTo(left + arrowWidth / 2f, height);
            path.lineTo(left + arrowWidth, box.bottom - 1);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
