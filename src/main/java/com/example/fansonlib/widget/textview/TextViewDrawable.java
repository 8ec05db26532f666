/*
 * A TextView that rebuilds its compound icons whenever the left icon or the tint colour changes.
 * Both public methods pass each icon through prepare(), which tints it if a colour was ever set
 * and gives it bounds. The colour fields are shared state, so an icon set after setIconColor is
 * tinted too.
 */
package com.example.fansonlib.widget.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * A TextView whose left icon can be swapped from code (vector drawables included) and tinted with
 * one colour. An icon without a size of its own is drawn as high as the text.
 */
public class TextViewDrawable extends TextView {

    @ColorInt
    private int iconColor;
    private boolean hasIconColor;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the left icon; the other icons stay. The icon colour, if set, applies to it.
     */
    public void setVectorDrawableLeft(@DrawableRes int resId) {
        Drawable left = AppCompatResources.getDrawable(getContext(), resId);
        Drawable[] drawables = getCompoundDrawables();
        // getCompoundDrawables is ordered left, top, right, bottom, so only index 0 is replaced.
        // setCompoundDrawables draws with each drawable's own bounds, which is why prepare() must
        // set them.
        setCompoundDrawables(prepare(left), drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Tints all the icons, and the ones set later, with this colour.
     */
    public void setIconColor(@ColorInt int color) {
        iconColor = color;
        // Any int, 0 included, is a valid colour, so this flag rather than iconColor marks whether
        // tinting is on.
        hasIconColor = true;
        Drawable[] drawables = getCompoundDrawables();
        // All four icons go through prepare() again, so icons that were already on the view take
        // the new colour.
        setCompoundDrawables(prepare(drawables[0]), prepare(drawables[1]), prepare(drawables[2]), prepare(drawables[3]));
    }

    private Drawable prepare(@Nullable Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable result = drawable;
        if (hasIconColor) {
            // mutate() gives this drawable its own state, so the tint does not reach other users
            // of the same resource; wrap() lets DrawableCompat tint it on older platforms.
            result = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(result, iconColor);
        }
        int width = result.getIntrinsicWidth();
        int height = result.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            // A drawable with no intrinsic size reports -1, e.g. a ColorDrawable; with a 48 px
            // line height it becomes a 48 × 48 square.
            width = height = getLineHeight();
        }
        result.setBounds(0, 0, width, height);
        return result;
    }
}
