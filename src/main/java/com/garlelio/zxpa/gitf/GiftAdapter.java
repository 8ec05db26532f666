/*
 * Binds gift items into person_item_gift rows. Each row loads the gift image and shows the gift
 * name and its bean count. A select mark is shown or hidden from the item's own select flag.
 */
package com.garlelio.zxpa.gitf;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_server.bean.GiftBean;
import com.garlelio.zxpa.module_person.R;

public class GiftAdapter extends BaseQuickAdapter<GiftBean.DataBean.ListBean, BaseViewHolder> {
    public GiftAdapter() {
        super(R.layout.person_item_gift);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftBean.DataBean.ListBean item) {

        ImageView view = helper.getView(R.id.img);

        ImageLoader3.getInstance().loadImage(mContext,view,
                item.getGift_img());

         // String.valueOf matters here: passing a bare int to setText would pick the
         // string-resource overload. The select mark follows isSelect, so a changed flag shows
         // only once the row is bound again.
         helper.setText(R.id.tv_name,item.getGift_name())
        .setText(R.id.tv_bean_num,String.valueOf(item.getGift_bean_num()))
        .setVisible(R.id.iv_select,item.isSelect());


    }
}
