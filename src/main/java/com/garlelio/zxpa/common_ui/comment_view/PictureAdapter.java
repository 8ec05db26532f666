/*
 * Adapter for comment thumbnails: each path is loaded into the image view, while an empty string
 * shows the add-picture drawable and hides the close button.
 */
package com.garlelio.zxpa.common_ui.comment_view;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_ui.R;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PictureAdapter(@Nullable List<String> data) {
        super(R.layout.dynamic_item_comment_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        ImageView img = helper.getView(R.id.img);
        // An empty item is the add slot, so a drawable resource id is loaded instead of a path.
        Object resource = TextUtils.isEmpty(item) ? (Object) Integer.valueOf(R.mipmap.dynamic_add_picture) : (Object) item;

        helper.setVisible(R.id.iv_close, !TextUtils.isEmpty(item))
                .addOnClickListener(R.id.iv_close, R.id.img);

        ImageLoader3.getInstance().loadImage(mContext, img, resource);

    }
}
