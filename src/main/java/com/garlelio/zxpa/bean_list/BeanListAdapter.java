/*
 * Binds one bean record to a row of the person_item_bean_record layout.
 */
package com.garlelio.zxpa.bean_list;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_server.bean.BeanDetailsBean;
import com.garlelio.zxpa.module_person.R;

/**
 * 红豆明细的一行：日期、数量、渠道、余额
 */
public class BeanListAdapter extends BaseQuickAdapter<BeanDetailsBean.DataBean.ListBean, BaseViewHolder> {

    public BeanListAdapter() {
        super(R.layout.person_item_bean_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BeanDetailsBean.DataBean.ListBean item) {
        // All four values are shown as the server sends them, so num keeps its sign and no number
        // is formatted here.
        helper.setText(R.id.tv_date, item.getDate())
                .setText(R.id.tv_num, item.getNum())
                .setText(R.id.tv_way, item.getWay())
                .setText(R.id.tv_curr_num, item.getCurr_num());
    }
}
