/*
 * Binds each room entry of the follow-player list into its grid cell: the player's avatar and
 * photo frame go into the HeadHangerView, and the player name and room id go into text views.
 */
package com.garlelio.zxpa.module_game.fp_game;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_server.bean.FollowPlayerGameBean;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.module_game.R;

public class FollowPlayerGameAdapter extends BaseQuickAdapter<FollowPlayerGameBean.DataBean.ListBean, BaseViewHolder> {

    public FollowPlayerGameAdapter() {
        // Every cell inflates this same item layout, so the view ids used in convert must exist in
        // it.
        super(R.layout.game_item_activity_fp_game);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowPlayerGameBean.DataBean.ListBean data) {
        HeadHangerView ivAvatar = helper.getView(R.id.iv_avatar);
        ivAvatar.setHead(data.getUser_avatar_url());
        ivAvatar.setHeadHanger(data.getPhoto_frame());

        helper.setText(R.id.tv_name, data.getUser_name())
                .setText(R.id.tv_room_num, data.getRoom_id());
    }
}
