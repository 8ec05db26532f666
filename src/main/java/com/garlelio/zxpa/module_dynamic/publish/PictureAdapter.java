/*
 * Grid adapter for the pictures picked for a post. Each item is either a local path or an empty
 * string, which stands for the add-picture cell.
 */
package com.garlelio.zxpa.module_dynamic.publish;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.module_dynamic.R;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PictureAdapter(@Nullable List<String> data) {
        super(R.layout.dynamic_item_picture, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String data) {
        ImageView ivPicture = holder.getView(R.id.img);
        // The close icon shows only for real pictures; taps on it and on the image both go to the
        // item child click listener.
        holder.setVisible(R.id.iv_close, !TextUtils.isEmpty(data))
                .addOnClickListener(R.id.iv_close, R.id.img);
        // The placeholder shows the bundled add-picture image instead of loading a path.
        ImageLoader3.getInstance().display(mContext, ivPicture, TextUtils.isEmpty(data) ? (Object) Integer.valueOf(R.mipmap.dynamic_add_picture) : (Object) data);
    }
}
