/*
 * Binds gift entries into grid cells, showing a Glide-loaded image, the name, the price and a
 * currency icon. It also tracks one highlighted position, shown as a translucent background on
 * that cell's R.id.cl view. The highlight is applied to views directly rather than through
 * rebinding, so highlightItem and clearHighlight must be given the RecyclerView this adapter is
 * attached to.
 */
package com.garlelio.zxpa.module_game.view.send_gift;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_server.bean.GiftInfoBean;
import com.garlelio.zxpa.module_game.R;

public class GiftAdapter extends BaseQuickAdapter<GiftInfoBean.DataBean.GiftBean,BaseViewHolder> {

    /**
     * -1 means no cell is highlighted.
     */
    private int selectedPosition = -1;

    public GiftAdapter() {
        super(R.layout.game_item_gift);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftInfoBean.DataBean.GiftBean item) {
        ImageView img =  helper.getView(R.id.iv_gift);
        Glide.with(mContext).load(item.getImg_url()).into(img);
        helper.setText(R.id.tv_gift_name,item.getName())
                .setText(R.id.tv_bean_num,item.getBean_num());
        // A type of exactly "diamond" shows the diamond icon; any other value, null included,
        // shows the bean icon. TextUtils.equals tolerates null.
        helper.setImageResource(R.id.iv_bean, TextUtils.equals(item.getType(),"diamond")? R.mipmap.ic_diamond:R.mipmap.ic_bean);
    }



    //高亮显示
    public void highlightItem(RecyclerView recyclerView,int pos) {
        // Tapping the already highlighted cell again changes nothing.
        if (selectedPosition == pos) {
            return;
        }

        // getViewByPosition gives null for a cell that has no attached view. The highlight is then
        // recorded only in selectedPosition, and convert never sets this background.
        View selectedView = getViewByPosition(recyclerView, pos, R.id.cl);
        if (selectedView != null) {
            //设置选中的半透明背景
            selectedView.setBackgroundColor(Color.parseColor("#20000000"));
        }

        // 将上一个选中项恢复为未选中状态
        if (selectedPosition >= 0) {
            View previousSelectedView = getViewByPosition(recyclerView, selectedPosition, R.id.cl);
            if (previousSelectedView != null) {
                previousSelectedView.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
        selectedPosition = pos;
    }

    //取消高亮显示
    public void clearHighlight(RecyclerView recyclerView) {

        // Resetting to -1 lets a later highlightItem on the same position apply again instead of
        // returning early.
        if (selectedPosition >= 0) {
            View selectedView = getViewByPosition(recyclerView, selectedPosition, R.id.cl);
            if (selectedView != null) {
                selectedView.setBackgroundColor(Color.parseColor("#00000000"));
            }
            selectedPosition = -1;
        }
    }

}
