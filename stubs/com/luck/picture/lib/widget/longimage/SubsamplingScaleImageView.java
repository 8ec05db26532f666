/*
 * Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, JitPack only), the photo
 * picker: its long-picture view (a copy of Subsampling Scale Image View). This one draws the whole
 * bitmap at once instead of in tiles; it keeps the members lib_common's GlideImageEngine uses:
 * the minimum scale type, panning by drag and zooming by double tap.
 */
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SubsamplingScaleImageView extends View {
    public static final int ORIENTATION_0 = 0;

    /**
     * The whole picture fits inside the view.
     */
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    /**
     * The picture covers the view; a long picture fills the width.
     */
    public static final int SCALE_TYPE_CENTER_CROP = 2;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestureDetector;

    private Bitmap bitmap;
    private ImageViewState pendingState;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private boolean panEnabled = true;
    private boolean zoomEnabled = true;
    /**
     * This flag is stored only. The real view lets a double tap followed by a drag zoom with one
     * finger, which this stub does not support.
     */
    private boolean quickScaleEnabled = true;
    /**
     * This value is kept but unused: a double tap here switches the scale at once, while the real
     * view animates the zoom over this many milliseconds.
     */
    private int doubleTapZoomDuration = 500;
    private float doubleTapZoomScale = 1f;

    /**
     * The current scale, and the source point shown at the view's centre.
     */
    private float scale;
    private float centerX;
    private float centerY;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return bitmap != null;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!panEnabled || bitmap == null) {
                    return false;
                }
                centerX += distanceX / scale;
                centerY += distanceY / scale;
                clampCenter();
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomEnabled || bitmap == null) {
                    return false;
                }
                float min = minScale();
                // The zoom keeps the current centre, where the real view zooms on the tapped
                // point. Pinch zoom is also absent, though the real view allows it when zoom is
                // enabled.
                float zoomed = Math.max(min * 2, doubleTapZoomScale);
                scale = scale > min ? min : zoomed;
                clampCenter();
                invalidate();
                return true;
            }
        });
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        bitmap = imageSource.getBitmap();
        pendingState = state;
        applyState();
        invalidate();
    }

    public void setMinimumScaleType(int scaleType) {
        minimumScaleType = scaleType;
        applyState();
        invalidate();
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
        this.quickScaleEnabled = quickScaleEnabled;
    }

    public void setDoubleTapZoomDuration(int durationMs) {
        doubleTapZoomDuration = Math.max(0, durationMs);
    }

    /**
     * A double tap zooms to where the picture shows at the given density: 160 dpi shows one source
     * pixel per display pixel on an mdpi screen.
     */
    public void setDoubleTapZoomDpi(int dpi) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float averageDpi = (metrics.xdpi + metrics.ydpi) / 2;
        doubleTapZoomScale = averageDpi / Math.max(1, dpi);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyState();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        matrix.reset();
        matrix.postTranslate(-centerX, -centerY);
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private float minScale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        float scaleX = getWidth() / (float) bitmap.getWidth();
        float scaleY = getHeight() / (float) bitmap.getHeight();
        return minimumScaleType == SCALE_TYPE_CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
    }

    /**
     * Applies the start state once the view and the picture are both known.
     */
    private void applyState() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float min = minScale();
        if (pendingState != null) {
            scale = Math.max(min, pendingState.getScale());
            // The state's orientation is never applied here; the real view rotates the picture by
            // it.
            PointF center = pendingState.getCenter();
            centerX = center.x;
            centerY = center.y;
            pendingState = null;
        } else {
            scale = Math.max(min, scale);
        }
        clampCenter();
    }

    /**
     * Keeps the picture on screen: along an axis where it is smaller than the view it is centred,
     * otherwise no gap shows at either edge.
     */
    private void clampCenter() {
        if (bitmap == null) {
            return;
        }
        centerX = clamp(centerX, bitmap.getWidth(), getWidth());
        centerY = clamp(centerY, bitmap.getHeight(), getHeight());
    }

    private float clamp(float center, int sourceSize, int viewSize) {
        float halfView = viewSize / 2f / scale;
        if (sourceSize <= 2 * halfView) {
            return sourceSize / 2f;
        }
        return Math.max(halfView, Math.min(sourceSize - halfView, center));
    }
}
