/*
 * Shows the first two adapter items as stacked cards and lets the user drag the top one. Releasing
 * it past a side boundary flings it off-screen, removes item 0 from the adapter and brings in the
 * next item; otherwise it springs back. Cards are added at child index 0, so the last child is the
 * top card, and mTopView is re-read after each change. A fling finishes in onRemoveTopView, which
 * scraps the view holder and fires the slide, load-more and empty listeners, while the adapter's
 * data-change callback tops the stack back up to two cards.
 */
package com.garlelio.zxpa.module_matching.view.tinderstackview;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.example.fansonlib.utils.DensityUtils;

import java.util.Stack;

public class TinderStackLayout<T> extends FrameLayout
        implements View.OnTouchListener, TinderStackAdapter.OnDataChangeListener {

    /**
     * Value in dp, converted to pixels in init; twice this value shifts the midline that picks the
     * rotation direction.
     */
    private static final int PADDING_VALUE = 16;
    /**
     * Scale of the card under the top one; it grows toward 1 as the top card is dragged away.
     */
    private static final float INITIAL_SCALE = 0.98f;
    /**
     * Rotation reached when the card's x equals the screen width; smaller offsets rotate
     * proportionally.
     */
    private static final float CARD_ROTATION_DEGREES = 40f;
    /**
     * 拖拽放手后卡片飞出时的时长
     */
    public static final int DURATION_TIME = 300;

    private TinderStackAdapter<T> mAdapter;

    private View mTopView;
    /**
     * Holds the previous touch point, updated on every move so each move applies only the delta
     * since the last event.
     */
    private float downX, downY;
    private float leftBoundary, rightBoundary;
    private int screenWidth;
    private Context mContext;
    private ViewRecycler mRecycler;
    private ViewGroup.LayoutParams params = null;
    private int padding;
    private OnPageEmptyListener mOnPageEmptyListener;
    @Nullable
    private OnPageSlideListener mOnPageSlideListener;
    @Nullable
    private OnPageSlideHandleListener mOnPageSlideHandleListener;

    public interface OnPageEmptyListener {
        void onPageEmpty();
    }

    /**
     * 页面滑动监听
     */
    public interface OnPageSlideListener {
        /**
         * 页面滑动了一次 （触发时机为卡片飞出后、移除顶部卡片之前）
         */
        void onPageSlid();

        /**
         * 加载更多
         */
        void onLoadMore();
    }

    /**
     * 页面滑动处理监听
     */
    public interface OnPageSlideHandleListener {
        /**
         * 控制页面可以滑走
         */
        boolean canSlide();
    }

    public TinderStackLayout(Context context) {
        this(context, null);
    }

    public TinderStackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TinderStackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();

    }

    private void init() {
        mRecycler = new ViewRecycler();
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.screenWidth = DensityUtils.getScreenWidth(mContext);
        // For a 1080 px wide screen these are 180 and 900 px.
        leftBoundary = screenWidth * (1f / 6);
        rightBoundary = screenWidth * (5f / 6);
        padding = DensityUtils.dp2px(mContext, PADDING_VALUE);
        setOnTouchListener(this);
    }

