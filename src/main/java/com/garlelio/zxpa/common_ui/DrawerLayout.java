/*
 * Lays out two children as a pull-down panel: a content view above a centred handle, where
 * dragging the handle down reveals the content by moving the content's bottom edge along with the
 * handle's top. ViewDragHelper drives the gesture: the layout hands it every touch event, the
 * callback pins the handle horizontally and clamps it vertically, and on release open or close
 * settles the handle at one end while computeScroll keeps the animation running. isOpen, shared by
 * the callback and onLayout, decides where the handle sits on each layout pass, and OpenListener
 * hears each open or close as it starts.
 */
package com.garlelio.zxpa.common_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import org.jetbrains.annotations.NotNull;

public class DrawerLayout extends ViewGroup {
    /***
     * 1.需要定义两个布局
     * 2.移动事件
     * 3.收起/展开 效果
     */
    private ViewDragHelper mViewDragHelper;
    /**
     * Read by onLayout to choose between the expanded and collapsed positions; set by open, close
     * and setCloseState.
     */
    private boolean isOpen = false;
    /**
     * True only while the handle rests strictly between the two ends, which tells onViewReleased
     * to snap by the halfway rule rather than toggle.
     */
    private boolean isSlide = false;
    private View mHandleView;
    private View mContentView;
    /**
     * mContentViewHeight is refreshed from the content's measured height on every layout; it is
     * the handle's top when open and the limit used for clamping and snapping.
     */
    private int mHandleViewId, mContentViewId, mContentViewHeight;
    private int mHandleViewLeft = 0;

