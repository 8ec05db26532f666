/*
 * Binds one transaction record per row. The date, way and current balance are shown as given, and
 * the amount gets a + prefix when it is positive.
 */
package com.garlelio.zxpa.module_goods.diamond.transaction_record;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_server.bean.TransactionRecordBean;
import com.garlelio.zxpa.module_goods.R;

public class TransactionRecordAdapter extends BaseQuickAdapter<TransactionRecordBean.DataBean.ListBean, BaseViewHolder> {

    public TransactionRecordAdapter() {
        super(R.layout.game_item_transaction_records);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TransactionRecordBean.DataBean.ListBean item) {
        // The amount is parsed only to decide its sign: "5" becomes "+5", while "-3" and "0" are
        // shown unchanged. A non-numeric value throws NumberFormatException, and a null value
        // throws NullPointerException.
        boolean isPlus = Float.parseFloat(item.getNum()) > 0;
        String num = isPlus ? "+" + item.getNum() : item.getNum();
        helper.setText(R.id.tv_date, item.getDate())
                .setText(R.id.tv_num, num)
                .setText(R.id.tv_way, item.getWay())
                .setText(R.id.tv_curr_num, item.getCurr_num());
    }
}
