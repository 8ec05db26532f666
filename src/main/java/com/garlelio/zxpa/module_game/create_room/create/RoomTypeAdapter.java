/*
 * Shows room type chips with a single selection. select turns on isSelect for the chosen bean and
 * turns it off for the one chosen before. Only those two rows are rewritten through setData, and
 * convert draws each row's text color and background from isSelect. The two backgrounds are built
 * lazily once per adapter and shared by every row.
 */
package com.garlelio.zxpa.module_game.create_room.create;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.RoomTypeListBean;
import com.garlelio.zxpa.module_game.R;

public class RoomTypeAdapter extends BaseQuickAdapter<RoomTypeListBean.DataBean.ListBean, BaseViewHolder> {
    public RoomTypeAdapter() {
        super(R.layout.game_item_room_type);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomTypeListBean.DataBean.ListBean dataBean) {
        helper.setText(R.id.tv_type, dataBean.getName());
        helper.setTextColor(R.id.tv_type, Color.parseColor(dataBean.isSelect() ? "#ffffff" : "#666666"));
        helper.getView(R.id.tv_type).setBackground(dataBean.isSelect() ? getSelectedBackground() : getNormalBackground());

    }

    /**
     * Index of the selected row; -1 until select is first called.
     */
    private int selectedPosition = -1;
    private Drawable selectedBackground;
    private Drawable normalBackground;

    /**
     * Example: with selectedPosition 2, select(0) marks bean 0 selected, clears bean 2 and stores
     * 0. Calling select(0) again returns at once. A position outside the list clears the old row
     * and is stored, but marks nothing selected.
     */
    public void select(int position) {
        if (position == selectedPosition) return;
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                RoomTypeListBean.DataBean.ListBean bean = getData().get(i);
                bean.setSelect(true);
                setData(i, bean);
            } else if (selectedPosition == i) {
                RoomTypeListBean.DataBean.ListBean bean = getData().get(i);
                bean.setSelect(false);
                setData(i, bean);
            }
        }
        selectedPosition = position;
    }

    private Drawable getNormalBackground() {
        // Rounded 13dp corners with a 0.3dp stroke, both converted to pixels with the adapter
        // context.
        if (normalBackground == null)
            normalBackground = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dp2px(mContext, 13f)).setSolidColor(Color.parseColor("#ffffff")).setStrokeColor(Color.parseColor("#dddddd")).setStrokeWidth(DensityUtils.dp2px(mContext, 0.3f)).build();
        return normalBackground;
    }

    private Drawable getSelectedBackground() {
        // Same 13dp corners as the normal background, filled with no stroke.
        if (selectedBackground == null)
            selectedBackground = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dp2px(mContext, 13f)).setSolidColor(Color.parseColor("#5cd6d6")).build();
        return selectedBackground;
    }
}
