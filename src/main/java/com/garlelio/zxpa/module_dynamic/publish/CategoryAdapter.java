/*
 * Grid adapter for post categories that shows each name and highlights a single selected item.
 * selectItem restyles the cell views directly instead of rebinding. The new position gets a filled
 * background with white text, and the previous one goes back to an outlined background with grey
 * text. Both backgrounds are built lazily and then reused.
 */
package com.garlelio.zxpa.module_dynamic.publish;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.DynamicType;
import com.garlelio.zxpa.module_dynamic.R;

public class CategoryAdapter extends BaseQuickAdapter<DynamicType.DataBean.ListBean, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.dynamic_item_category);
    }

    private Drawable selectedBackground;
    private Drawable unselectedBackground;

    /**
     * -1 means nothing is selected yet, so the first selection has no previous item to reset.
     */
    private int selectedPosition = -1;//之前选中的位置


    @Override
    protected void convert(@NonNull BaseViewHolder holder, DynamicType.DataBean.ListBean listBean) {
        holder.setText(R.id.tv, listBean.getName());
    }

    public void selectItem(RecyclerView recyclerView, int position) {
        // Tapping the already selected item changes nothing.
        if (selectedPosition == position) {
            return;
        }
        //当前选中的tv
        TextView tv = (TextView) getViewByPosition(recyclerView, position, R.id.tv);
        // getViewByPosition gives null for a position with no view found in the RecyclerView, and
        // that position is then left unstyled.
        if (tv != null) {
            tv.setBackground(getSelectedBackground());
            tv.setTextColor(Color.parseColor("#ffffff"));
        }

        if (selectedPosition >= 0) {
            tv = (TextView) getViewByPosition(recyclerView, selectedPosition, R.id.tv);
            if (tv != null) {
                tv.setBackground(getUnselectedBackground());
                tv.setTextColor(Color.parseColor("#666666"));
            }
        }
        // Stored even when its view was not found, so the next selection still tries to reset this
        // position.
        selectedPosition = position;
    }

    private Drawable getSelectedBackground() {
        // Built once on first use and then reused for every selection; the 15dp corner radius is
        // converted to pixels with the adapter's context.
        if (selectedBackground == null) {
            selectedBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 15.0F))
                    .setSolidColor(Color.parseColor("#5cd6d6"))
                    .build();
        }
        return selectedBackground;
    }

    private Drawable getUnselectedBackground() {
        if (unselectedBackground == null) {
            unselectedBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 15.0F))
                    .setStrokeWidth(DensityUtils.dp2px(mContext, 1.0F))
                    .setStrokeColor(Color.parseColor("#cccccc"))
                    .build();
        }
        return unselectedBackground;
    }
}
