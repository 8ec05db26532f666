/*
 * Binds each topic entry to the dynamic_item_follow_topic row layout. Only the tv_topic text is
 * filled, with the topic's name; the entry's other fields are not shown in this row.
 */
package com.garlelio.zxpa.module_dynamic.topic.index;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_server.bean.TopicListBean;
import com.garlelio.zxpa.module_dynamic.R;

public class FollowTopicAdapter extends BaseQuickAdapter<TopicListBean.DataBean.ListBean, BaseViewHolder> {
    public FollowTopicAdapter() {
        super(R.layout.dynamic_item_follow_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicListBean.DataBean.ListBean item) {
        helper
                .setText(R.id.tv_topic, item.getName());
    }
}
