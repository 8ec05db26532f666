/*
 * Binds each join applicant to a grid cell showing avatar, name, signature, age group, gender and
 * an adopt button. The button's look follows the item's adopt flag, both when cells bind and when
 * the activity marks a row adopted after a successful request. Background drawables are built on
 * first use and then shared by all cells.
 */
package com.garlelio.zxpa.module_game.join_game_apply;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.JoinGameApplyBean;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.module_game.R;

public class JoinGameApplyAdapter extends BaseQuickAdapter<JoinGameApplyBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Each drawable is created lazily by its getter and reused by every cell, since one view's
     * background can share the same instance.
     */
    private Drawable maleBackground;
    private Drawable femaleBackground;
    private Drawable adoptedBackground;
    private Drawable strokeBackground;

    public JoinGameApplyAdapter() {
        super(R.layout.game_item_join_game_apply);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JoinGameApplyBean.DataBean.ListBean item) {
        ImageLoader3.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getUser_avatar_url());
        helper.setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_signature, TextUtils.isEmpty(item.getSignature())
                        ? mContext.getResources().getString(R.string.game_no_signature)
                        : item.getSignature())
                .setText(R.id.tv_age, String.format
                        (mContext.getResources().getString(R.string.s_after), AgeUtils.getAgeGroup(item.getBirthday())))
                .setImageResource(R.id.iv_gender, TextUtils.equals("male", item.getUser_gender()) ? R.mipmap.ic_male : R.mipmap.ic_female)
                .addOnClickListener(R.id.tv_adopt);
        applyAdoptState((TextViewDrawable) helper.getView(R.id.tv_adopt), item.getIsAdopt());
        helper.getView(R.id.v_gender_age_bg).setBackground(TextUtils.equals(item.getUser_gender(), "male") ? getMaleBackground() : getFemaleBackground());
    }


    public void updateAdoptState(int position, int isAdopted) {
        // getViewByPosition returns null for a row with no bound view. In that case neither the
        // item data nor the button changes.
        TextViewDrawable adopt = (TextViewDrawable) getViewByPosition(position, R.id.tv_adopt);
        if (adopt == null) return;
        getData().get(position).setIsAdopt(isAdopted);
        applyAdoptState(adopt, isAdopted);
    }

    private void applyAdoptState(TextViewDrawable tv, int isAdopt) {
        // 0 means not adopted and shows the outlined button in the theme color. Any other value
        // shows the filled gradient button with white text and icon.
        if (isAdopt == 0) {
            tv.setBackground(getStrokeBackground());
            tv.setText(mContext.getString(R.string.game_adopt));
            tv.setIconColor(ContextCompat.getColor(mContext, R.color.app_theme));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme));
        } else {
            tv.setBackground(getAdoptedBackground());
            tv.setText(mContext.getString(R.string.game_adopted));
            tv.setIconColor(ContextCompat.getColor(mContext, R.color.white));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    private Drawable getFemaleBackground() {
        if (femaleBackground == null) {
            femaleBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 7))
                    .setSolidColor(Color.parseColor("#FF99CC"))
                    .build();
        }
        return femaleBackground;
    }

    private Drawable getAdoptedBackground() {
        if (adoptedBackground == null) {
            adoptedBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 2))
                    .setCornersRadius(DensityUtils.dp2px(mContext, 4))
                    .setGradientAngle(0)
                    .setGradientColor(
                            Color.parseColor("#1bcdd5"), Color.parseColor("#0ee1b1")
                    )
                    .build();
        }
        return adoptedBackground;
    }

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

    private Drawable getMaleBackground() {
        if (maleBackground == null) {
            maleBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 7))
                    .setSolidColor(Color.parseColor("#7ED0FF"))
                    .build();
        }
        return maleBackground;
    }
}
