/*
 * Binds each search result row: avatar with its frame, name coloured by VIP flag, signature or a
 * placeholder, age group text, gender icon and badge background, and a follow button styled from
 * the row's state string. The activity calls updateFollowState to change one row's stored state
 * and restyle its button if that row is on screen. Background drawables are built lazily on first
 * use and cached in fields, so one instance of each is shared by every row.
 */
package com.garlelio.zxpa.search_user;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.SearchUserBean;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.module_message.R;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Cached badge and button backgrounds, null until their getter first builds them.
     */
    private Drawable maleDrawable;
    private Drawable femaleDrawable;
    private Drawable strokeDrawable;
    private Drawable gradientDrawable;

    public SearchUserAdapter() {
        super(R.layout.message_item_search_user);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchUserBean.DataBean.ListBean item) {
        HeadHangerView ivAvatar = helper.getView(R.id.iv_avatar);
        ivAvatar.setHead(item.getAvatar_url());
        ivAvatar.setHeadHanger(item.getPhoto_frame());
        helper.setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_name, mContext.getResources().getColor(item.getIs_vip() == 1 ? R.color.read_dot_bg : R.color.font_4))
                .setText(R.id.tv_signature, TextUtils.isEmpty(item.getSignature()) ?
                        mContext.getResources().getString(R.string.message_no_signature) :
                        item.getSignature())
                .setText(R.id.tv_age, String.format(mContext.getResources().getString(R.string.s_after), AgeUtils.getAgeGroup(item.getBirthday())))
                .setImageResource(R.id.iv_gender, TextUtils.equals("male", item.getGender()) ? R.mipmap.ic_male : R.mipmap.ic_female)
                .addOnClickListener(R.id.tv_follow);
        bindFollowButton(helper.getView(R.id.tv_follow), item.getState());
        // Same rule as the icon: only "male" gets the male background.
        helper.getView(R.id.v_gender_age_bg).setBackground(TextUtils.equals(item.getGender(), "male") ? getMaleDrawable() : getFemaleDrawable());
    }

    /**
     * 刷新关注状态
     */
    public void updateFollowState(final int position, String state) {
        // Stores the new state on the item itself; position must be a valid index into getData().
        getData().get(position).setState(state);
        // Null when the row is not currently laid out. Its button then shows the stored state
        // when the row is bound again.
        TextViewDrawable tvFollow = (TextViewDrawable) getViewByPosition(position, R.id.tv_follow);
        if (tvFollow == null) {
            return;
        }
        bindFollowButton(tvFollow, state);
    }

    //按钮绑定关注状态
    private void bindFollowButton(TextViewDrawable tvFollow, String followState) {
        // A null or empty state leaves the button as it is.
        if (TextUtils.isEmpty(followState)) return;
        switch (followState) {
            // Followed: outline background, cancel-follow text, theme-coloured icon and text.
            case "follow":
                tvFollow.setBackground(getStrokeDrawable());
                tvFollow.setText(mContext.getString(R.string.message_cancel_follow));
                tvFollow.setVectorDrawableLeft(R.mipmap.ic_cancel_follow);
                tvFollow.setIconColor(ContextCompat.getColor(mContext, R.color.app_theme));
                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme));
                break;
            // Not yet followed by the user: gradient background with white follow text and icon.
            case "no_each_follow":
            case "follow_me":
                tvFollow.setBackground(getGradientDrawable());
                tvFollow.setText(mContext.getString(R.string.message_follow));
                tvFollow.setVectorDrawableLeft(R.mipmap.ic_add_follow);
                tvFollow.setIconColor(ContextCompat.getColor(mContext, R.color.white));
                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            // Mutual follow: styled like "follow" but with the mutual-follow icon.
            case "each_follow":
                tvFollow.setBackground(getStrokeDrawable());
                tvFollow.setText(mContext.getString(R.string.message_cancel_follow));
                tvFollow.setVectorDrawableLeft(R.mipmap.ic_each_follow);
                tvFollow.setIconColor(ContextCompat.getColor(mContext, R.color.app_theme));
                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme));
                break;
            // Unknown states leave the button unchanged.
            default:
                break;
        }
    }

    // 33cccc 描边
    private Drawable getStrokeDrawable() {
        if (strokeDrawable == null) {
            // Rounded by 4dp converted to pixels, with a stroke of width 1.
            strokeDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 4))
                    .setStrokeWidth(1)
                    .setStrokeColor(Color.parseColor("#33cccc"))
                    .build();
        }
        return strokeDrawable;
    }

    // 男颜色 7ed0ff
    private Drawable getMaleDrawable() {
        if (maleDrawable == null) {
            // Male and female badges share a 7dp corner radius and differ only in fill colour.
            maleDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 7))
                    .setSolidColor(Color.parseColor("#7ED0FF"))
                    .build();
        }
        return maleDrawable;
    }

    // 女颜色 ff99cc
    private Drawable getFemaleDrawable() {
        if (femaleDrawable == null) {
            femaleDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 7))
                    .setSolidColor(Color.parseColor("#FF99CC"))
                    .build();
        }
        return femaleDrawable;
    }

    // 1bcdd5 渐变到 0ee1b1
    private Drawable getGradientDrawable() {
        // Built once and used as the follow button background for the not-yet-followed states.
        if (gradientDrawable == null) {
            gradientDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 2))
                    .setCornersRadius(DensityUtils.dp2px(mContext, 4))
                    .setGradientAngle(0)
                    .setGradientColor(Color.parseColor("#1bcdd5"), Color.parseColor("#0ee1b1"))
                    .build();
        }
        return gradientDrawable;
    }
}
