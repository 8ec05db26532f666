/*
 * Binds each newest or hot topic entry to the shared search-topic item layout, showing its topic
 * text prefixed with '#'. NewestHotTopicFragment creates one instance for each of its two lists.
 */
package com.garlelio.zxpa.module_dynamic.topic;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_server.bean.NewestHotTopicBean;
import com.garlelio.zxpa.module_dynamic.R;

public class NewestHotTopicAdapter extends BaseQuickAdapter<NewestHotTopicBean.DataBean.ListBean, BaseViewHolder> {


    public NewestHotTopicAdapter() {
        super(R.layout.dynamic_item_search_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewestHotTopicBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_topic, "#" + item.getTopic());
    }
}
