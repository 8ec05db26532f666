/*
 * Bottom dialog that lists report reasons, lets the user pick one and passes the chosen index to a
 * ReportSubmitListener on submit. Reasons come from setItems() or from the "content" argument set
 * by newInstance(). convertView() reads them, builds the list through ReportAdapter and sizes it.
 * The selection is kept in selectedIndex and mirrored into the adapter's icons on each click.
 * dismiss() clears both the listener and the selection, so a caller that reuses the instance must
 * set the listener again before the next show.
 */
package com.garlelio.zxpa.common_ui.dialog.report;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_ui.R;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class ReportDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {


    public interface ReportSubmitListener {
        void onReportSelected(int position);
    }

    private Context context;
    private RecyclerView recyclerView;
    private ReportSubmitListener submitListener;
    /**
     * -1 means no reason has been picked, and submit does nothing while it holds this value.
     */
    private int selectedIndex = -1;
    private ReportAdapter adapter;
    private List<String> items;

    public ReportDialog() {
        setMargin(20);
        setAnimStyle(R.style.DialogBottomAnim);
    }

    private void setupRecyclerView() {
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(
                DensityUtils.dp2px(context, 0.5f), Color.parseColor("#eeeeee"), 3
        );
        adapter = new ReportAdapter(items);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        updateRecyclerHeight();
    }

    /**
     * Caps the list at six visible rows of 40.5dp each. For example, 4 reasons give 4 rows of
     * height, while 10 reasons give 6 rows and the rest scroll. Rounding happens once per row in
     * dp2px and is then multiplied. An empty list gives a height of 0.
     */
    private void updateRecyclerHeight() {
        if (items == null) {
            return;
        }

        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        int height;
        if (items.size() <= 6) {
            height = DensityUtils.dp2px(context, 40.5f) * items.size();
        } else {
            height = DensityUtils.dp2px(context, 40.5f) * 6;
        }
        // The cast assumes the RecyclerView's parent in dialog_report is a LinearLayout.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) lp;
        linearLayoutParams.height = height;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        submitListener = null;
        selectedIndex = -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The old position is read before it is overwritten so its icon can be hidden; on the
        // first click it is -1.
        int olderPosition = selectedIndex;
        selectedIndex = position;
        this.adapter.hideSelectIcon(olderPosition, recyclerView);
        this.adapter.showSelectIcon(selectedIndex, recyclerView);
    }

    public static ReportDialog newInstance(ArrayList<String> data) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("content", data);
        ReportDialog d = new ReportDialog();
        d.setArguments(bundle);
        return d;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialogFragment dialog) {
        context = getContext();

        recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);

        //关闭弹窗
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing. With a listener but no selection it also
                // returns without calling back. The dialog stays open in both cases and after a
                // successful callback.
                if (submitListener != null) {
                    if (selectedIndex == -1) {
                        return;
                    }
                    submitListener.onReportSelected(selectedIndex);
                }
            }
        });

        // Items set through setItems() take precedence over the arguments, because the bundle is
        // only read while items is still null.
        if (getArguments() != null && items == null) {
            items = getArguments().getStringArrayList("content");
        }

        setupRecyclerView();
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setReportListener(ReportSubmitListener l) {
        this.submitListener = l;
    }
}
