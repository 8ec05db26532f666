/*
 * Binds each user to a row that shows the user's name and avatar, and keeps one select icon marked
 * at a time. Tapping a row's select icon resets the previously tapped icon to the unselected image
 * and marks the tapped one. It then remembers the tapped icon in selectedView and passes that
 * user's id and name to the listener, if one is set.
 */
package com.garlelio.zxpa.module_game.online.kick;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_server.bean.PersonInfoBean;
import com.garlelio.zxpa.module_game.R;

/**
 * 踢人列表
 */

public class KickAdapter extends BaseQuickAdapter<PersonInfoBean.DataBean.UserBean, BaseViewHolder> {

    private KickSelectListener listener;
    /**
     * Holds the last select icon tapped, or null before any tap; on the next tap only this one
     * view is reset, which keeps the selection single.
     */
    private ImageView selectedView;

    public interface KickSelectListener {

        void onKickSelected(String userId, String userName);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final PersonInfoBean.DataBean.UserBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageLoader3.getInstance().load(mContext, helper.getView(R.id.iv_photo), item.getAvatar_url());
        helper.setOnClickListener(R.id.iv_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedView != null) {
                    selectedView.setImageResource(R.mipmap.game_ic_kick_unselected);
                }
                ImageView ivSelect = (ImageView) v;
                ivSelect.setImageResource(R.mipmap.game_ic_kick_selected);
                selectedView = ivSelect;
                if (listener != null) {
                    listener.onKickSelected(item.getId(), item.getName());
                }
            }
        });
    }

    protected KickAdapter() {
        super(R.layout.game_item_kick);
    }
}
