/*
 * Binds room-name suggestions to a list of tappable labels, capped at six rows, and highlights one
 * chosen label. Taps on a label are registered as child clicks on tv_name. selectPosition restyles
 * the old and new labels directly on their views rather than rebinding the rows, and it remembers
 * the chosen index in selectedPosition.
 */
package com.garlelio.zxpa.module_game.create_room.create.roomname;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.GameRoomNameBean;
import com.garlelio.zxpa.module_game.R;

public class RoomNameAdapter extends BaseQuickAdapter<GameRoomNameBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Index of the highlighted label; -1 means nothing is selected yet.
     */
    private int selectedPosition = -1;

    public RoomNameAdapter() {
        super(R.layout.game_item_room_name);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameRoomNameBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.tv_name);
    }

    // 最多显示6个条目
    @Override
    public int getItemCount() {
        // For example, 10 loaded names still show only 6 rows, while 4 names show 4 rows.
        return Math.min(6, super.getItemCount());
    }

    public void selectPosition(RecyclerView recyclerView, int position) {
        // Choosing the label that is already selected changes nothing.
        if (selectedPosition == position) return;
        // 取消上一个选中的
        if (selectedPosition >= 0) {
            // A label whose view is not found is left unstyled, but selectedPosition still moves
            // to the new index below.
            TextView oldTv = (TextView) getViewByPosition(recyclerView, selectedPosition, R.id.tv_name);
            if (oldTv != null) {
                oldTv.setBackground(createNormalBackground());
                oldTv.setTextColor(Color.parseColor("#999999"));
            }
        }
        // 设置新选中的
        TextView tv = (TextView) getViewByPosition(recyclerView, position, R.id.tv_name);
        if (tv != null) {
            tv.setBackground(createSelectedBackground());
            tv.setTextColor(Color.parseColor("#ffffff"));
        }
        selectedPosition = position;
    }

    /**
     * Selected style: a rounded label with a 14dp corner radius and a solid fill, used together
     * with white text.
     */
    private Drawable createSelectedBackground() {
        return new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp2px(mContext, 14.0F))
                .setSolidColor(Color.parseColor("#3adbd3"))
                .build();
    }

    /**
     * Normal style: the same corner radius with a 1px grey outline and no fill, used together with
     * grey text.
     */
    private Drawable createNormalBackground() {
        return new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp2px(mContext, 14.0F))
                .setStrokeWidth(1.0F)
                .setStrokeColor(Color.parseColor("#cccccc"))
                .build();
    }
}
