/*
 * Grid adapter for feedback pictures. An empty string renders the add-picture icon with the close
 * button hidden, and any other string is loaded as an image path with a visible close button.
 * Clicks on both the image and the close view are forwarded to the item child click listener.
 */
package com.garlelio.zxpa.feedback;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.module_person.R;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PictureAdapter(@Nullable List<String> data) {
        super(R.layout.person_item_picture, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img);
        helper.setVisible(R.id.iv_close, !TextUtils.isEmpty(item))
                .addOnClickListener(R.id.iv_close, R.id.img);
        ImageLoader3.getInstance().load(mContext, imageView,
                TextUtils.isEmpty(item) ? R.mipmap.dynamic_add_picture : item);
    }
}
