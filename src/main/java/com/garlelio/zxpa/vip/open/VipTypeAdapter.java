/*
 * Adapter for String items inflating person_item_vip_type. It counts only its data list, and its
 * convert binds nothing to the row views.
 */
package com.garlelio.zxpa.vip.open;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.module_person.R;

public class VipTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VipTypeAdapter() {
        super(R.layout.person_item_vip_type);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
