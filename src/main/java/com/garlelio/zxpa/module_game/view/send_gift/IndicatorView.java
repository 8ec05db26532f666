/*
 * Horizontal, centered row of page dots. setCount and setCountAndCurrIndex remove all dots and
 * rebuild them; setCurrIndex restyles the existing dots in place. The current dot is a 9x3dp bar
 * with the opaque white background from getUnSelectBg. The other dots are 5x5dp with the
 * half-transparent background from getSelectBg, except after setCount, where every dot uses the
 * getUnSelectBg style. Each background is built once and shared by every dot that uses it.
 */
package com.garlelio.zxpa.module_game.view.send_gift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;

public class IndicatorView extends LinearLayout {

    /**
     * 5dp in pixels, set in initView. getUnSelectBg reads it for its corner radius, so initView
     * must run first.
     */
    private int dp5;

    private Drawable mDotSelectBg;
    private Drawable mDotUnSelectBg;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * White at 0x80 alpha with 2dp corners.
     */
    private Drawable getSelectBg() {
        if (mDotSelectBg == null) {
            mDotSelectBg = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(getContext(), 2))
                    .setSolidColor(Color.parseColor("#80ffffff"))
                    .build();
        }
        return mDotSelectBg;
    }

    private Drawable getUnSelectBg() {
        if (mDotUnSelectBg == null) {
            mDotUnSelectBg = new DrawableCreator.Builder()
                    .setCornersRadius(dp5 / 2)
                    .setSolidColor(Color.parseColor("#ffffff"))
                    .build();
        }
        return mDotUnSelectBg;
    }

    private void initView() {
        dp5 = DensityUtils.dp2px(getContext(), 5);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Every dot gets the same 5dp size and the getUnSelectBg background; no dot is marked as
     * current.
     */
    public void setCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            view.setBackground(getUnSelectBg());
            LayoutParams lp = new LayoutParams(dp5, dp5);
            lp.setMarginEnd(DensityUtils.dp2px(getContext(), 9));
            addView(view, lp);
        }
    }

    /**
     * An index outside 0 to count-1 means no dot becomes the bar.
     */
    public void setCountAndCurrIndex(int count, int index) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            LayoutParams lp;
            if (i == index) {
                //当前选中的点，宽度较长，背景设置
                view.setBackground(getUnSelectBg());
                lp = new LayoutParams(DensityUtils.dp2px(getContext(), 9), DensityUtils.dp2px(getContext(), 3));
            } else {
                view.setBackground(getSelectBg());
                lp = new LayoutParams(dp5, dp5);
            }
            lp.setMarginEnd(DensityUtils.dp2px(getContext(), 9));
            addView(view, lp);
        }
    }

    public void setCurrIndex(int index) {
        //index超出范围时不处理
        if (index > getChildCount() - 1) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            LayoutParams lp = (LayoutParams) childAt.getLayoutParams();
            if (i == index) {
                //当前选中的点，宽度较长，背景设置
                childAt.setBackground(getUnSelectBg());
                lp.width = DensityUtils.dp2px(getContext(), 9);
                lp.height = DensityUtils.dp2px(getContext(), 3);
            } else {
                childAt.setBackground(getSelectBg());
                lp.width = lp.height = dp5;
            }
            // The layout params were changed in place, and setting them back is what makes the
            // view lay itself out again at the new size.
            childAt.setLayoutParams(lp);
        }
    }
}
