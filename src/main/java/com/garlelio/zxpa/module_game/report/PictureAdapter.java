/*
 * Shows the report's picture slots in a grid, where an empty string marks the add tile. A filled
 * slot loads its path and shows a close button. The add tile shows a placeholder image and hides
 * the close button. Clicks on both the image and the close button are reported as child clicks.
 */
package com.garlelio.zxpa.module_game.report;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.module_game.R;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PictureAdapter(@Nullable List<String> data) {
        super(R.layout.game_item_picture, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        helper.setVisible(R.id.iv_close, !TextUtils.isEmpty(item))
                .addOnClickListener(R.id.iv_close, R.id.img);
        // The casts to Object let one conditional hand the loader either a drawable resource id or
        // a path string.
        ImageLoader3.getInstance().load(mContext, img, TextUtils.isEmpty(item) ?
                (Object) R.mipmap.dynamic_add_picture : (Object) item);
    }
}
