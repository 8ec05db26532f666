/*
 * Binds a topic entry to the hot/newest row layout: the name, optional content text and up to
 * three thumbnail images. The size of the image list decides how many of the three image views are
 * shown. Each shown view is loaded through ImageLoader3 from the image URLs, in list order.
 */
package com.garlelio.zxpa.module_dynamic.topic.index;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_server.bean.TopicListBean;
import com.garlelio.zxpa.module_dynamic.R;

public class HotNewestTopicAdapter extends BaseQuickAdapter<TopicListBean.DataBean.ListBean, BaseViewHolder> {
    public HotNewestTopicAdapter() {
        super(R.layout.dynamic_item_hot_newest_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicListBean.DataBean.ListBean item) {
        // Here setGone takes a visible flag, so true shows the view. tv_content therefore appears
        // only when the content is non-empty, and it stays hidden for null content.
        helper
                .setText(R.id.tv_topic, item.getName())
                .setGone(R.id.tv_content, !TextUtils.isEmpty(item.getContent()))
                .setText(R.id.tv_content, item.getContent());

        // A null image list hides all three image views and returns.
        if (item.getImgs() == null) {
            helper.setGone(R.id.iv_pic_1, false);
            helper.setGone(R.id.iv_pic_2, false);
            helper.setGone(R.id.iv_pic_3, false);
            return;
        }
        // One, two or three images fill that many views from the left. For example, two images
        // show iv_pic_1 and iv_pic_2 with the first and second URLs, and iv_pic_3 is hidden. An
        // empty list or more than three images falls to default, which hides all three views.
        switch (item.getImgs().size()) {
            case 1:
                // Every branch sets all three views, because a recycled row may still show the
                // images of an earlier item.
                helper.setGone(R.id.iv_pic_1, true);
                helper.setGone(R.id.iv_pic_2, false);
                helper.setGone(R.id.iv_pic_3, false);

                // The view is cast to ImageView from the holder's generic lookup; the image is
                // loaded from the first entry's URL.
                ImageLoader3.getInstance()
                        .loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic_1), (Object) item.getImgs().get(0).getUrl());
                break;
            case 2:
                helper.setGone(R.id.iv_pic_1, true);
                helper.setGone(R.id.iv_pic_2, true);
                helper.setGone(R.id.iv_pic_3, false);

                ImageLoader3.getInstance()
                        .loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic_1), (Object) item.getImgs().get(0).getUrl());
                ImageLoader3.getInstance()
                        .loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic_2), (Object) item.getImgs().get(1).getUrl());
                break;
            case 3:
                helper.setGone(R.id.iv_pic_1, true);
                helper.setGone(R.id.iv_pic_2, true);
                helper.setGone(R.id.iv_pic_3, true);

                ImageLoader3.getInstance()
                        .loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic_1), (Object) item.getImgs().get(0).getUrl());
                ImageLoader3.getInstance()
                        .loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic_2), (Object) item.getImgs().get(1).getUrl());
                ImageLoader3.getInstance()
                        .loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic_3), (Object) item.getImgs().get(2).getUrl());
                break;
            // A list of four or more images shows no thumbnails at all, not even the first three.
            default:
                helper.setGone(R.id.iv_pic_1, false);
                helper.setGone(R.id.iv_pic_2, false);
                helper.setGone(R.id.iv_pic_3, false);
                break;
        }
    }
}
