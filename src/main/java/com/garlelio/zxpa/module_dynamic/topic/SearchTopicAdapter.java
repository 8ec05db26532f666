/*
 * Binds each topic search result to the same item layout used for newest and hot topics, showing
 * the result's name prefixed with '#'. SearchTopicFragment owns the single instance.
 */
package com.garlelio.zxpa.module_dynamic.topic;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_server.bean.SearchTopicBean;
import com.garlelio.zxpa.module_dynamic.R;

public class SearchTopicAdapter extends BaseQuickAdapter<SearchTopicBean.DataBean.ListBean, BaseViewHolder> {


    public SearchTopicAdapter() {
        super(R.layout.dynamic_item_search_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchTopicBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_topic, "#" + item.getName());
    }
}
