/*
 * Binds each user row: avatar, name, signature with fallback text, age group, gender icon and a
 * gender-coloured badge, plus a follow button styled from the row's state string. Background
 * drawables are built on first use and then shared by all rows of this adapter. updateState lets
 * the fragment restyle one visible row after a follow change without rebinding the list. It also
 * writes the new state into the backing data, so a later rebind shows the same thing.
 */
package com.garlelio.zxpa.follow;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.MyFollowBean;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.module_person.R;

public class MyFollowAdapter extends BaseQuickAdapter<MyFollowBean.DataBean.ListBean, BaseViewHolder> {

    private Drawable strokeBackground;
    private Drawable gradientBackground;
    private Drawable maleBackground;
    private Drawable femaleBackground;

    public MyFollowAdapter() {
        super(R.layout.person_item_my_follow);
    }

    /**
     * Outlined background used for both already-followed states.
     */
    private Drawable getStrokeBackground() {
        if (strokeBackground == null) {
            strokeBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 4))
                    .setStrokeWidth(1)
                    .setStrokeColor(Color.parseColor("#33cccc"))
                    .build();
        }
        return strokeBackground;
    }

    /**
     * Badge background for rows whose gender is "male".
     */
    private Drawable getMaleBackground() {
        if (maleBackground == null) {
            maleBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 7))
                    .setSolidColor(Color.parseColor("#7ED0FF"))
                    .build();
        }

        return maleBackground;
    }

    /**
     * Gradient fill, at angle 0, for the not-yet-followed states.
     */
    private Drawable getGradientBackground() {
        if (gradientBackground == null) {
            gradientBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 2))
                    .setCornersRadius(DensityUtils.dp2px(mContext, 4))
                    .setGradientAngle(0)
                    .setGradientColor(Color.parseColor("#1bcdd5"), Color.parseColor("#0ee1b1"))
                    .build();
        }
        return gradientBackground;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyFollowBean.DataBean.ListBean item) {
        ImageLoader3.getInstance().loadImage(mContext, helper.getView(R.id.iv_avatar), item.getAvatar_url());
        // An empty signature is replaced by person_no_signature, and the birthday's age group is
        // formatted into s_after. Any gender other than "male", including null, gets the female
        // icon.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_signature, TextUtils.isEmpty(item.getSignature()) ? mContext.getResources().getString(R.string.person_no_signature) : item.getSignature())
                .setText(R.id.tv_age, String.format(mContext.getResources().getString(R.string.s_after), AgeUtils.getAgeGroup(item.getBirthday())))
                .setImageResource(R.id.iv_gender, TextUtils.equals("male", item.getGender()) ? R.mipmap.ic_male : R.mipmap.ic_female)
                .addOnClickListener(R.id.tv_follow);

        TextViewDrawable tvFollow = helper.getView(R.id.tv_follow);
        applyFollowState(tvFollow, item.getState());

        View view = helper.getView(R.id.v_gender_age_bg);
        // Same rule as the icon: only "male" gets the male badge, and everything else gets the
        // female one.
        Drawable background = TextUtils.equals(item.getGender(), "male") ? getMaleBackground() : getFemaleBackground();
        view.setBackground(background);
    }

    public void updateState(int position, String state) {
        // getViewByPosition gives null when the row's view is not found, for example when it is
        // off screen. The method then returns before writing the data, so that row keeps its old
        // state until the list reloads.
        TextViewDrawable tvFollow = (TextViewDrawable) getViewByPosition(position, R.id.tv_follow);
        if (tvFollow == null) {
            return;
        }
        getData().get(position).setState(state);
        applyFollowState(tvFollow, state);
    }

    private void applyFollowState(TextViewDrawable tvFollow, String state) {
        // An empty or null state leaves the button as it was last styled.
        if (TextUtils.isEmpty(state)) return;
        int stateInt = -1;
        // "follow" shows the cancel label with the cancel icon; "follow_me" and "no_each_follow"
        // show the follow label on the gradient; "each_follow" shows the cancel label with the
        // mutual icon. Unknown strings stay at -1 and change nothing.
        switch (state) {
            case "follow":
                stateInt = 0;
                break;

            case "follow_me":
                stateInt = 1;
                break;

            case "no_each_follow":
                stateInt = 2;
                break;

            case "each_follow":
                stateInt = 3;
                break;
        }

        switch (stateInt) {
            case 0:
                //已关注
                tvFollow.setBackground(getStrokeBackground());
                tvFollow.setText(mContext.getString(R.string.person_cancel_follow));
                tvFollow.setVectorDrawableLeft(R.mipmap.ic_cancel_follow);
                tvFollow.setIconColor(ContextCompat.getColor(mContext, R.color.app_theme));
                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme));
                break;

            case 1:
            case 2:
                //未关注
                tvFollow.setBackground(getGradientBackground());
                tvFollow.setText(mContext.getString(R.string.person_follow));
                tvFollow.setVectorDrawableLeft(R.mipmap.ic_add_follow);
                tvFollow.setIconColor(ContextCompat.getColor(mContext, R.color.white));
                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;

            case 3:
                //互相关注
                tvFollow.setBackground(getStrokeBackground());
                tvFollow.setText(mContext.getString(R.string.person_cancel_follow));
                tvFollow.setVectorDrawableLeft(R.mipmap.ic_each_follow);
                tvFollow.setIconColor(ContextCompat.getColor(mContext, R.color.app_theme));
                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme));
                break;
        }
    }


    /**
     * Badge background for every gender other than "male".
     */
    private Drawable getFemaleBackground() {
        if (femaleBackground == null) {
            femaleBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 7))
                    .setSolidColor(Color.parseColor("#FF99CC"))
                    .build();
        }

        return femaleBackground;
    }
}
