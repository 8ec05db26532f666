/*
 * Binds each preset gift-quantity option to a row that shows its count and its name.
 */
package com.garlelio.zxpa.module_game.view.send_gift;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_server.bean.GiftInfoBean;
import com.garlelio.zxpa.module_game.R;

public class GiftNumAdapter extends BaseQuickAdapter<GiftInfoBean.DataBean.BeanListBean, BaseViewHolder> {

    public GiftNumAdapter() {
        super(R.layout.game_item_select_gift_num);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftInfoBean.DataBean.BeanListBean item) {
        // The count is turned into a String so that setText receives text; an int would be taken
        // as a string resource id.
        helper.setText(R.id.tv_num,String.valueOf(item.getGift_num()))
                .setText(R.id.tv_name,item.getName());
    }
}
