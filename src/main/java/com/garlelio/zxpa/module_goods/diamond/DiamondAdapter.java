/*
 * Binds diamond package items into selectable rows that show the count and the price formatted by
 * PriceUtils with a 元 suffix. The adapter keeps at most one selected position, and the row is
 * styled in two places. convert styles every bound row from selectedPosition. selectPosition
 * repaints the visible old and new rows in place, without notifying the adapter, and then stores
 * the new position. Both paths use the same cached backgrounds and the same pair of text colors,
 * so any style change has to be made in both.
 */
package com.garlelio.zxpa.module_goods.diamond;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.DiamondListBean;
import com.garlelio.zxpa.lib_common.util.PriceUtils;
import com.garlelio.zxpa.module_goods.R;

public class DiamondAdapter extends BaseQuickAdapter<DiamondListBean.DataBean.ListBean, BaseViewHolder> {

    public DiamondAdapter() {
        super(R.layout.goods_item_bug_diamond);
    }

    /**
     * -1 means no row is selected, and selectPosition skips the old-row reset while this is
     * negative.
     */
    private int selectedPosition = -1;

    /**
     * Each drawable is built on first request and then reused by every row, so the selected and
     * normal styles are created at most once per adapter.
     */
    private Drawable selectedBackground, normalBackground;

    private Drawable getSelectedBackground() {
        if (selectedBackground == null) {
            // The selected background uses 7dp corners, while the normal one uses 8dp.
            selectedBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 7.0F))
                    .setSolidColor(Color.parseColor("#5cd6d6"))
                    .build();
        }
        return selectedBackground;
    }

    private Drawable getNormalBackground() {
        if (normalBackground == null) {
            normalBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 8.0F))
                    .setSolidColor(Color.parseColor("#f2f2f2"))
                    .build();
        }
        return normalBackground;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DiamondListBean.DataBean.ListBean item) {
        String  price = PriceUtils.formatPrice(item.getPrice());
        helper.setText(R.id.tv_num, String.valueOf(item.getNum()))
                .setText(R.id.tv_price, price + "元");
        View container = helper.getView(R.id.ll_container);
        // Every bind paints the row to match the current selection.
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        container.setBackground(selected ? getSelectedBackground() : getNormalBackground());
        // The selected row gets white text and other rows get font_4. This is the same pair of
        // colors that selectPosition applies directly.
        int textColor = selected ? Color.parseColor("#ffffff") : mContext.getResources().getColor(R.color.font_4);
        helper.setTextColor(R.id.tv_num, textColor)
                .setTextColor(R.id.tv_price, textColor);
    }

    /**
     * Moves the highlight by finding the row views through getViewByPosition. Rows that are not
     * laid out come back null and are skipped, and they get the correct style from convert when
     * they are next bound, because selectedPosition has been updated by then. Picking the current
     * position again returns at once, so nothing is repainted.
     */
    public void selectPosition(RecyclerView recyclerView, int newPosition) {
        if (selectedPosition == newPosition) {
            return;
        }
        //选择新位置
        View newPositionView = getViewByPosition(recyclerView, newPosition, R.id.ll_container);
        TextView tvNewPositionNum = (TextView) getViewByPosition(recyclerView, newPosition, R.id.tv_num);
        TextView tvNewPositionPrice = (TextView) getViewByPosition(recyclerView, newPosition, R.id.tv_price);
        if (newPositionView != null) {
            newPositionView.setBackground(getSelectedBackground());
        }
        if (tvNewPositionNum != null) {
            tvNewPositionNum.setTextColor(Color.parseColor("#ffffff"));
        }
        if (tvNewPositionPrice != null) {
            tvNewPositionPrice.setTextColor(Color.parseColor("#ffffff"));
        }
        //取消旧位置选择
        if (selectedPosition >= 0) {
            View oldPositionView = getViewByPosition(recyclerView, selectedPosition, R.id.ll_container);
            TextView tvOldPositionNum = (TextView) getViewByPosition(recyclerView, selectedPosition, R.id.tv_num);
            TextView tvOldPositionPrice = (TextView) getViewByPosition(recyclerView, selectedPosition, R.id.tv_price);
            if (oldPositionView != null) {
                oldPositionView.setBackground(getNormalBackground());
            }
            if (tvOldPositionNum != null) {
                tvOldPositionNum.setTextColor(mContext.getResources().getColor(R.color.font_4));
            }
            if (tvOldPositionPrice != null) {
                tvOldPositionPrice.setTextColor(mContext.getResources().getColor(R.color.font_4));
            }
        }
        // The position is stored last, so the lookups above still find the previous row and later
        // binds see the new selection.
        selectedPosition = newPosition;
    }
}
