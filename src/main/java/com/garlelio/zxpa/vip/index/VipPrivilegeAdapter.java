/*
 * Grid adapter for the VIP privileges, inflating person_item_vip_privilege for each item. Each row
 * shows the privilege image loaded through ImageLoader3 and its name. Its data is replaced
 * wholesale by VipIndexActivity.updatePrivileges.
 */
package com.garlelio.zxpa.vip.index;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_server.bean.VipIndexBean;
import com.garlelio.zxpa.module_person.R;

public class VipPrivilegeAdapter extends BaseQuickAdapter<VipIndexBean.DataBean.PrivilegesBean, BaseViewHolder> {

    public VipPrivilegeAdapter() {
        super(R.layout.person_item_vip_privilege);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipIndexBean.DataBean.PrivilegesBean item) {
        // mContext is the adapter's inherited context, used here by the image loader.
        ImageLoader3.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.iv_privilege_pic), (Object) item.getImg());
        helper.setText(R.id.tv_privilege_name, item.getName());
    }
}
