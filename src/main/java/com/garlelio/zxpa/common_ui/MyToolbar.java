/*
 * A title bar built on RelativeLayout whose children (left image and text, title, right image and
 * text, and a second right image) are created lazily the first time a setter needs them. The
 * three-argument constructor reads the MyToolbar XML attributes into fields, init() derives pixel
 * sizes and the background, and initView() passes those values through the same public setters
 * callers use. Every child is pinned to the parent's bottom edge, so when onMeasure grows the bar
 * by the status bar height in immersive mode, the extra space appears above the content. Clicks on
 * children are routed to the three listener interfaces.
 */
package com.garlelio.zxpa.common_ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.StatusBarUtils;
import com.garlelio.zxpa.lib_common.util.MeasureUtils;

public class MyToolbar extends RelativeLayout {

    /**
     * Fixed view id given to the left image; no layout rule in this class anchors to it.
     */
    private static final int LEFT_IV_ID = 963;

    /**
     * One dp in pixels, computed in init(); the text views multiply it for their 50dp height and
     * 10dp side padding.
     */
    private int dp1;
    //左中右View
    private ImageView mLeftImg;
    private TextView mLeftTv;
    private ImageView mRightImg;
    private TextView mRightTv;
    private ImageView mSecondRightImg;
    private TextView mTitleTv;
    //右侧图片Id
    private int mRightImgId = 0x00001;
    //内容
    private String mTitleText;
    /**
     * Title size in pixels, defaulting to 18dp converted to pixels; setTitleTextSize applies it as
     * COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    private float mTitleTextSize;
    private String mLeftText;
    private String mRightText;
    private Drawable mLeftDrawable;
    private Drawable mRightDrawable;
    private Drawable mSecondRightDrawable;
    //颜色
    private int mTitleColor;
    private int mLeftTextColor;
    private int mRightTextColor;
    /**
     * A value of -1 read from the attributes means no tint was given, and initView() then leaves
     * that drawable untouched.
     */
    private int mLeftImgTint;
    private int mRightImgTint;
    private int mSecondRightImgTint;
    //图片间距
    private int mLeftImgPadding;
    private int mRightImgPadding;
    private int mSecondRightImgPadding;
    //屏幕顶部状态栏高度
    private int mStatusBarHeight;
    //总高度
    private int mHeight;
    //View高度
    private int mViewHeight;
    //是否沉浸式状态栏
    private boolean mIsImmersive;

    /**
     * A resource id, not a color value, passed to setBackgroundResource; it defaults to
     * R.color.app_theme.
     */
    private int mBackground;

    //监听事件
    private OnClickLeftListener mOnClickLeftListener;
    private OnClickRightListener mOnClickRightListener;
    private OnClickSecondRightListener mOnClickSecondRightListener;

    public interface OnClickLeftListener {
        void onClick(View view);
    }

    public interface OnClickRightListener {
        void onClick(View view);
    }

    public interface OnClickSecondRightListener {
        void onClick(View view);
    }

