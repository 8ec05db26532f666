/*
 * Adapter for the horizontal VIP term list. Each row shows the term name, its price formatted by
 * PriceUtils inside the rmb_ template, and the original price struck through. Both row backgrounds
 * are built once and then shared by all rows. convert always applies the normal one, while
 * setSelectedPosition swaps backgrounds directly on bound views when OpenVipActivity reports a
 * tap.
 */
package com.garlelio.zxpa.vip.open;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.VipDetailBean;
import com.garlelio.zxpa.lib_common.util.PriceUtils;
import com.garlelio.zxpa.module_person.R;

public class VipDeadlineAdapter extends BaseQuickAdapter<VipDetailBean.DataBean.TermBean, BaseViewHolder> {

    /**
     * -1 means nothing has been selected yet, so the first selection has no previous row to reset.
     */
    private int selectedPosition = -1;
    private Drawable normalBackground;
    private Drawable selectedBackground;

    public VipDeadlineAdapter() {
        super(R.layout.item_vip_deadline);
    }

    /**
     * Built lazily because mContext is needed for the dp conversions.
     */
    private Drawable getNormalBackground() {
        if (normalBackground == null) {
            normalBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 8.0F))
                    .setSolidColor(Color.parseColor("#14cccccc"))
                    .setStrokeColor(Color.parseColor("#dddddd"))
                    .setStrokeWidth(DensityUtils.dp2px(mContext, 0.3f))
                    .build();
        }
        return normalBackground;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipDetailBean.DataBean.TermBean item) {
        helper.setText(R.id.tv_time, item.getName());

        String price = PriceUtils.formatPrice(item.getPrice());
        helper.setText(R.id.tv_price, String.format(mContext.getString(R.string.rmb_), price));
        // Every bind resets the row to the normal background; the selected look is applied only by
        // setSelectedPosition.
        helper.getView(R.id.cl_main).setBackground(getNormalBackground());
        TextView price2 = helper.getView(R.id.tv_o_price);
        price2.setText(PriceUtils.formatPrice(item.getO_price()));
        // setFlags replaces all paint flags, so anti-aliasing is switched back on in the next
        // line.
        price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        price2.getPaint().setAntiAlias(true);
    }

    @Override
    public int getItemCount() {
        // Counts the data items only.
        return mData.size();
    }

    public void setSelectedPosition(int position) {
        // Tapping the current row again changes nothing.
        if (selectedPosition == position) {
            return;
        }
        // getViewByPosition can return null for a row that is not bound, in which case only the
        // stored index changes.
        View selectedView = getViewByPosition(position, R.id.cl_main);
        if (selectedView != null) {
            selectedView.setBackground(getSelectedBackground());
        }

        if (selectedPosition >= 0) {
            View normalView = getViewByPosition(selectedPosition, R.id.cl_main);
            if (normalView != null) {
                normalView.setBackground(getNormalBackground());
            }
        }
        // Updated even when neither view was found, so the next call resets the right row.
        selectedPosition = position;
    }

    private Drawable getSelectedBackground() {
        if (selectedBackground == null) {
            selectedBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 8.0F))
                    .setSolidColor(Color.parseColor("#fef8ef"))
                    .setStrokeColor(Color.parseColor("#d8b473"))
                    .setStrokeWidth(DensityUtils.dp2px(mContext, 0.3f))
                    .build();
        }
        return selectedBackground;
    }
}
