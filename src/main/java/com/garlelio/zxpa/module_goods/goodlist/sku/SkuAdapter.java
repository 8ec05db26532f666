/*
 * Shows the SKU rows of a goods item and marks one of them as selected. The single
 * selectedPosition field drives both paths: convert styles a row when it is bound, and
 * highlightPosition restyles rows already on screen and then moves the field, so rows bound later
 * still match. The two border drawables are built once and then shared by every row.
 */
package com.garlelio.zxpa.module_goods.goodlist.sku;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.SkuBean;
import com.garlelio.zxpa.module_goods.R;

/**
 * 描述: 商品兑换适配器
 */
public class SkuAdapter extends BaseQuickAdapter<SkuBean.DataBean.ListBean, BaseViewHolder> {

    //选中的位置
    private int selectedPosition = -1;

    public SkuAdapter() {
        // Each row is inflated from goods_item_sku; convert looks up the img, rl_parent and
        // iv_select views in it.
        super(R.layout.goods_item_sku);
    }

    /**
     * Binds the image and the selection styling for the row's position; highlightPosition also
     * updates rows that are already bound.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkuBean.DataBean.ListBean item) {
        ImageView imgPic = helper.getView(R.id.img);
        ImageLoader3.getInstance().loadImage(mContext, imgPic, item.getImg());
        // The layout position is compared, so while selectedPosition is still -1 no row matches
        // and every row gets the normal style.
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        helper.getView(R.id.rl_parent).setBackground(selected ? selectedBackground() : normalBackground());
        helper.getView(R.id.iv_select).setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * 高亮显示某个位置
     */
    public void highlightPosition(RecyclerView rv, int position) {
        // A repeated call for the row that is already selected leaves the views and the field
        // unchanged.
        if (selectedPosition == position) {
            return;
        }
        // Either view is null when the row is not bound, for example off screen; such rows are
        // skipped here and styled in convert when they are bound.
        View cl = getViewByPosition(rv, position, R.id.rl_parent);
        View imgView = getViewByPosition(rv, position, R.id.iv_select);
        if (cl != null) {
            cl.setBackground(selectedBackground());
        }
        if (imgView != null) {
            imgView.setVisibility(View.VISIBLE);
        }
        // A value of -1 means nothing was selected yet, so there is no previous row to reset. For
        // example, moving from 2 to 5 styles row 5, resets row 2, then stores 5.
        if (selectedPosition >= 0) {
            View cl2 = getViewByPosition(rv, selectedPosition, R.id.rl_parent);
            View imgView2 = getViewByPosition(rv, selectedPosition, R.id.iv_select);
            if (cl2 != null) {
                cl2.setBackground(normalBackground());
            }
            if (imgView2 != null) {
                imgView2.setVisibility(View.GONE);
            }
        }
        selectedPosition = position;
    }

    private Drawable selectedDrawable;

    private Drawable selectedBackground() {
        // Built lazily on the first call and reused afterwards, so all selected rows share one
        // Drawable instance.
        if (selectedDrawable == null) {
            selectedDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 8))
                    .setStrokeColor(Color.parseColor("#33cccc"))
                    .setStrokeWidth(DensityUtils.dp2px(mContext, 1))
                    .build();
        }
        return selectedDrawable;
    }

    private Drawable normalDrawable;

    private Drawable normalBackground() {
        // Uses the same caching as the selected border, with a 7 dp radius instead of 8 and its
        // own stroke colour.
        if (normalDrawable == null) {
            normalDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 7))
                    .setStrokeColor(Color.parseColor("#eeeeee"))
                    .setStrokeWidth(DensityUtils.dp2px(mContext, 1))
                    .build();
        }
        return normalDrawable;
    }

}
