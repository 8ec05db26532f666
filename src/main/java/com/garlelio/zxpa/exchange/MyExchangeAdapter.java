/*
 * Binds each exchange record to a list row: its name, its time, the amount from getBean as text, a
 * loaded image and a currency icon.
 */
package com.garlelio.zxpa.exchange;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_server.bean.MyExchangeBean;
import com.garlelio.zxpa.module_person.R;

public class MyExchangeAdapter extends BaseQuickAdapter<MyExchangeBean.DataBean.ListBean, BaseViewHolder> {
    public MyExchangeAdapter() {
        super(R.layout.person_item_my_exchange);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyExchangeBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time,item.getTime())
                .setText(R.id.tv_num, Integer.toString(item.getBean()));
        ImageView imageView = helper.getView(R.id.img);
        ImageLoader3.getInstance().loadImage(mContext,imageView,(Object) item.getImg_url());

        // Only the exact type diamond gets the diamond icon; any other type, including null, gets
        // the gift-bean icon.
        if ("diamond".equals(item.getType())){
            helper.setImageResource(R.id.iv_bean, R.mipmap.ic_diamond);
        }else {
            helper.setImageResource(R.id.iv_bean, R.mipmap.ic_gift_bean);
        }

    }
}
