/*
 * A BaseQuickAdapter that draws exactly five seat cells from RoomPlayer items. Each cell is shown
 * as locked, occupied or open in that order of precedence. startWaveAt plays the wave effect on a
 * seat's head view when that view exists.
 */
package com.garlelio.zxpa.module_game.online.room;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.module_game.R;

public class RoomPlayerAdapter extends BaseQuickAdapter<RoomPlayer, BaseViewHolder> {
    public RoomPlayerAdapter() {
        super(R.layout.game_item_room_player);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomPlayer item) {
        HeadHangerView iv_player = helper.getView(R.id.iv_player);
        // Locked is checked first, so a locked seat shows the lock image even if it also holds a
        // player.
        if (item.isLocked()) {
            //锁定状态显示锁定图片
            iv_player.setHead(R.mipmap.ic_room_player_lock);
            iv_player.setHeadHanger(0);
        } else if (!item.isEmpty()) {
            //队伍为1时名字显示红色
            iv_player.setHead(item.getHeadUrl());
            iv_player.setHeadHanger(item.getHangerUrl());
            helper.setText(R.id.tv_player_name, item.getNickname());
            helper.setTextColor(R.id.tv_player_name, Color.parseColor((item.getTeam() == 1) ? "#F76565" : "#ffffff"));
        } else {
            // The name is cleared because view holders are reused, and the cell may still show a
            // previous player's name.
            helper.setText(R.id.tv_player_name, "");
            iv_player.setHead(R.mipmap.ic_join);
            iv_player.setHeadHanger(0);
        }
    }

    /**
     * getViewByPosition returns null when that position has no bound view, so the null check skips
     * the wave in that case.
     */
    public void startWaveAt(int pos) {
        HeadHangerView hhv = (HeadHangerView) getViewByPosition(pos, R.id.iv_player);
        if (hhv != null) {
            hhv.startWave();
        }
    }

    @Override
    public int getItemCount() {
        //5个位置
        return 5;
    }
}
