/*
 * Supplies the pages of an image banner: each page is a RoundedImageView that fills its parent,
 * and binding loads that item's img_url into it through ImageLoader3, using the context given at
 * construction.
 */
package com.garlelio.zxpa.module_dynamic.dynamic_list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.image.ImageLoader3;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlelio.zxpa.common_server.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerBean.DataBean.ListBean, BannerImageAdapter.ImageHolder> {

    private Context context;

    /**
     * The list is handed to BannerAdapter; only the context is kept here.
     */
    public BannerImageAdapter(Context context,List<BannerBean.DataBean.ListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean.DataBean.ListBean data, int position, int size) {
//使用第三方框架加载,也可以使用普通方式加载
        ImageLoader3.getInstance().load(context, (ImageView) holder.imageView, (Object) data.getImg_url());
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //需要什么图片样式 自己实现 可以是圆角图片,也可以是ImgeView
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        // -1 is MATCH_PARENT, so each page fills the banner in both directions.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // FIT_XY stretches the image to the page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder{
        /**
         * Held as RoundedImageView; onBindView casts it to ImageView for the loader.
         */
        RoundedImageView imageView;
        public ImageHolder(@NonNull RoundedImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