    private OpenListener mOnOpenListener;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomAttrs(context, attrs);
    }

    private void initCustomAttrs(Context context, AttributeSet attrs) {
        // mCallback is a field initializer, which Java runs right after super returns and before
        // this line, so it is already non-null here.
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, mCallback);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DrawerLayout);
        // When dl_handle is absent the id stays 0, so onLayout falls back to treating child 1 as
        // the handle unless child 0's id is 0.
        if (attributes.hasValue(R.styleable.DrawerLayout_dl_handle)) {
            mHandleViewId = attributes.getResourceId(R.styleable.DrawerLayout_dl_handle, 0);
        }

        if (attributes.hasValue(R.styleable.DrawerLayout_dl_content)) {
            mContentViewId = attributes.getResourceId(R.styleable.DrawerLayout_dl_content, 0);
        }

        attributes.recycle();
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the handle one step toward its target; invalidating schedules
        // another computeScroll until it reports the settle is done.
        if (mViewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Needs at least two children: child 0 is the handle only when its id matches dl_handle,
        // otherwise child 1 is, and the other becomes the content.
        View view = getChildAt(0);
        if (view.getId() == mHandleViewId) {
            mHandleView = getChildAt(0);
            mContentView = getChildAt(1);
        } else {
            mHandleView = getChildAt(1);
            mContentView = getChildAt(0);
        }

        mContentViewHeight = mContentView.getMeasuredHeight();

        // Open: the content fills from the top padding down to its measured height and the handle
        // sits just beneath it. With width 1080 and a 200-wide handle, mHandleViewLeft is (1080 -
        // 200) / 2 = 440 and the handle spans 440 to 640.
        if (isOpen) {
            mContentView.layout(
                    getPaddingLeft(),
                    getPaddingTop(),
                    getWidth() - getPaddingRight(),
                    mContentView.getMeasuredHeight()
            );

            mHandleViewLeft = (getWidth() - mHandleView.getMeasuredWidth()) / 2;
            mHandleView.layout(
                    mHandleViewLeft,
                    mContentView.getMeasuredHeight(),
                    getWidth() - mHandleViewLeft,
                    mContentView.getMeasuredHeight() + mHandleView.getMeasuredHeight()
            );

        } else {
            // Closed: the content gets zero height and the handle sits at the top, matching the
            // settle targets in open and close.
            mContentView.layout(
                    getPaddingLeft(),
                    0,
                    getWidth() - getPaddingRight(),
                    0
            );
            mHandleViewLeft = (getWidth() - mHandleView.getMeasuredWidth()) / 2;
            mHandleView.layout(
                    mHandleViewLeft,
                    0,
                    getWidth() - mHandleViewLeft,
                    mHandleView.getMeasuredHeight()
            );
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring assigns no roles; it just sums both children, so a 600-high content and an
        // 80-high handle with no padding give 680, whichever child is the handle.
        View contentView = getChildAt(0);
        View handleView = getChildAt(1);

        measureChild(getChildAt(0), widthMeasureSpec, heightMeasureSpec);
        measureChild(getChildAt(1), widthMeasureSpec, heightMeasureSpec);

        int contentHeight = contentView.getMeasuredHeight();
        int handleHeight = handleView.getMeasuredHeight();

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), contentHeight + handleHeight + getPaddingBottom() + getPaddingTop());
    }

    ViewDragHelper.Callback mCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NotNull View child, int pointerId) {
            // Any child may be captured, but the clamp methods below return a non-handle child's
            // current position, so only the handle ever moves.
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(@NotNull View child, int left, int dx) {
            if (child != mHandleView) return child.getLeft();
            return mHandleViewLeft;
        }

        @Override
        public int clampViewPositionVertical(@NotNull View child, int top, int dy) {

            if (child != mHandleView) return child.getTop();

            // A negative top snaps to 0, and a top past mContentViewHeight is replaced by the
            // content view's current height.
            if (top < 0) {
                top = 0;
            } else if (top > mContentViewHeight) {
                top = mContentView.getHeight();
            }
            return top;
        }

        @Override
        public void onViewPositionChanged(@NotNull View changedView, int left, int top, int dx, int dy) {
            if (changedView != mHandleView) return;
            // Example with content height 600: top 300 sets isSlide and gives the content a bottom
            // of 300, so the content shows as much as the handle has been pulled.
            isSlide = (top != 0) && (top != mContentViewHeight);
            mContentView.setBottom(top);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {

            // Returning 0 for other children keeps ViewDragHelper from counting vertical movement
            // on them toward a drag.
            if (child != mHandleView) return 0;

            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public void onViewReleased(@NotNull View releasedChild, float xvel, float yvel) {
            if (releasedChild != mHandleView) return;

            // With content height 600, a mid-way release at y 350 is past 300 and opens, while y
            // 250 closes; a release while resting at either end toggles, so a release at y 0
            // opens.
            if (isSlide) {
                if (releasedChild.getY() > mContentViewHeight / 2f) {
                    open();
                } else {
                    close();
                }
            } else {
                if (releasedChild.getY() == 0) {
                    open();
                } else if (releasedChild.getY() == mContentViewHeight) {
                    close();
                }
            }

            // invalidate starts the computeScroll loop that carries out the settle begun by open
            // or close; isSlide is cleared for the next gesture.
            invalidate();
            isSlide = false;
        }
    };

    /**
     * ViewDragHelper throws if settleCapturedViewAt is called outside onViewReleased, so open and
     * close must only be reached from there. The listener fires as the settle starts, before the
     * handle arrives.
     */
    private void open() {
        mViewDragHelper.settleCapturedViewAt(mHandleViewLeft, mContentViewHeight);
        isOpen = true;
        if (mOnOpenListener != null) {
            mOnOpenListener.onOpen();
        }
    }

    private void close() {
        mViewDragHelper.settleCapturedViewAt(mHandleViewLeft, 0);
        isOpen = false;
        if (mOnOpenListener != null) {
            mOnOpenListener.onClose();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mViewDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here so the helper sees the move and
        // up events.
        return true;
    }

    public interface OpenListener {
        void onOpen();

        void onClose();
    }

    public void setOnOpenListener(OpenListener onOpenListener) {
        mOnOpenListener = onOpenListener;
    }

    /**
     * Only clears the flag: nothing moves and the listener is not called; a later layout pass
     * places the views in the closed positions.
     */
    public void setCloseState() {
        isOpen = false;
    }
}
