/*
 * Binds head-hanger items to grid cells: name, an image loaded with Glide, a mask over items with
 * is_have 0, a check mark and a rounded background that shows selection. Both backgrounds are
 * built once per adapter and shared by every row.
 */
package com.garlelio.zxpa.module_goods.head_hanger;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.HeadHangerBean;
import com.garlelio.zxpa.module_goods.R;

public class HeadHangerAdapter extends BaseQuickAdapter<HeadHangerBean.Item, BaseViewHolder> {
    /**
     * Lazily built by the create methods below and reused for every row.
     */
    private Drawable normalBackground, selectedBackground;

    public HeadHangerAdapter() {
        super(R.layout.goods_item_head_hanger);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HeadHangerBean.Item item) {
        helper.setText(R.id.tv_name, item.getName())
                .setVisible(R.id.iv_select, item.isSelect());
        ImageView ivHead = helper.getView(R.id.iv_head);
        RequestManager request = Glide.with(mContext);
        // GIFs loaded by this RequestManager decode as ARGB_8888, and the option is applied again
        // on each bind.
        request.applyDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888));
        request.load(item.getUrl()).into(ivHead);
        // The mask shows only when is_have is exactly 0.
        helper.setVisible(R.id.v_mask, item.getIs_have() == 0)
                .setVisible(R.id.iv_select, item.isSelect());

        RelativeLayout rl = helper.getView(R.id.rl);
        // Background follows isSelect, so the activity must update the flag and rebind the row for
        // the border to change.
        rl.setBackground(item.isSelect() ? createSelectedBackground() : createNormalBackground());
    }

    private Drawable createNormalBackground() {
        if (normalBackground == null) {
            // 7dp corners with a solid fill, converted to pixels with the context's density.
            normalBackground = new DrawableCreator
                    .Builder().setCornersRadius(DensityUtils.dp2px(mContext, 7.0F))
                    .setSolidColor(Color.parseColor("#f8f8f8"))
                    .build();
        }
        return normalBackground;
    }

    private Drawable createSelectedBackground() {
        if (selectedBackground == null) {
            // Same fill and corners as the normal background plus a 2dp stroke, which is all that
            // marks a selected cell.
            selectedBackground = new DrawableCreator
                    .Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 7.0F))
                    .setSolidColor(Color.parseColor("#f8f8f8"))
                    .setStrokeWidth(DensityUtils.dp2px(mContext, 2.0F))
                    .setStrokeColor(Color.parseColor("#33cccc"))
                    .build();
        }
        return selectedBackground;
    }
}
