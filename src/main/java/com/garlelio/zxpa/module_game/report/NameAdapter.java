/*
 * Shows reportable users as rounded name chips and lets the caller switch a chip between a grey
 * normal look and a theme-coloured selected look. convert always binds the normal look, so the
 * selection state lives with the caller. The caller calls highlightItem and resetItem with the
 * RecyclerView to restyle a row that is already bound, in place. Both backgrounds are built lazily
 * on first use from mContext and then shared by every row.
 */
package com.garlelio.zxpa.module_game.report;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.bean.ReportUserBean;

import java.util.List;

public class NameAdapter extends BaseQuickAdapter<ReportUserBean, BaseViewHolder> {
    /**
     * Cached drawable, read only through selectedBackground() so that it is built before first
     * use.
     */
    private Drawable selectedBackground;
    private Drawable normalBackground;


    public NameAdapter(@Nullable List<ReportUserBean> data) {
        super(R.layout.game_item_report_name, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReportUserBean item) {
        TextView tvName = holder.getView(R.id.tv_name);
        holder.setText(R.id.tv_name, item.getUserName());
        // Every bind draws the normal look, whatever highlight was set earlier through
        // highlightItem for that position.
        tvName.setBackground(normalBackground());
        tvName.setTextColor(Color.parseColor("#333333"));

    }

    public void highlightItem(int position, RecyclerView rv) {
        // getViewByPosition finds the chip only while its row is laid out; otherwise it returns
        // null and nothing is restyled.
        TextView tvName = (TextView) getViewByPosition(rv, position, R.id.tv_name);
        if (tvName != null) {
            tvName.setBackground(selectedBackground());
            tvName.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private Drawable selectedBackground() {
        if (selectedBackground == null) {
            // The 20 dp radius is converted to pixels for the current screen and filled with the
            // app theme colour.
            selectedBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 20.0F))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.app_theme))
                    .build();
        }
        return selectedBackground;
    }

    public void resetItem(int position, RecyclerView rv) {
        TextView tvName = (TextView) getViewByPosition(rv, position, R.id.tv_name);
        if (tvName != null) {
            tvName.setBackground(normalBackground());
            tvName.setTextColor(Color.parseColor("#333333"));
        }
    }

    private Drawable normalBackground() {
        if (normalBackground == null) {
            // Same 20 dp corners as the selected look, but with a light grey fill to match the
            // dark text set in convert and resetItem.
            normalBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 20.0F))
                    .setSolidColor(Color.parseColor("#eeeeee"))
                    .build();
        }
        return normalBackground;
    }
}
