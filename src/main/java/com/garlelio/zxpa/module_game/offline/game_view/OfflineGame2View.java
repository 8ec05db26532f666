/*
 * A multi-touch picker drawn on a `FrameLayout`. Each finger drops a pulsing ball at its touch
 * point, stored in `mPoints` and in a slot tracked by `mPits`. After `start()`, a halo hops at
 * random between the points every 200 ms. When the hops finish, every ball except the chosen one
 * is removed, and a short timer then clears the round and notifies the listener. `mGameState`
 * gates touch handling: state 3 swallows all touches, and in state 2 extra fingers are ignored.
 * Lifting every finger resets everything. `release()` disposes both timers and drops the listener.
 */
package com.garlelio.zxpa.module_game.offline.game_view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.module_game.R;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class OfflineGame2View extends FrameLayout {
    /**
     * Caps the number of simultaneous points and sets how many slots `resetPits` creates.
     */
    private static final int MAX_NUM = 9;
    /**
     * Indexed by ball position in `getBallImageView`.
     */
    private int[] mBallRes = new int[]{R.mipmap.game_ball_1,
            R.mipmap.game_ball_2,
            R.mipmap.game_ball_3,
            R.mipmap.game_ball_4,
            R.mipmap.game_ball_5,
            R.mipmap.game_ball_6,
            R.mipmap.game_ball_1,
    R.mipmap.game_ball_2,
    R.mipmap.game_ball_3,
    R.mipmap.game_ball_4};
    /**
     * One cached view per position, reused across rounds, so each position keeps its drawable.
     */
    private List<ImageView> mBallImages;
    /**
     * -1 means nothing has been picked yet; `createIndex` never returns the current value.
     */
    private int mCurrIndex = -1;

    /**
     * Converted from dp once, when the view is constructed.
     */
    private int mBallWidth = DensityUtils.dp2px(getContext(), 126f);
    private int mBallHeight = DensityUtils.dp2px(getContext(), 126f);
    private int mHaloWidth = DensityUtils.dp2px(getContext(), 180f);
    private int mHaloHeight = DensityUtils.dp2px(getContext(), 180f);
    private List<TouchPoint> mPoints = new ArrayList<>();
    /**
     * Holds at most one pulse animation per position, created the first time that position gets a
     * ball.
     */
    private List<AnimatorSet> mScales = new ArrayList<>();

    /**
     * Marks which of the `MAX_NUM` slots are occupied; a new pointer takes the lowest free slot.
     */
    private List<Boolean> mPits = new ArrayList<>();
    private Disposable mDisposable;
    private Disposable mShowSubjectDisposable;
    private int mGameState; // 1 准备完成，2 开始游戏，3 结束
    private ImageView mBallHaloImg;
    private Random mRandom = new Random();

    public OfflineGame2View(Context context) {
        this(context, null);
    }

    public OfflineGame2View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineGame2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare();
        resetPits();
    }

    /**
     * Centers the ball on its point through margins, e.g. with `mBallWidth` 378 px a point at
     * x=500 gives a left margin of 311; the top margin also uses the width, and the right margin
     * equals the left.
     */
    private void addBallImageView(int position) {
        ImageView imageView = getBallImageView(position);
        int left = (int) (mPoints.get(position).getPointX() - mBallWidth / 2);
        int top = (int) (mPoints.get(position).getPointY()  - mBallWidth / 2);
        int bottom = 0;
        int right = (int) (mPoints.get(position).getPointX()  - mBallWidth / 2);
        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        imageView.setLayoutParams(params);

        if (imageView.getParent() == null) {
            // The view is inserted at child index `position` only when it is not already attached,
            // then its pulse starts or resumes.
            addView(imageView, position);
        }
        //开启动画
        starScale(position);
    }

    /**
     * 清除小球图片
     */
    private void clearBallImageView() {
        // Pauses the pulses rather than cancelling them, so `starScale` can resume them, then
        // detaches every child, the halo included.
        stopAllScale();
        removeAllViews();
    }


    /**
     * Draws uniformly from 0 to size-1 and redraws while the draw equals `origin`. Callers need at
     * least two points, and `start`'s tick returns early when one or none remains. With two points
     * and origin 0, the result is always 1.
     */
    private int createIndex(int origin) {
        int index = mRandom.nextInt(mPoints.size());
        if (origin == index) {
            return createIndex(origin);
        }
        return index;
    }

    /**
     * Builds and caches a view with the matching drawable only when no view is cached for this
     * position yet.
     */
    private ImageView getBallImageView(int position) {
        if (mBallImages == null) {
            mBallImages = new ArrayList<>();
        }
        if (mBallImages.size() <= position) {

            ImageView view = new ImageView(getContext());
            LayoutParams params = new LayoutParams(mBallWidth,
                    mBallHeight);
            view.setLayoutParams(params);
            view.setImageResource(mBallRes[position]);
            mBallImages.add(view);
        }
        return mBallImages.get(position);
    }

    /**
     * 释放坑位：从 position 起释放第一个被占用的坑位
     * Releases the first occupied pit starting at position
     */
    private void releasePits(int position){
        // Walks upward from `position` and frees the first occupied slot, e.g. with slots
        // [true,false,true], `releasePits(1)` skips 1 and frees 2; it stops at `MAX_NUM`.
        if (position >= MAX_NUM) {
            return;
        }
        if (mPits.size() > position && mPits.get(position)) {
            mPits.set(position, false);
            Log.e("=====", "清除坑位："+position +"，手指数量："+mPoints.size());
        } else {
            releasePits(position + 1);
        }
    }

    private void removeBallImageView(int position) {
        // Out-of-range positions are ignored instead of throwing.
        if (position < getChildCount()) {
            removeViewAt(position);
        }
    }

    /**
     * 清除除了选中位置的小球
     * Clear the ball except for the selected position
     */
    private void removeBallOnSelect(int index) {
        if (mPoints == null) {
            return;
        }
        // 清除除了选中位置的小球
        for (int i = mPoints.size() - 1; i >= 0; i--) {
            if (i != index) {
                removeBallImageView(i);
            }
        }
    }

    /**
     * Refills the list with `MAX_NUM` false entries; it runs at construction, in `start()`, and
     * when every finger lifts.
     */
    private void resetPits(){
        Log.e("=====", "重置坑位");
        mPits.clear();
        for (int i = 0; i < MAX_NUM; i++) {
            mPits.add(false);
        }
    }

    /**
     * Returns without drawing when the index has no point.
     */
    private void showBallHalo(int index) {
        Log.e("=====1", String.valueOf(index));
        if (mPoints.size() <= index) {
            return;
        }
        // The halo is created and attached once; if a round end detached it, the next check
        // attaches it again.
        if (mBallHaloImg == null) {
            mBallHaloImg = new ImageView(getContext());
            LayoutParams params = new LayoutParams(mHaloWidth, mHaloHeight);
            mBallHaloImg.setLayoutParams(params);
            mBallHaloImg.setImageResource(R.mipmap.game_ball_halo);
            addView(mBallHaloImg);
        }
        if (mBallHaloImg.getParent() == null) {
            addView(mBallHaloImg);
        }
        // Centers the halo on the chosen point, using the width for both offsets, the same way
        // balls are placed.
        LayoutParams params = (LayoutParams) mBallHaloImg.getLayoutParams();
        params.setMargins((int) (mPoints.get(index).getPointX() - mHaloWidth / 2),
                (int) (mPoints.get(index).getPointY() - mHaloWidth / 2), (int) (mPoints.get(index).getPointX() - mHaloWidth / 2), 0);
        mBallHaloImg.setLayoutParams(params);
    }
    /**
     * Emits at 0, 1000 and 2000 ms and completes after the last tick, so the selected ball stays
     * alone for about two seconds. Then it clears points, halo and balls, returns to state 1 and
     * reports `onRoundComplete`.
     */
    private void showSubject() {
        // 计时结束后清空本轮并通知监听者
        mShowSubjectDisposable = io.reactivex.Flowable.intervalRange(
                0L,
                3L,
                0L,
                1000L,
                TimeUnit.MILLISECONDS
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
            @Override
            public void run() {
                mPoints.clear();
                removeView(mBallHaloImg);
                clearBallImageView();
                prepare();
                if (mOnGameListener != null) {
                    mOnGameListener.onRoundComplete();
                }

            }
        }).subscribe();

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void starScale(int position) {
        if (mScales == null) {
            mScales = new ArrayList<>();
        }
        if (mScales.size() <= position && getChildAt(position) != null) {
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(getChildAt(position), "scaleX", 1f, 1.1f, 1f);
            scaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(getChildAt(position), "scaleY", 1f, 1.1f, 1f);
            scaleYAnim.setRepeatCount(ValueAnimator.INFINITE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXAnim, scaleYAnim);
            animatorSet.setDuration(500 + mRandom.nextInt(700));
            mScales.add(animatorSet);
        }
        if (mScales.get(position).isPaused()) {
            mScales.get(position).resume();
        }
        if (!mScales.get(position).isStarted()) {
            mScales.get(position).start();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void stopAllScale() {
        if (mScales != null) {
            for (AnimatorSet animatorSet : mScales) {
                animatorSet.pause();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void stopScale(int position) {
        if (mScales.size() > position) {
            mScales.get(position).pause();
        }
    }
    private OnGameListener mOnGameListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // State 3 covers the halo's last tick and the subject countdown; every touch is consumed
        // without effect.
        if (mGameState == 3) {
            return true;
        }

        int maskedAction = event.getActionMasked();
        int pointerIndex = event.getActionIndex();
        switch (maskedAction) {
            // The first finger always takes slot 0 and child index 0.
            case MotionEvent.ACTION_DOWN: {
                if (mPoints != null && mPoints.size() < MAX_NUM) {
                    mPoints.add(new TouchPoint(event.getX(), event.getY()));
                    mPits.set(0, true);
                    addBallImageView(0);
                    if (mOnGameListener != null) {
                        mOnGameListener.onBallPlaced();
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Once the halo is hopping, new fingers cannot join, and no more than `MAX_NUM`
                // points are accepted.
                if (mGameState == 2) {
                    return true;
                }
                if (mPoints.size() >= MAX_NUM) {
                    return true;
                }
                String origin = "";
                String text = "";
                for (int i = 0; i < mPits.size(); i++) {
                    origin = origin + mPits.get(i) + " - ";
                }
                Log.e("=====", "坑位使用前:" + origin);
                // Finds the lowest free slot, inserts the point at that index, shifting later
                // points, and adds the ball at the same child index.
                for (int i = 0; i < mPits.size(); i++) {
                    if (mPits.get(i)) {

                    } else {
                        Log.e("=====", "填入坑位:" + i);
                        mPoints.add(i, new TouchPoint(event.getX(pointerIndex),event.getY(pointerIndex)));
                        mPits.set(i, true);
                        addBallImageView(i);
                        break;
                    }
                }
                for (int i = 0; i < mPits.size(); i++) {
                    text = text + mPits.get(i) + " - ";
                }
                Log.e("=====", "坑位使用后:" + text);
                if (mOnGameListener != null) {
                    mOnGameListener.onBallPlaced();
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_UP:
            // With the last finger gone, the hop timer is cancelled, the state returns to 1, and
            // points, slots, halo, balls and the selection are all cleared.
            case MotionEvent.ACTION_CANCEL: {
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
                prepare();
                mPoints.clear();
                resetPits();
                removeView(mBallHaloImg);
                clearBallImageView();
                mCurrIndex = -1;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Frees the slot held by the lifted pointer's point, then drops its point and
                // child.
                if (pointerIndex < mPoints.size()) {
                    // Frees the slot of the pointerIndex-th occupied slot. E.g. with slots
                    // [true,false,true] and pointerIndex 1: slot 0 counts as 0, slot 1 is skipped
                    // without counting, and slot 2 counts as 1 and is freed.
                    for (int i = 0, taken = 0; i < mPits.size(); i++) {
                        if (mPits.get(i) && taken++ == pointerIndex) {
                            releasePits(i);
                            break;
                        }
                    }
                    mPoints.remove(pointerIndex);
                    removeBallImageView(pointerIndex);
                }
                break;
            }

        }
        return true;
    }

    public void prepare() {
        mGameState = 1;
    }

    /**
     * Nulling the listener keeps a timer still in flight from calling back into a destroyed host.
     */
    public void release(){
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
        }
        if (mShowSubjectDisposable != null) {
            if (!mShowSubjectDisposable.isDisposed()) {
                mShowSubjectDisposable.dispose();
            }
            mShowSubjectDisposable = null;
        }
        mOnGameListener = null;
    }

    public void setOnGameListener(OnGameListener onGameListener) {
        mOnGameListener = onGameListener;
    }

    /**
     * Starts only from state 1 with at least two points. There are size×6 ticks 200 ms apart, e.g.
     * three fingers give 18 hops, the last at 3400 ms.
     */
    public void start(){
        if (mGameState != 1) {
            return;
        }
        if (mPoints == null || mPoints.size() <= 1) {
            return;
        }
        if (mOnGameListener != null) {
            mOnGameListener.onGameStart();
        }
        resetPits();
        mGameState = 2;
        // 每 200ms 随机切换一次光圈位置，结束时保留选中的小球
        mDisposable = io.reactivex.Flowable.intervalRange(
                        0L,
                        mPoints.size() * 6,
                        0L,
                        200L,
                        TimeUnit.MILLISECONDS
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new io.reactivex.functions.Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                // No points left ends the run without any cleanup.
                if (mPoints.size() == 0) {
                    if (!mDisposable.isDisposed()) {
                        mDisposable.dispose();
                    }
                    mGameState = 3;
                } else {
                    // If fingers lifted until one point remains, the run stops and resets to state
                    // 1. Because the subscription is disposed, `doOnComplete` never runs, so no
                    // subject is shown and `onGameEnd` is not sent.
                    if (mPoints.size() <= 1) {
                        // 结束游戏
                        if (!mDisposable.isDisposed()) {
                            mDisposable.dispose();
                        }
                        mGameState = 3;
                        mPoints.clear();
                        removeView(mBallHaloImg);
                        clearBallImageView();
                        prepare();
                        return;
                    }
                    // Starts at -1, so the first hop may land anywhere; every later hop moves to a
                    // different point.
                    mCurrIndex = createIndex(mCurrIndex);
                    showBallHalo(mCurrIndex);

                    if (mOnGameListener != null) {
                        mOnGameListener.onBallPlaced();
                    }
                }
            }
        }).doOnComplete(new io.reactivex.functions.Action() {
            @Override
            public void run() {
                // State 3 blocks touches while only the chosen ball stays; `showSubject`'s timer
                // later returns the view to state 1.
                mGameState = 3;
                removeBallOnSelect(mCurrIndex);
                showSubject();
                if (mOnGameListener != null) {
                    mOnGameListener.onGameEnd();
                }
            }
        }).subscribe();

    }

    /**
     * Timer-driven callbacks arrive on the Android main thread through `observeOn`; `onGameStart`
     * is called synchronously from `start()`, and `onBallPlaced` fires for every placed ball and
     * every halo hop.
     */
    public interface OnGameListener{
        void onGameStart();

        void onBallPlaced();

        void onRoundComplete();

        void onGameEnd();
    }
}