//顶部布局是最下面的View
    private void addCard(View view) {
        // The first card stays full size, and any later card goes beneath it slightly shrunk.
        if (getChildCount() > 0) {//只对第2个限制大小
            view.setScaleX(INITIAL_SCALE);
            view.setScaleY(INITIAL_SCALE);
        }
        //相等于实现 Z轴的高度
        addView(view, 0, params);
    }

    @Nullable
    private View getTopView() {
        if (getChildCount() > 0) {
            //最后一个子View显示在最上层
            return getChildAt(getChildCount() - 1);
        } else {
            return null;
        }
    }

    public int getSize() {
        return getChildCount();
    }

    @Override
    public void notifyChange() {
        // Two cards are already shown, so nothing needs adding.
        if (getChildCount() > 1) {
            return;
        }
        // Only runs via the listener registered in setAdapter, so mAdapter is set. Example: with
        // one card shown and new items added, the loop starts at 1, obtains item 1 and puts it
        // under the top card.
        if (mAdapter.getCount() > 0) {
            int min = Math.min(mAdapter.getCount(), 2);
            for (int i = getChildCount(); i < min; i++) {
                int viewIndex = i;
                View view = obtainView(viewIndex);
                if (view != null) {
                    addCard(view);
                }
            }
        }
        mTopView = getTopView();
    }

    /**
     * 设置Adapter并加载最多两张卡片
     *
     */
    public void setAdapter(TinderStackAdapter<T> adapter) {
        this.mAdapter = adapter;
        mAdapter.setOnDataChangeListener(this);
        if (mAdapter.getItems() != null && !mAdapter.getItems().isEmpty()) {
            int min = 2;
            if (mAdapter.getCount() <= 2) {
                min = mAdapter.getCount();
            }
            // Item 0 is added first and item 1 goes under it at index 0, so item 0 ends up on top.
            for (int i = 0; i < min; i++) {
                View view = obtainView(i);
                if (view != null) {
                    addCard(view);
                }
            }
            mTopView = getTopView();
        }
    }

    //顶部View为了方便追踪TOP 所以添加的顺序和下面相反
    private View obtainView(int position) {
        // Reuses a scrapped holder when there is one, otherwise inflates a new one; either way the
        // holder is rebound to the given position.
        StackViewHolder viewHolder = mRecycler.obtain();
        if (viewHolder == null) {
            viewHolder = mAdapter.createViewHolder(this);
        }
        if (viewHolder != null) {
            mAdapter.bindView(viewHolder, position);
            return viewHolder.getItemView();
        }
        return null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no card left, the event gets the layout's default handling.
        if (mTopView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            // Returning true on down keeps the following move and up events coming to this
            // listener.
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                //清除掉的任何此View而可能有的动画。
                mTopView.clearAnimation();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                //记录每次滑动的点
                float x = event.getX();
                float y = event.getY();

                // This is the delta since the previous event, not since the first touch.
                float dx = x - downX;
                float dy = y - downY;
                //获取currentX
                float currentX = mTopView.getX() + dx;
                float currentY = mTopView.getY() + dy;
                //移动坐标
                mTopView.setX(mTopView.getX() + dx);
                mTopView.setY(mTopView.getY() + dy);
                //计算滑动的角度，更符合人的滑动逻辑 -> 向左滑转的同时向上，向右滑转的同时向下
                float rotation = CARD_ROTATION_DEGREES * currentX / screenWidth;
                int middol = mTopView.getHeight() / 2;
                // downY still holds the previous event's y here. Touches above the card's half
                // height less two paddings turn the card with the drag, and lower touches turn it
                // the other way.
                if (downY < middol - padding * 2) {
                    mTopView.setRotation(rotation);
                } else {
                    mTopView.setRotation(-rotation);
                }
                // Example with screenWidth 1080: currentX 21.6 gives 0.98 + 21.6 / 1080 / 2 =
                // 0.99. Scale passes 1 once the larger offset exceeds 43.2 px, and
                // scaleSecondTopView ignores those values.
                float scaleFactor = Math.max(Math.abs(currentX), Math.abs(currentY / 2));
                float scale = INITIAL_SCALE + Math.abs(scaleFactor / screenWidth / 2);
                scaleSecondTopView(scale);

                downX = x;
                downY = y;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                //抬起 判断是否滑走当前卡片
                if (isBeyondLeftBoundary(mTopView)) {
                    removeTopView(-screenWidth * 2);
                } else if (isBeyondRightBoundary(mTopView)) {
                    removeTopView(screenWidth * 2);
                } else {
                    resetTopView();
                    resetSecondTopView();
                }
                return true;
            }
            default: {
                return super.onTouchEvent(event);
            }
        }
    }

    /**
     * 滑动过程中缩放第二张图片
     */
    private void scaleSecondTopView(float scale) {
        // Only values from INITIAL_SCALE to 1 are applied, and only when a second card exists, so
        // the lower card never grows past full size.
        if (scale >= INITIAL_SCALE && scale <= 1 && getChildCount() > 1) {
            View bellowTopView = getChildAt(getChildCount() - 2);
            bellowTopView.setScaleX(scale);
            bellowTopView.setScaleY(scale);
        }
    }

    private void resetTopView() {
        // Moves back to the origin with a small overshoot; the top card's scale is not touched.
        mTopView.animate()
                .x(0)
                .y(0)
                .rotation(0)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(DURATION_TIME);
    }

    private void resetSecondTopView() {
        if (getChildCount() > 1) {
            View secondTopView = getChildAt(getChildCount() - 2);
            secondTopView.animate()
                    .x(0)
                    .y(0)
                    .rotation(0)
                    .scaleX(INITIAL_SCALE)
                    .scaleY(INITIAL_SCALE)
                    .setInterpolator(new OvershootInterpolator())
                    .setDuration(DURATION_TIME);
        }
    }

    private void removeTopView(int x) {
        // The handle listener can veto the fling, in which case both cards spring back as after a
        // short drag.
        if (mOnPageSlideHandleListener != null && !mOnPageSlideHandleListener.canSlide()) {
            // 取消可以滑动时，则重置 top view 并返回
            resetTopView();
            resetSecondTopView();
            return;
        }
        // Rotation is left as the drag set it while the card flies out.
        mTopView.animate()
                .x(x)
                .y(0)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(DURATION_TIME)
                .setListener(new SimpleAnimatorListener() {
                    // Set on cancel so that the end callback that follows a cancel does not remove
                    // the card, and set on end so a repeated end does nothing.
                    private boolean handled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        handled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (handled) {
                            return;
                        }
                        handled = true;
                        // Told while the slid card is still item 0, so the listener knows whom.
                        if (mOnPageSlideListener != null) {
                            mOnPageSlideListener.onPageSlid();
                        }
                        onRemoveTopView();
                    }
                });
    }

    /**
     * 移除顶部卡片
     */
    private void onRemoveTopView() {
        // Returns early when no card is left.
        if (mTopView == null) {
            return;
        }
        // The view is detached before its holder is scrapped, and the recycler finds the holder
        // only if it is in activeViews.
        removeView(mTopView);
        mRecycler.recycle(mTopView);

        // After item 0 is removed, the former second card is item 0 and already on screen, so the
        // card to add is item 1.
        mAdapter.removeItem(0);
        if (mAdapter.getCount() > 1) {

            View nextTopView = obtainView(1);
            if (nextTopView != null) {
                addCard(nextTopView);
            }
        }
        mTopView = getTopView();

        // Load-more fires when exactly two items remain after this removal, for example when going
        // from 3 items to 2.
        if (mOnPageSlideListener != null && mAdapter.getCount() == 2) {
            mOnPageSlideListener.onLoadMore();
        }
        if (mOnPageEmptyListener != null && mAdapter.getCount() == 0) {
            mOnPageEmptyListener.onPageEmpty();
        }
    }

    private boolean isBeyondLeftBoundary(View view) {
        // A card counts as gone left once the point one-third across it passes leftBoundary; for a
        // 1080 px card on a 1080 px screen, that needs x below -180.
        return (view.getX() + view.getWidth() / 3.0) < leftBoundary;
    }

    private boolean isBeyondRightBoundary(View view) {
        // The mirror test uses the point two-thirds across, so the same card needs x above 180.
        return (view.getX() + view.getWidth() * 2 / 3.0) > rightBoundary;
    }

    public void setOnPageEmptyListener(OnPageEmptyListener listener) {
        this.mOnPageEmptyListener = listener;
    }

    public void setOnPageSlideListener(@Nullable OnPageSlideListener onPageSlideListener) {
        mOnPageSlideListener = onPageSlideListener;
    }

    public void setOnPageSlideHandleListener(@Nullable OnPageSlideHandleListener onPageSlideHandleListener) {
        mOnPageSlideHandleListener = onPageSlideHandleListener;
    }

    /**
     * Holders handed out by obtain are tracked in activeViews, and recycle moves a holder to
     * scrapViews only when its view is found there.
     */
    public static final class ViewRecycler {
        // 被回收的view
        private Stack<StackViewHolder> scrapViews;
        // 正在使用的view
        private Stack<StackViewHolder> activeViews;

        public ViewRecycler() {
            scrapViews = new Stack<>();
            activeViews = new Stack<>();
        }

        /**
         * 移除顶部的View，将要被回收
         * @param view activeViews中的活跃View，
         */
        public void recycle(View view) {
            // Nothing is scrapped before any holder has been obtained.
            if (activeViews.isEmpty()) {
                return;
            }
            // Matches by view identity; the matched holder also stays in activeViews.
            for (StackViewHolder stackviewholder : activeViews) {
                if (stackviewholder.getItemView() == view) {
                    scrapViews.push(stackviewholder);
                    break;
                }
            }
        }
        /**
         * 重用回收后的视图
         */
        public StackViewHolder obtain() {
            StackViewHolder view = null;
            // Returns null when nothing is scrapped, so the caller creates a new holder.
            if (scrapViews.size() > 0) {
                view = scrapViews.pop();
                activeViews.push(view);
                return view;
            }
            return view;
        }
    }
}
