/*
 * Runs a multi-finger picking game: each finger placed on the view drops a pulsing ball image
 * under it, up to nine, and start() then hops a halo image between random balls until it stops on
 * one. Touch positions in mPoints, views cached in mBallImages and children of the layout are kept
 * at matching indices. start() ticks 25 times 200 ms apart, then keeps only the chosen ball and
 * shows it through a three-tick, one-second timer before gameOver() clears everything. Lifting the
 * last finger ends the game early unless the chosen ball is being shown, and GameListener is told
 * of each step.
 */
package com.garlelio.zxpa.module_game.offline.game_view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.module_game.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class OfflineGameView extends FrameLayout {

    /**
     * Cap on simultaneous touch points, and the number of pit flags resetPits() creates.
     */
    private static final int MAX_NUM = 9;

    private int[] mBallRes;//球的资源
    /**
     * Ordered by pointer index; index i here is also the child view index and the mBallImages
     * index of that finger's ball.
     */
    private List<TouchPoint> mPoints;//所有触摸到的点
    private List<AnimatorSet> mScales;//放大
    /**
     * Pits only count occupied slots; a pit's index is not tied to any touch point's index.
     */
    private List<Boolean> mPits;//坑位：true - 被占用  false - 空闲
    /**
     * Index in mPoints of the ball the halo is on; -1 means none chosen, which lets the first
     * createIndex call accept any draw.
     */
    private int mCurrIndex = -1;//当前球位

    private boolean isPlaying = false;//正在玩
    /**
     * While true, lifting fingers neither ends the game nor removes balls.
     */
    private boolean isSubjectShow = false;//是否展示答案

    private ImageView mBallHaloImg;
    private List<ImageView> mBallImages;
    private int mBallWidth, mBallHeight;
    private int mHaloWidth, mHaloHeight;
    private Random mRandom;

    private Disposable mStartDisposable;//球运行
    private Disposable mShowSubjectDisposable;//答案展示

    private GameListener mOnGameListener;

    public OfflineGameView(Context context) {
        this(context, null);
    }

    public OfflineGameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineGameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Ten drawables for at most nine balls; the last four entries reuse the first four images,
        // so balls at those indices look alike.
        mBallRes = new int[]{
                R.mipmap.game_ball_1,
                R.mipmap.game_ball_2,
                R.mipmap.game_ball_3,
                R.mipmap.game_ball_4,
                R.mipmap.game_ball_5,
                R.mipmap.game_ball_6,
                R.mipmap.game_ball_1,
                R.mipmap.game_ball_2,
                R.mipmap.game_ball_3,
                R.mipmap.game_ball_4,
        };

        mBallWidth = DensityUtils.dp2px(getContext(), 126);
        mBallHeight = DensityUtils.dp2px(getContext(), 126);

        mHaloWidth = DensityUtils.dp2px(getContext(), 180);
        mHaloHeight = DensityUtils.dp2px(getContext(), 180);

        mPoints = new ArrayList<>();
        mScales = new ArrayList<>();
        mPits = new ArrayList<>();
        mRandom = new Random();

        resetPits();
    }


    /**
     * 创建随机数：如果随机数重复，重新生成
     * @param last 上次生成的数字（不可重复）
     * @return 新的随机数
     */
    private int createIndex(int last){
        // Needs at least two points or it recurses without end; start() and each tick check for
        // that. Example: with 3 points and last 1, a draw of 1 is redrawn until 0 or 2 comes up.
        int index = mRandom.nextInt(mPoints.size());
        if(last != index){
            return index;
        }else {
            return createIndex(last);
        }
    }

    /**
     * 释放掉坑位
     * @param index 待释放的坑位
     */
    private void releasePits(int index){
        if(index >= mPits.size()){
            return;
        }

        // Clears the first occupied pit at or after index, or nothing if none is. Example: pits
        // [true,false,true] and index 1 go on to index 2 and free it.
        if(mPits.size() > index && mPits.get(index)){
            mPits.set(index,false);
        }else {
            releasePits(index+1);
        }
    }

    /**
     * 游戏结束
     */
    private void gameOver(){
        if(mStartDisposable != null && !mStartDisposable.isDisposed()){
            mStartDisposable.dispose();
        }

        if(mPoints != null){
            mPoints.clear();
        }
        removeAllViews();
        resetPits();
        mCurrIndex = -1;

        isPlaying = false;
    }

    /**
     * 显示答案
     */
    private void showSubject(){
        isSubjectShow = true;
        // intervalRange(0,3,0,1000) emits at 0, 1000 and 2000 ms, then completes, so the chosen
        // ball stays up about two seconds.
        mShowSubjectDisposable = io.reactivex.Flowable.intervalRange(0, 3,0,1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {

                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        // Cleared before gameOver so later touch events are handled normally
                        // again.
                        isSubjectShow = false;
                        gameOver();

                        if(mOnGameListener != null){
                            mOnGameListener.onGameOver();
                        }
                    }
                })
                .subscribe();
    }

    /**
     * 显示球的光环
     */
    private void showBallHalo(int index){
        if(mPoints.size() <= index){
            return;
        }

        // The halo view is made once and reused across rounds.
        if(mBallHaloImg == null){
            mBallHaloImg = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(mHaloWidth,mHaloHeight);
            mBallHaloImg.setLayoutParams(layoutParams);
            mBallHaloImg.setImageResource(R.mipmap.game_ball_halo);
            addView(mBallHaloImg);
        }

        // gameOver() removes all children, so the kept halo has to be re-added in a later round.
        if(mBallHaloImg.getParent() == null){
            addView(mBallHaloImg);
        }

        LayoutParams layoutParams = (LayoutParams) mBallHaloImg.getLayoutParams();
        // Centers the halo on the point. Example: a 360 px halo on (400, 600) gets left margin 220
        // and top margin 420.
        layoutParams.setMargins(
                (int) (mPoints.get(index).getPointX() - mHaloWidth / 2),
                (int) (mPoints.get(index).getPointY() - mHaloWidth / 2),
                (int) (mPoints.get(index).getPointX() - mHaloWidth / 2),
                0
        );
        mBallHaloImg.setLayoutParams(layoutParams);


    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void stopAllScale(){
        if(mScales != null){
            for(AnimatorSet pair : mScales) {
                // Animator.pause needs API 19, which is why these methods carry @RequiresApi.
                pair.pause();
            }
        }
    }

    @RequiresApi(api = 19)
    private void stopScale(int index){
        try {
            if(mScales.size() > index){
                mScales.get(index).pause();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @RequiresApi(api = 19)
    private void starScale(int index){
        if(mScales == null){
            mScales = new ArrayList<>();
        }

        // An animator is appended only when none exists yet at this list position, so one is made
        // per child and reused afterwards.
        if(mScales.size() <= index){//还没加入过
            if(getChildAt(index) != null){
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(getChildAt(index), "scaleX", 1.0f, 1.1f,1.0f);
                scaleX.setRepeatCount(ValueAnimator.INFINITE);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(getChildAt(index), "scaleY", 1.0f, 1.1f, 1.0f);
                scaleY.setRepeatCount(ValueAnimator.INFINITE);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleX,scaleY);
                // Random 500 to 1199 ms per ball so the balls pulse out of step with each other.
                animatorSet.setDuration(500 + mRandom.nextInt(700));
                mScales.add(animatorSet);
            }
        }

        try {
            // If no animator exists at index, get throws and the exception is caught and printed
            // here.
            if(mScales.get(index) != null && mScales.get(index).isPaused()){
                mScales.get(index).resume();
            }
            if(mScales.get(index) != null && !mScales.get(index).isStarted()){
                mScales.get(index).start();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @RequiresApi(api = 19)
    private void addBallImageView(int index){
        ImageView addView = getBallImageView(index);
        if(addView == null) return;

        // Centers the square ball on the touch point. Example: a 252 px ball at (300, 500) gets
        // left 174 and top 374.
        int top = (int) (mPoints.get(index).getPointY() - mBallWidth / 2);
        int left = (int) (mPoints.get(index).getPointX() - mBallWidth / 2);
        int right = (int) (mPoints.get(index).getPointX() - mBallWidth / 2);

        LayoutParams layoutParams = (LayoutParams) addView.getLayoutParams();
        layoutParams.setMargins(left,top,right,0);
        addView.setLayoutParams(layoutParams);
        // A cached view still attached only has its margins moved.
        if(addView.getParent() == null){
            // Clamped so addView never gets a position past the current child count.
            if(index > getChildCount()){
                index = getChildCount();
            }
            addView(addView,index);
        }
        starScale(index);
    }

    private void removeBallImageView(int index){
        if(index < getChildCount()){
            removeViewAt(index);
        }
    }

    /**
     * 只保留选中的球
     */
    private void removeBallOnSelect(int index){
        // Walks from the highest index down so removing a child doesn't shift the indices still to
        // be visited; the loop stops below mPoints.size(). Example: 3 points with index 1 removes
        // 2, then 0, leaving the selected ball at child 0.
        for(int i=(mPoints.size()-1);i>=0;i--){
            if(i!=index){
                removeBallImageView(i);
            }
        }
    }

    private ImageView getBallImageView(int index){
        if(mBallImages == null){
            mBallImages = new ArrayList<>();
        }

        // Views are created lazily, one per index, and kept after gameOver(), so each index keeps
        // the same image across rounds.
        if(mBallImages.size() <= index && mBallRes.length>index){
            ImageView imageView = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(mBallWidth,mBallHeight);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(mBallRes[index]);
            mBallImages.add(imageView);
        }
        // An index past the cache falls back to the last cached view.
        return mBallImages.get(index >= mBallImages.size() ? mBallImages.size()-1 : index);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void clearBallImageView(){
        stopAllScale();
        removeAllViews();
    }

    private void resetPits(){
        if(mPits != null){
            mPits.clear();
            for(int i=0;i<MAX_NUM;i++){
                mPits.add(false);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps receiving the rest of the gesture.
        switch (event.getActionMasked()){
            // Balls stay where they were dropped; movement is ignored.
            case MotionEvent.ACTION_MOVE://移动

                break;
            case MotionEvent.ACTION_UP://松开
            case MotionEvent.ACTION_CANCEL:
                if(!isSubjectShow){
                    gameOver();
                }
                break;
            default:
                int position = event.getActionIndex();//触点索引
                switch (event.getActionMasked()){
                    case MotionEvent.ACTION_DOWN://按下
                        if(mPoints != null && mPoints.size() < MAX_NUM){
                            mPoints.add(new TouchPoint(event.getX(),event.getY()));
                            // The first finger always takes pit 0 and child position 0.
                            mPits.set(0,true);
                            addBallImageView(0);
                            if(mOnGameListener != null){//扔球成功
                                mOnGameListener.onBallChanged();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN://再次按下（多点按下）
                        if(isPlaying){
                            return true;
                        }

                        if(mPoints == null || mPoints.size() >= MAX_NUM){//最多9个点
                            return true;
                        }

                        for(int i=0;i<mPits.size();i++){//找到可用坑位
                            // Inserts at the pointer's own index so mPoints stays ordered like the
                            // event's pointers; add(position, …) needs position no larger than the
                            // list size.
                            if(!mPits.get(i) && mPoints.size() >= (position)){
                                mPoints.add(position,new TouchPoint(event.getX(position),event.getY(position)));
                                mPits.set(i,true);
                                addBallImageView(position);
                                break;
                            }
                        }

                        // Called even if every pit was taken and no ball was added.
                        if(mOnGameListener != null){//扔球成功
                            mOnGameListener.onBallChanged();
                        }

                        break;
                    case MotionEvent.ACTION_POINTER_UP://松开（多点松开）
                        // The freed pit need not be the one the pointer took, since pits only
                        // count occupancy.
                        if(mPoints != null && position < mPoints.size() && !isSubjectShow){
                            //不在展示答案时，才需要停
                            releasePits(position);
                            mPoints.remove(position);
                            removeBallImageView(position);
                        }
                        break;
                }
                break;
        }
        return true;
    }


    @RequiresApi(api = 19)
    public void release(){
        if(mStartDisposable != null){
            if(!mStartDisposable.isDisposed()){
                mStartDisposable.dispose();
            }
            mStartDisposable = null;
        }

        if(mShowSubjectDisposable != null){
            if(!mShowSubjectDisposable.isDisposed()){
                mShowSubjectDisposable.dispose();
            }
            mShowSubjectDisposable = null;
        }

        if(mBallImages != null){
            mBallImages.clear();
            mBallImages = null;
        }

        if(mPoints != null){
            mPoints.clear();
            mPoints = null;
        }

        // mScales is nulled before clearBallImageView, so stopAllScale there finds nothing to
        // pause; the animators are cancelled here instead.
        if(mScales != null){
            for(AnimatorSet set : mScales){
                set.cancel();
            }
            mScales.clear();
            mScales = null;
        }

        // After release mPoints is null, so start() is rejected and touch events add no balls.
        clearBallImageView();
        mOnGameListener = null;
    }

    public void setOnGameListener(GameListener onGameListener) {
        this.mOnGameListener = onGameListener;
    }

    /**
     * 开始游戏
     */
    public void start(){
        if(isPlaying){//游戏正在进行，不可重复启动
            return;
        }

        // A round needs two points, since createIndex must draw an index different from the last
        // one.
        if(mPoints == null || mPoints.size() <= 1){
            if(mOnGameListener != null){
                mOnGameListener.onStartRejected();
            }
            return;
        }

        if(mOnGameListener != null){
            mOnGameListener.onStart();
        }

        isPlaying = true;
        // 25 emissions at 0, 200, … 4800 ms on the main thread, so the halo moves about five times
        // a second for roughly 4.8 s.
        mStartDisposable = io.reactivex.Flowable.intervalRange(0, 25, 0, 200,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Fingers lifted mid-round leave fewer than two points; gameOver() then
                        // disposes this timer, ending the round.
                        if(mPoints == null || mPoints.size() <= 1){//不足两个点
                            gameOver();
                            return;
                        }

                        mCurrIndex = createIndex(mCurrIndex);
                        showBallHalo(mCurrIndex);

                        if(mOnGameListener != null){
                            mOnGameListener.onBallChanged();
                        }
                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        isPlaying = false;
                        // mCurrIndex holds the last tick's pick, which becomes the selected ball.
                        removeBallOnSelect(mCurrIndex);
                        showSubject();

                        if(mOnGameListener != null){
                            mOnGameListener.onRoundFinished();
                        }
                    }
                }).subscribe();
    }

    /**
     * Callbacks come from touch handling and from timers observed on the main thread;
     * onBallChanged fires when a ball is added and on every halo move, not when a ball is removed.
     */
    public interface GameListener{
        void onStart();//游戏开始
        void onBallChanged();//球有变化
        void onGameOver();//游戏结束
        void onRoundFinished();//本轮结束
        void onStartRejected();//游戏开始被拒绝
    }
}
