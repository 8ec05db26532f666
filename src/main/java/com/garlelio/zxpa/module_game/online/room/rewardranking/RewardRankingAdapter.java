/*
 * Binds each reward-ranking entry to a list row: rank number, name, reward count and avatar, plus
 * a medal icon for the top three.
 */
package com.garlelio.zxpa.module_game.online.room.rewardranking;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_server.bean.RewardRankingBean;
import com.garlelio.zxpa.module_game.R;

public class RewardRankingAdapter extends BaseQuickAdapter<RewardRankingBean.DataBean.ListBean, BaseViewHolder> {

    public RewardRankingAdapter() {
        super(R.layout.game_item_reward_ranking);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RewardRankingBean.DataBean.ListBean item) {
        // The rank comes from the row's layout position, not from the data, so the list must
        // already be sorted. Position 0 shows 1 and position 4 shows 5.
        int ranking = helper.getLayoutPosition() + 1;
        helper.setText(R.id.tv_ranking, String.valueOf(ranking))
                .setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_diamonds_num, String.valueOf(item.getReward_num()));
        //头像
        ImageView avatarView = helper.getView(R.id.iv_avatar);
        ImageLoader3.getInstance().loadImage(mContext, avatarView, item.getUser_avatar());

        // Rows past the third hide the medal. The else branch must show it again because a
        // recycled view may carry the hidden state from an earlier row.
        if (ranking > 3) {
            helper.setVisible(R.id.iv_top, false);
        } else {
            helper.setVisible(R.id.iv_top, true);
            switch (ranking) {
                case 1:
                    helper.setImageResource(R.id.iv_top, R.mipmap.ic_top_1);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_top, R.mipmap.ic_top_2);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_top, R.mipmap.ic_top_3);
                    break;
            }
        }
    }
}
