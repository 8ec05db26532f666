/*
 * Lists report reasons as text rows and tracks one selected position, whose row shows the
 * iv_select icon. The dialog calls hideSelectIcon() for the old position and showSelectIcon() for
 * the new one on each click.
 */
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
 * Selection is not part of the data: convert() sets iv_select from the remembered position. The icon
 * is also toggled directly on the row views below.
 */
public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means nothing is selected; it matches no layout position, so every bound row hides its
     * icon.
     */
    private int mSelectedPosition = -1;

    public ReportAdapter(List<String> data) {
        super(R.layout.item_report, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
        helper.getView(R.id.iv_select).setVisibility(
                helper.getLayoutPosition() == mSelectedPosition ? View.VISIBLE : View.GONE);
    }

    public void showSelectIcon(int position, RecyclerView recyclerView) {
        mSelectedPosition = position;
        // When no view comes back for the position, for example a row that is not laid out, only
        // the stored position changes and convert() applies it when that row is bound.
        ImageView iv = (ImageView) getViewByPosition(recyclerView, position, R.id.iv_select);
        if (iv != null) {
            iv.setVisibility(View.VISIBLE);
        }
    }

    public void hideSelectIcon(int position, RecyclerView recyclerView) {
        if (position == mSelectedPosition) {
            mSelectedPosition = -1;
        }
        ImageView iv = (ImageView) getViewByPosition(recyclerView, position, R.id.iv_select);
        if (iv != null) {
            iv.setVisibility(View.GONE);
        }
    }

}
