/*
 * An image view that switches between two drawables read from its XML attributes. Each click
 * inverts the selected flag, and the view then shows the select drawable when the flag is true and
 * the normal drawable otherwise. The flag starts true unless siv_is_select says otherwise, and
 * setSelect changes it from code through the same setImage path.
 */
package com.garlelio.zxpa.common_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SelectImageView extends AppCompatImageView {

    private Drawable mNormalDrawable;
    private Drawable mSelectDrawable;
    //标识当前是否选中
    private boolean isSelect = true;

    public SelectImageView(Context context) {
        this(context, null);
    }

    public SelectImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SelectImageView);
        mNormalDrawable = typedArray.getDrawable(R.styleable.SelectImageView_siv_normal_drawable);
        mSelectDrawable = typedArray.getDrawable(R.styleable.SelectImageView_siv_select_drawable);
        isSelect = typedArray.getBoolean(R.styleable.SelectImageView_siv_is_select, true);
        typedArray.recycle();
        init();
    }

    private void init() {
        // A View holds one click listener, so a later setOnClickListener from outside replaces
        // this toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = !isSelect;
                setImage();
            }
        });
        // Shows the starting drawable right away; if an attribute is missing, its drawable is null
        // and the image is cleared.
        setImage();
    }

    private void setImage() {
        if (isSelect)
            setImageDrawable(mSelectDrawable);
        else
            setImageDrawable(mNormalDrawable);
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Bypasses the click listener and only updates the image.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        setImage();
    }
}
