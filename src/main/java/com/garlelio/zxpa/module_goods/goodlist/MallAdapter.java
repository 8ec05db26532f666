/*
 * Fills each mall grid cell with a goods item's image, name and price, and marks the currency with
 * an icon and a background. Diamond items get a transparent image background. Bean items share one
 * rounded drawable that is built the first time it is needed. Any other currency value leaves the
 * icon and background as they are.
 */
package com.garlelio.zxpa.module_goods.goodlist;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.garlelio.zxpa.common_server.bean.GoodsListBean;
import com.garlelio.zxpa.module_goods.R;

public class MallAdapter extends BaseQuickAdapter<GoodsListBean.DataBean.GoodsBean, BaseViewHolder> {
    /**
     * Built on first use by buildCornerDrawable and then reused for every bean cell.
     */
    private Drawable cornerDrawable;


    public MallAdapter() {
        super(R.layout.goods_item_shopping_mall);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsListBean.DataBean.GoodsBean item) {
        final ImageView hangerView = helper.getView(R.id.iv_head_hanger);
        final RequestManager requestBuilder = Glide.with(mContext);
        // Sets default options on the request manager for this context so that GIFs decode in
        // ARGB_8888, then loads the image into the cell.
        requestBuilder.applyDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888));
        requestBuilder.load(item.getImg()).into(hangerView);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_bean_num, String.valueOf(item.getNum()));
        final ImageView beanView = helper.getView(R.id.iv_bean);
        // 有两种货币类型
        if (TextUtils.equals("diamond", item.getCurrency_type())) {
            beanView.setImageResource(R.mipmap.ic_diamond);
            helper.setBackgroundColor(R.id.iv_head_hanger, Color.TRANSPARENT);
        } else if (TextUtils.equals("bean", item.getCurrency_type())) {
            beanView.setImageResource(R.mipmap.ic_bean);
            final View headView = helper.getView(R.id.iv_head_hanger);
            headView.setBackground(buildCornerDrawable());
        }
    }

    private Drawable buildCornerDrawable() {
        // The drawable is created once per adapter; later calls return the same instance.
        if (cornerDrawable == null) {
            // Two corners are rounded by 8dp and the other two stay square, over a solid fill.
            cornerDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(0, 0, DensityUtils.dp2px(mContext, 8), DensityUtils.dp2px(mContext, 8))
                    .setSolidColor(Color.parseColor("#cceeee"))
                    .build();

        }
        return cornerDrawable;
    }
}
