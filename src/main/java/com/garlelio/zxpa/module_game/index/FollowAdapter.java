/*
 * Binds each followed-player entry to a game_item_index_follow row, passing the avatar URL and
 * photo frame to a HeadHangerView and the user name to tv_name.
 */
package com.garlelio.zxpa.module_game.index;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_server.bean.FollowPlayerGameBean;
import com.garlelio.zxpa.common_ui.HeadHangerView;
import com.garlelio.zxpa.module_game.R;

/**
 * 跟随玩家adapter
 **/

public class FollowAdapter extends BaseQuickAdapter<FollowPlayerGameBean.DataBean.ListBean, BaseViewHolder> {


  public FollowAdapter() {
    // BaseQuickAdapter inflates this one row layout for every item and then calls convert for each
    // bound position.
    super(R.layout.game_item_index_follow);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, FollowPlayerGameBean.DataBean.ListBean item) {
    //设置头像昵称
    HeadHangerView headHangerView = helper.getView(R.id.iv_avatar);
    headHangerView.setHead(item.getUser_avatar_url());
    headHangerView.setHeadHanger(item.getPhoto_frame());
    helper.setText(R.id.tv_name, item.getUser_name());
  }
}
