/*
 * Popup listing preset gift quantities. Tapping a row hands that row's count to the
 * OnNumSelectedListener and dismisses the popup; the R.id.tv_other_num entry calls the
 * OnOtherNumClickListener and dismisses. Both listeners are optional, and a null one is skipped.
 * The popup height is derived from the list size, so gifts must be non-null when the popup is
 * constructed.
 */
package com.garlelio.zxpa.module_game.view.send_gift;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.common_server.bean.GiftInfoBean;
import com.garlelio.zxpa.module_game.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GiftNumDialog extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {

    private List<GiftInfoBean.DataBean.BeanListBean> gifts;

    private RecyclerView recyclerView;

    public GiftNumDialog(Context context, List<GiftInfoBean.DataBean.BeanListBean> gifts) {
        super(context);

        this.gifts = gifts;
        // Alpha 00 gives the popup a fully transparent backdrop.
        setBackgroundColor(Color.parseColor("#00ffffff"));

        findViewById(R.id.tv_other_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (otherClickListener != null){
                    otherClickListener.onClick();
                }
                dismiss();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayout ll = findViewById(R.id.ll);
        initRecyclerView();
        // The height is 40dp plus 30dp per row. Example: 5 rows at density 2 give 80 + 5*60 = 380
        // px.
        setHeight(DensityUtils.dp2px(getContext(),40)+this.gifts.size()*DensityUtils.dp2px(getContext(),30));
    }

    private OnNumSelectedListener numSelectedListener;

    public interface OnNumSelectedListener {
        void onNumSelected(int num);
    }

    private OnOtherNumClickListener otherClickListener;

    public interface OnOtherNumClickListener {
        void onClick();
    }

    public void setOnNumSelectedListener(OnNumSelectedListener numSelectedListener) {
        this.numSelectedListener = numSelectedListener;
    }

    public void setOnOtherNumClickListener(OnOtherNumClickListener otherClickListener) {
        this.otherClickListener = otherClickListener;
    }

    private void initRecyclerView() {
        GiftNumAdapter numAdapter = new GiftNumAdapter();
        numAdapter.setNewData(gifts);
        numAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(numAdapter);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // The list gets 30dp per row, matching the per-row part of the popup height. The cast
        // requires the RecyclerView's parent in the layout to be a LinearLayout.
        layoutParams3.height = gifts.size()*DensityUtils.dp2px(getContext(),30);
        recyclerView.setLayoutParams(layoutParams3);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.game_dialog_select_gift_num);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (numSelectedListener != null) {
            // position indexes the same list that was passed to setNewData, so each row maps to
            // its own entry.
            numSelectedListener.onNumSelected(gifts.get(position).getGift_num());
        }

        dismiss();
    }
}
