/*
 * Binds a list of strings to item_matchinig_info rows, writing each string into the row's
 * tv_content; ChatDetailFragment fills it with the matching drawer's highlight rows.
 */
package com.garlelio.zxpa.chat.view;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.tencent_im.R;

class MatchingInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MatchingInfoAdapter() {
        super(R.layout.item_matchinig_info);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_content, s);
    }
}
