/*
 * Binds each room in the in-progress room list to a game_item_room_2 row, filling owner name, room
 * number, title, type, popularity, gender, age group, lock state, avatar and optional photo frame.
 * The background and room-number badge cycle through four colours by list position.
 */
package com.garlelio.zxpa.module_game.index;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_server.bean.RoomListBean;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.module_game.R;

/**
 * 正在游戏的房间列表adapter
 **/

public class OnlineAdapter extends BaseQuickAdapter<RoomListBean.DataBean.ListBean, BaseViewHolder> {


  public OnlineAdapter() {
    super(R.layout.game_item_room_2);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, RoomListBean.DataBean.ListBean item) {
    helper.setText(R.id.tv_user_name, item.getUser_name())//设置用户名
        .setText(R.id.tv_room_num, "No." + item.getId())//设置房间号
        .setText(R.id.tv_name, item.getName())//设置房间标题
        .setTextColor(R.id.tv_user_name, Color.parseColor(item.getIs_vip() == 1 ? "#F76565" : "#ffffff"))//设置vip
        .setText(R.id.tv_room_type, item.getRoom_type_name())//设置房间类型
        .setText(R.id.tv_popularity, String.valueOf(item.getPopularity()))//设置热度
        .setImageResource(R.id.iv_gender, TextUtils.equals(item.getGender(), "male") ? R.mipmap.game_ic_male : R.mipmap.game_ic_female)
        .setTextColor(R.id.tv_age, Color.parseColor(TextUtils.equals(item.getGender(), "male") ? "#6cb5e9" : "#ff9cca"))
        .setText(R.id.tv_age, String.format(mContext.getResources().getString(R.string.s_after), AgeUtils.getAgeGroup(item.getUser_birthday())));//设置年龄
    // The lock icon shows only when is_lock is 1, and is hidden otherwise so a recycled row does
    // not keep it.
    helper.getView(R.id.iv_lock).setVisibility(item.getIs_lock() == 1 ? View.VISIBLE : View.GONE);//设置加密
    //设置头像挂饰
    ImageView iv_avatar = helper.getView(R.id.iv_avatar);
    ImageView iv_hanger = helper.getView(R.id.iv_hanger);
    ImageLoader3.getInstance().load(mContext, iv_avatar, (Object) item.getUser_avatar_url());
    // The hanger is hidden when there is no frame URL, so a recycled row does not show the
    // previous item's frame.
    if (!TextUtils.isEmpty(item.getPhoto_frame())) {
      Glide.with(mContext).load(item.getPhoto_frame()).into(iv_hanger);
      iv_hanger.setVisibility(View.VISIBLE);
    } else {
      iv_hanger.setVisibility(View.GONE);
    }
    setRoomBackground(helper);
  }

  /**
   * 给房间设置背景
   **/
  private void setRoomBackground(BaseViewHolder helper) {
    int roomRes, roomNumRes;
    // Colour cycles every four rows: position 5 gives 5 % 4 = 1, which is blue. A position of -1
    // gives -1 % 4 = -1 and falls to the green default.
    switch (helper.getLayoutPosition() % 4) {
      case 0:
        roomRes = R.mipmap.game_room_green_bg;
        roomNumRes = R.mipmap.game_room_num_green_bg;
        break;
      case 1:
        roomRes = R.mipmap.game_room_blue_bg;
        roomNumRes = R.mipmap.game_room_num_blue_bg;
        break;
      case 2:
        roomRes = R.mipmap.game_room_orange_bg;
        roomNumRes = R.mipmap.game_room_num_orange_bg;
        break;
      case 3:
        roomRes = R.mipmap.game_room_violet_bg;
        roomNumRes = R.mipmap.game_room_num_violet_bg;
        break;
      default:
        roomRes = R.mipmap.game_room_green_bg;
        roomNumRes = R.mipmap.game_room_num_green_bg;
    }
    helper.setImageResource(R.id.iv_bg, roomRes);
    helper.setBackgroundRes(R.id.tv_room_num, roomNumRes);
  }
}