    public MyToolbar(Context context) {
        this(context, null);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All attributes are read before init() and initView() run, because initView() builds the
     * children from these fields, and init() must first compute dp1 and mViewHeight, which the
     * children's layout params use.
     */
    public MyToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyToolbar);
        mTitleText = typedArray.getString(R.styleable.MyToolbar_mtTitleText);
        mTitleTextSize = typedArray.getDimension(R.styleable.MyToolbar_mtTitleTextSize, DensityUtils.dp2px(getContext(), 18));
        mLeftText = typedArray.getString(R.styleable.MyToolbar_mtLeftText);
        mRightText = typedArray.getString(R.styleable.MyToolbar_mtRightText);
        mLeftDrawable = typedArray.getDrawable(R.styleable.MyToolbar_mtLeftImg);
        mRightDrawable = typedArray.getDrawable(R.styleable.MyToolbar_mtRightImg);
        mSecondRightDrawable = typedArray.getDrawable(R.styleable.MyToolbar_mtSecondRightImg);
        mTitleColor = typedArray.getColor(R.styleable.MyToolbar_mtTitleColor, ContextCompat.getColor(context, R.color.white));
        mLeftTextColor = typedArray.getColor(R.styleable.MyToolbar_mtLeftTextColor, ContextCompat.getColor(context, R.color.white));
        mRightTextColor = typedArray.getColor(R.styleable.MyToolbar_mtRightTextColor, ContextCompat.getColor(context, R.color.white));
        mLeftImgTint = typedArray.getColor(R.styleable.MyToolbar_mtLeftImgTint, -1);
        mRightImgTint = typedArray.getColor(R.styleable.MyToolbar_mtRightImgTint, -1);
        mSecondRightImgTint = typedArray.getColor(R.styleable.MyToolbar_mtSecondRightImgTint, -1);
        mLeftImgPadding = typedArray.getDimensionPixelOffset(R.styleable.MyToolbar_mtLeftImgPadding, 0);
        mRightImgPadding = typedArray.getDimensionPixelOffset(R.styleable.MyToolbar_mtRightImgPadding, 0);
        mSecondRightImgPadding = typedArray.getDimensionPixelOffset(R.styleable.MyToolbar_mtSecondRightImgPadding, 0);
        mIsImmersive = typedArray.getBoolean(R.styleable.MyToolbar_mtIsImmersive, false);
        mBackground = typedArray.getResourceId(R.styleable.MyToolbar_mtBackgroundColor, R.color.app_theme);
        typedArray.recycle();
        init();
        initView();
    }

    private void init() {
        dp1 = DensityUtils.dp2px(getContext(), 1);
        mStatusBarHeight = getStatusBarHeight(getContext());
        // Height of the title and the side length of each square image view.
        mViewHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
        setBackgroundResource(mBackground);
    }

    /**
     * 赋值
     */
    private void initView() {
        // Images are set before the padding setters below, which do nothing on a null view, so the
        // padding finds the views already created.
        if (mLeftDrawable != null)
            setLeftImg(mLeftDrawable);
        if (mRightDrawable != null)
            setRightImg(mRightDrawable);
        if (mSecondRightDrawable != null)
            setSecondRightImg(mSecondRightDrawable);

        // The tint goes on a mutated drawable, so it does not spread to other users of the same
        // drawable resource.
        if (mLeftDrawable != null && mLeftImgTint != -1)
            DrawableCompat.setTint(mLeftDrawable.mutate(), mLeftImgTint);
        if (mRightDrawable != null && mRightImgTint != -1)
            DrawableCompat.setTint(mRightDrawable.mutate(), mRightImgTint);
        if (mSecondRightDrawable != null && mSecondRightImgTint != -1)
            DrawableCompat.setTint(mSecondRightDrawable.mutate(), mSecondRightImgTint);
        setLeftImgPadding(mLeftImgPadding);
        setRightImgPadding(mRightImgPadding);
        setSecondRightImgPadding(mSecondRightImgPadding);
        // Title, left text and right text are created only for non-empty strings, but
        // setTitleTextSize below always calls initTitle(), so the title view exists even when no
        // title text was given.
        if (!TextUtils.isEmpty(mTitleText))
            setTitle(mTitleText);
        if (!TextUtils.isEmpty(mLeftText))
            setLeftTextView(mLeftText);
        if (!TextUtils.isEmpty(mRightText))
            setRightTextView(mRightText);
        setTitleTextSize(mTitleTextSize);
    }

    /**
     * 清除Listener
     */
    public void destroyListener() {
        // Only the references are dropped; the click listeners on the child views remain, find
        // null and do nothing.
        if (mOnClickLeftListener != null) mOnClickLeftListener = null;
        if (mOnClickRightListener != null) mOnClickRightListener = null;
        if (mOnClickSecondRightListener != null) mOnClickSecondRightListener = null;
    }

    /**
     * 获取StatusBar高度
     */
    private int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name in the android package.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public ImageView getLeftImg() {
        return mLeftImg;
    }

    public ImageView getRightImg() {
        return mRightImg;
    }

    public ImageView getSecondRightImg() {
        return mSecondRightImg;
    }

    public TextView getTitleTextView() {
        return mTitleTv;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so the children get measured; the bar's own size is then
        // replaced with setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modelSize0 = 0, sizeSize0 = 0;
        // MeasureUtils is given 0 as its first argument; a heightSize of 0 is treated below as a
        // height not yet known.
        int widthSize = MeasureUtils.getMeasureSize(modelSize0, widthMeasureSpec);
        int heightSize = MeasureUtils.getMeasureSize(sizeSize0, heightMeasureSpec);
        // On the first measure with a nonzero height, the bar grows by the status bar height. For
        // example, heightSize 150 and a status bar of 72 give mHeight 222. The layout params are
        // set to 222, so later passes, which return right after super.onMeasure, keep that height.
        if (mIsImmersive) {
            //避免二次赋值，mHeight 不为0 或 heightSize 为0 时不执行
            if (mHeight != 0 || heightSize == 0)
                return;
            mHeight = heightSize + mStatusBarHeight;
            // Only an Activity context can be made translucent; other contexts still get the
            // taller bar.
            if (getContext() instanceof Activity)
                StatusBarUtils.setTranslucent((Activity) getContext(), 0, null);
            setMeasuredDimension(widthSize, mHeight);
            //避免重新实例化LayoutParams, 这里修改数值
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = mHeight;
            setLayoutParams(params);
        } else {
            // Without immersion the bar takes the size MeasureUtils reports, recomputed on every
            // pass.
            mHeight = heightSize;
            setMeasuredDimension(widthSize, mHeight);
        }
    }

    /**
     * 初始化LeftImg
     */
    private void initLeftImg() {
        // Created once; later calls reuse the view, so repeated setLeftImg calls only change the
        // image.
        if (mLeftImg == null) {
            mLeftImg = new ImageView(getContext());
            mLeftImg.setId(LEFT_IV_ID);
            // A square image as tall as the toolbar content, pinned to the bottom so it stays
            // below the status bar area in immersive mode.
            LayoutParams layoutParams = new LayoutParams(mViewHeight, mViewHeight);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mLeftImg.setLayoutParams(layoutParams);
            addView(mLeftImg);
            mLeftImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, so one set after the view
                    // exists still works; it receives the image view itself.
                    if (mOnClickLeftListener != null)
                        mOnClickLeftListener.onClick(mLeftImg);
                }
            });
        }
    }

    /**
     * 初始化LeftTextView
     */
    private void initLeftTextView() {
        if (mLeftTv == null) {
            mLeftTv = new TextView(getContext());
            // A fixed height of 50dp, independent of mViewHeight, with 10dp padding on both sides.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp1 * 50);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            mLeftTv.setLayoutParams(layoutParams);
            mLeftTv.setPadding(dp1 * 10, 0, dp1 * 10, 0);
            mLeftTv.setGravity(Gravity.CENTER);
            // Size is in sp; the text is at most 10 ems on one line and ends with an ellipsis when
            // longer.
            mLeftTv.setTextSize(15);
            mLeftTv.setMaxEms(10);
            mLeftTv.setMaxLines(1);
            mLeftTv.setEllipsize(TextUtils.TruncateAt.END);
            mLeftTv.setTextColor(mLeftTextColor);
            addView(mLeftTv);
            mLeftTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the left listener with the left image; the listener can tell them
                    // apart by the view it receives.
                    if (mOnClickLeftListener != null)
                        mOnClickLeftListener.onClick(mLeftTv);
                }
            });
        }
    }

    /**
     * 初始化RightImg
     */
    private void initRightImg() {
        if (mRightImg == null) {
            mRightImg = new ImageView(getContext());
            // This id is what the second right image's LEFT_OF rule refers to.
            mRightImg.setId(mRightImgId);
            LayoutParams layoutParams = new LayoutParams(mViewHeight, mViewHeight);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mRightImg.setLayoutParams(layoutParams);
            addView(mRightImg);
            mRightImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickRightListener != null)
                        mOnClickRightListener.onClick(v);
                }
            });
        }
    }

    /**
     * 初始化RightTextView
     */
    private void initRightTextView() {
        if (mRightTv == null) {
            mRightTv = new TextView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp1 * 50);
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            mRightTv.setLayoutParams(layoutParams);
            mRightTv.setPadding(dp1 * 10, 0, dp1 * 10, 0);
            mRightTv.setGravity(Gravity.CENTER);
            mRightTv.setTextSize(15);
            mRightTv.setTextColor(mRightTextColor);
            addView(mRightTv);
            mRightTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickRightListener != null)
                        mOnClickRightListener.onClick(v);
                }
            });
        }
    }

    /**
     * 初始化RightSecondImage
     */
    private void initSecondsRightImage() {
        if (mSecondRightImg == null) {
            mSecondRightImg = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(mViewHeight, mViewHeight);
            // Positions this image directly left of the view carrying mRightImgId.
            layoutParams.addRule(RelativeLayout.LEFT_OF, mRightImgId);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mSecondRightImg.setLayoutParams(layoutParams);
            addView(mSecondRightImg);
            mSecondRightImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickSecondRightListener != null)
                        mOnClickSecondRightListener.onClick(v);
                }
            });
        }
    }

    /**
     * 初始化Title
     */
    private void initTitle() {
        if (mTitleTv == null) {
            mTitleTv = new TextView(getContext());
            // Centered across the whole bar width, not between the side views.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, mViewHeight);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            mTitleTv.setLayoutParams(layoutParams);
            // This 18sp is replaced during construction, when initView() calls setTitleTextSize.
            mTitleTv.setGravity(Gravity.CENTER_VERTICAL);
            mTitleTv.setTextSize(18);
            mTitleTv.setTextColor(mTitleColor);
            addView(mTitleTv);
        }
    }

    /**
     * =------------------------
     * set，添加点击事件
     * -------------------------=
     */

    public void setLeftImg(@DrawableRes int resId) {
        initLeftImg();
        mLeftImg.setImageResource(resId);
    }

    public void setLeftImg(Drawable drawable) {
        initLeftImg();
        mLeftImg.setImageDrawable(drawable);
    }

    public void setLeftImgPadding(int padding) {
        if (mLeftImg != null)
            mLeftImg.setPadding(padding, mLeftImg.getPaddingTop() + padding, padding, padding);
    }

    public void setLeftImgTint(@ColorInt int color) {
        tintShownImage(mLeftImg, color);
    }

    /**
     * Tints the image the view currently shows, if there is one.
     */
    private static void tintShownImage(ImageView image, @ColorInt int color) {
        // Does nothing before the image view exists or while it shows no drawable. The drawable is
        // mutated so the tint affects only this view, and it is set back because wrap may return a
        // different object.
        if (image != null && image.getDrawable() != null) {
            Drawable drawable = DrawableCompat.wrap(image.getDrawable().mutate());
            DrawableCompat.setTint(drawable, color);
            image.setImageDrawable(drawable);
        }
    }

    public void setLeftTextView(@StringRes int textId) {
        initLeftTextView();
        mLeftTv.setText(textId);
    }

    public void setLeftTextView(CharSequence text) {
        initLeftTextView();
        mLeftTv.setText(text);
    }

    /**
     * Replaces any earlier listener; passing null turns left clicks into no-ops.
     */
    public void setOnClickLeftListener(OnClickLeftListener listener) {
        mOnClickLeftListener = listener;
    }

    public void setOnClickRightListener(OnClickRightListener listener) {
        mOnClickRightListener = listener;
    }

    public void setOnClickSecondRightListener(OnClickSecondRightListener listener) {
        mOnClickSecondRightListener = listener;
    }

    public void setRightImg(@DrawableRes int resId) {
        initRightImg();
        mRightImg.setImageResource(resId);
    }

    public void setRightImg(Drawable drawable) {
        initRightImg();
        mRightImg.setImageDrawable(drawable);
    }

    public void setRightImgPadding(int padding) {
        if (mRightImg != null) {
            mRightImg.setPadding(padding, mRightImg.getPaddingTop() + padding, padding, padding);
        }
    }

    public void setRightImgTint(@ColorInt int color) {
        tintShownImage(mRightImg, color);
    }

    /**
     * Has no effect until the right text view has been created.
     */
    public void setRightTextColor(@ColorInt int textColor) {
        if (mRightTv != null) {
            mRightTv.setTextColor(textColor);
        }
    }

    public void setRightTextView(@StringRes int textId) {
        initRightTextView();
        mRightTv.setText(textId);
        // Re-applies the attribute color, which overwrites any color set earlier with
        // setRightTextColor.
        setRightTextColor(mRightTextColor);
    }

    public void setRightTextView(CharSequence text) {
        initRightTextView();
        mRightTv.setText(text);
    }

    public void setSecondRightImg(Drawable drawable) {
        initSecondsRightImage();
        mSecondRightImg.setImageDrawable(drawable);
    }

    public void setSecondRightImgPadding(int padding) {
        if (mSecondRightImg != null) {
            mSecondRightImg.setPadding(padding, mSecondRightImg.getPaddingTop() + padding, padding, padding);
        }
    }

    public void setSecondRightImgTint(@ColorInt int color) {
        tintShownImage(mSecondRightImg, color);
    }

    public void setTitle(String title) {
        initTitle();
        mTitleTv.setText(title);
    }

    public void setTitle(@StringRes int id) {
        initTitle();
        mTitleTv.setText(id);
    }

    public void setTitleColor(@ColorInt int color) {
        // Has no effect if no title view exists; after construction one always exists, because
        // initView() sets the text size.
        if (mTitleTv != null)
            mTitleTv.setTextColor(color);
    }


    public void setTitleTextSize(float testSize) {
        initTitle();
        // The size is taken as pixels, matching mTitleTextSize, which was read as a dimension.
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, testSize);
    }

}
