package com.garlelio.zxpa.common_ui.dialog.report;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_ui.R;

import java.util.List;

/**
 * Selection is not part of the data: convert() never touches iv_select. The icon is toggled
 * directly on the row views below.
 */
public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportAdapter(List<String> data) {
        super(R.layout.item_report, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }

    /**
     * The lookup yields null when no view exists for the position, e.g. -1 or a row not laid out.
     * Then nothing changes.
     */
    public void showSelectIcon(int position, RecyclerView recyclerView) {
        ImageView iv = (ImageView) getViewByPosition(recyclerView, position, R.id.iv_select);
        if (iv != null) {
            iv.setVisibility(View.VISIBLE);
        }
    }

    public void hideSelectIcon(int position, RecyclerView recyclerView) {
        ImageView iv = (ImageView) getViewByPosition(recyclerView, position, R.id.iv_select);
        if (iv != null) {
            iv.setVisibility(View.GONE);
        }
    }

}
