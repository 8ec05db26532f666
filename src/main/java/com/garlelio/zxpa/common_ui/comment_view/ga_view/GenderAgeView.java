/*
 * Renders a small badge with a gender icon followed by age text, laid out horizontally and
 * centered. The two child views are built in code by init, which every constructor reaches.
 * setGender picks the icon and, together with the isStroke flag, one of four rounded backgrounds
 * cached by GenderBackgroundFactory. setStroke reapplies the background once a gender is known.
 * The two setters can be called in either order, since each reads the state the other stored.
 */
package com.garlelio.zxpa.common_ui.comment_view.ga_view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.common_ui.R;

public class GenderAgeView extends LinearLayout {
    /**
     * Only this exact string counts as male; any other value, including null or "Male", gets the
     * female icon and the pink background.
     */
    private static final String MALE = "male";

    private ImageView mGenderIv;
    private TextView mAgeTv;
    /**
     * Defaults to the outlined backgrounds until setStroke(false) is called.
     */
    private boolean isStroke = true;
    /**
     * Kept so setStroke can rebuild the background later; null until setGender runs.
     */
    private String mGender;

    public GenderAgeView(Context context) {
        this(context, null);
    }

    public GenderAgeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderAgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Pixels for one dp on this screen; the icon size is a multiple of it, e.g. if it is 3 the
        // icon is 30 px square.
        int tempDp = DensityUtils.dp2px(getContext(), 1);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mGenderIv = new ImageView(getContext());
        int size = 10 * tempDp;
        LayoutParams params = new LayoutParams(size, size);
        mGenderIv.setLayoutParams(params);
        mAgeTv = new TextView(getContext());
        // The single-argument setTextSize uses sp units, so the age text follows the user's font
        // scale.
        mAgeTv.setTextSize(10f);
        mAgeTv.setTextColor(Color.parseColor("#FFFFFF"));

        // -2 is LayoutParams.WRAP_CONTENT for both width and height, so the text view sizes itself
        // to the age string.
        LayoutParams params2 = new LayoutParams(-2, -2);
        mAgeTv.setLayoutParams(params2);

        // Add order fixes the visual order: icon first, then age, left to right.
        addView(mGenderIv);
        addView(mAgeTv);
    }

    /**
     * The string is shown as given; null or an empty string shows no age text.
     */
    public void setAge(String age){
        mAgeTv.setText(age);
    }

    public void setGender(String gender){
        this.mGender = gender;
        if (TextUtils.equals(gender, MALE)){
            mGenderIv.setImageResource(R.mipmap.ic_male);
        }else{
            mGenderIv.setImageResource(R.mipmap.ic_female);
        }
        // Male maps to blue and everything else to pink; the factory returns cached drawables, so
        // every badge with the same colour and outline combination gets the same Drawable
        // instance.
        if (isStroke){
            if (TextUtils.equals(mGender, MALE)) {
                setBackground(GenderBackgroundFactory.getInstance().getBlueStrokeBackground(getContext()));
            } else {
                setBackground(GenderBackgroundFactory.getInstance().getPinkStrokeBackground(getContext()));
            }
        }else{
            if (TextUtils.equals(mGender, MALE)) {
                setBackground(GenderBackgroundFactory.getInstance().getBlueBackground(getContext()));
            } else {
                setBackground(GenderBackgroundFactory.getInstance().getPinkBackground(getContext()));
            }
        }
    }

    public void setStroke(boolean isStroke){
        this.isStroke = isStroke;
        // Before any gender is set there is nothing to colour, so only the flag is stored and
        // setGender applies it later.
        if (TextUtils.isEmpty(mGender)){
            return;
        }
        if (isStroke){
            if (TextUtils.equals(mGender, MALE)) {
                setBackground(GenderBackgroundFactory.getInstance().getBlueStrokeBackground(getContext()));
            } else {
                setBackground(GenderBackgroundFactory.getInstance().getPinkStrokeBackground(getContext()));
            }
        }else{
            if (TextUtils.equals(mGender, MALE)) {
                setBackground(GenderBackgroundFactory.getInstance().getBlueBackground(getContext()));
            } else {
                setBackground(GenderBackgroundFactory.getInstance().getPinkBackground(getContext()));
            }
        }
    }
}
