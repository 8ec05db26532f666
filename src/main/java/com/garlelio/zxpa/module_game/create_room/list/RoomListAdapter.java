/*
 * Binds each room entry from the room list response into one game_item_room_2 card in a
 * BaseQuickAdapter list. convert fills the texts, colours, gender icon, lock badge and images from
 * the item. It then calls setRoomBackground, which picks the card and number-tag artwork from the
 * row's position. A card's look therefore depends on both the item's data and where the row sits
 * in the list.
 */
package com.garlelio.zxpa.module_game.create_room.list;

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

public class RoomListAdapter extends BaseQuickAdapter<RoomListBean.DataBean.ListBean, BaseViewHolder> {

    public RoomListAdapter() {
        super(R.layout.game_item_room_2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomListBean.DataBean.ListBean item) {
        // VIP users (is_vip == 1) get a red name and everyone else a white one; any gender other
        // than exactly "male", null included, gets the female icon and pink age text.
        helper.setText(R.id.tv_user_name, item.getUser_name())
                .setText(R.id.tv_room_num, "No."+ item.getId())
                .setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_user_name, Color.parseColor(item
                        .getIs_vip() == 1 ? "#F76565" : "#ffffff"))
                .setText(R.id.tv_room_type, item.getRoom_type_name())
                .setText(R.id.tv_popularity, String.valueOf(item.getPopularity()))
                .setImageResource(R.id.iv_gender, TextUtils.equals(item
                        .getGender(), "male") ? R.mipmap.game_ic_male : R.mipmap.game_ic_female)
                .setTextColor(R.id.tv_age, Color.parseColor(TextUtils.equals(item
                        .getGender(), "male") ? "#6cb5e9" : "#ff9cca"))
                .setText(R.id.tv_age, String.format(mContext.getResources()
                        .getString(R.string.s_after), AgeUtils.getAgeGroup(item.getUser_birthday())));

        // Visibility is set both ways because rows are reused, so a lock shown for an earlier item
        // must be hidden again.
        helper.getView(R.id.iv_lock).setVisibility(item.getIs_lock() == 1 ? View.VISIBLE : View.GONE);

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageView iv_hanger = helper.getView(R.id.iv_hanger);

        ImageLoader3.getInstance().displayImage(mContext, iv_avatar, (Object) item.getUser_avatar_url());
        // With a null or empty frame URL, any earlier load on iv_hanger is cleared and it is emptied.
        if (!TextUtils.isEmpty(item.getPhoto_frame())) {
            Glide.with(mContext).load(item.getPhoto_frame()).into(iv_hanger);
        } else {
            // Rows are reused, so without this a row would keep showing the frame loaded for the
            // item it displayed before.
            Glide.with(mContext).clear(iv_hanger);
            iv_hanger.setImageDrawable(null);
        }

        setRoomBackground(helper);
    }

    // Cycles the card colours green, blue, orange and violet by position
    private void setRoomBackground(BaseViewHolder helper) {
        int background;
        int tag_num;
        // Example: position 5 gives 5 % 4 = 1, which is blue; a negative position gives a negative
        // remainder in Java and falls to the green default.
        switch (helper.getLayoutPosition() % 4) {
            case 0:
                background = R.mipmap.game_room_green_bg;
                tag_num = R.mipmap.game_room_num_green_bg;
                break;
            case 1:
                background = R.mipmap.game_room_blue_bg;
                tag_num = R.mipmap.game_room_num_blue_bg;
                break;
            case 2:
                background = R.mipmap.game_room_orange_bg;
                tag_num = R.mipmap.game_room_num_orange_bg;
                break;
            case 3:
                background = R.mipmap.game_room_violet_bg;
                tag_num = R.mipmap.game_room_num_violet_bg;
                break;
            default:
                background = R.mipmap.game_room_green_bg;
                tag_num = R.mipmap.game_room_num_green_bg;
        }

        helper.setImageResource(R.id.iv_bg, background);
        helper.setBackgroundRes(R.id.tv_room_num, tag_num);
    }
}
