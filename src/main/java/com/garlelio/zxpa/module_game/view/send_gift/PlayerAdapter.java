/*
 * Shows player avatars, given as image URL strings, with at most one selected row. The selected
 * avatar gets a cyan border and its R.id.iv_select marker is visible; the others get a transparent
 * border and a hidden marker. selectItem restyles the affected views on screen directly. convert
 * restyles every bound row from selectedPosition, so a row bound later still shows the right
 * state.
 */
package com.garlelio.zxpa.module_game.view.send_gift;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.image.ImageLoader3;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlelio.zxpa.module_game.R;

public class PlayerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no player is selected.
     */
    private int selectedPosition = -1;

    public PlayerAdapter() {
        super(R.layout.game_item_gift_palyer);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        RoundedImageView rivAvatar = helper.getView(R.id.iv_avatar);
        ImageLoader3.getInstance().loadImage(mContext, rivAvatar, item);
        // The selection is compared against the holder's layout position, which is the same
        // position that selectItem stores.
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        rivAvatar.setBorderColor(ContextCompat.getColor(AppContext.getContext(), selected ? R.color.app_cyan : R.color.transparent));
        helper.getView(R.id.iv_select).setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    //高亮显示
    public void selectItem(RecyclerView recyclerView, int pos) {
        // Tapping the selected player again does nothing; there is no deselect.
        if (selectedPosition == pos) {
            return;
        }

        // getViewByPosition gives null for a row without an attached view. Such a row picks up its
        // state from convert when it is bound.
        RoundedImageView rivAvatar = (RoundedImageView) getViewByPosition(recyclerView, pos, R.id.iv_avatar);
        ImageView ivSelect = (ImageView) getViewByPosition(recyclerView, pos, R.id.iv_select);
        if (rivAvatar != null) {
            rivAvatar.setBorderColor(ContextCompat.getColor(AppContext.getContext(), R.color.app_cyan));
        }
        if (ivSelect != null) {
            ivSelect.setVisibility(View.VISIBLE);
        }

        // 将上一个选中项恢复为未选中状态
        if (selectedPosition > -1) {
            RoundedImageView rivAvatar_ = (RoundedImageView) getViewByPosition(recyclerView, selectedPosition, R.id.iv_avatar);
            ImageView ivSelect_ = (ImageView) getViewByPosition(recyclerView, selectedPosition, R.id.iv_select);
            if (rivAvatar_ != null) {
                rivAvatar_.setBorderColor(ContextCompat.getColor(AppContext.getContext(), R.color.transparent));
            }
            if (ivSelect_ != null) {
                ivSelect_.setVisibility(View.GONE);
            }
        }
        selectedPosition = pos;
    }

}
