/*
 * Shows a list of topic strings as rows of the dynamic_item_topic_create layout, each with the
 * topic text and a delete icon whose taps are passed to one optional listener along with the row's
 * position.
 */
package com.garlelio.zxpa.module_dynamic.publish;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.module_dynamic.R;

public class TopicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnTopicDeleteListener deleteListener;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String topic) {
        holder.setText(R.id.tv_topic, topic)
                .setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            // The position is read when the tap happens, not when the row is
                            // bound, so it reflects any later shifts; taps do nothing until a
                            // listener is set.
                            deleteListener.onDelete(holder.getLayoutPosition());
                        }
                    }
                });
    }

    protected TopicAdapter() {
        super(R.layout.dynamic_item_topic_create);
    }

    public void setOnTopicDeleteListener(OnTopicDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface OnTopicDeleteListener {
        void onDelete(int position);
    }
}
