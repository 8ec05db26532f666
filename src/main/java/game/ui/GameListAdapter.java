/*
 * Binds a category's games into the shared le_game_item_game cell, one cell per ListBean.
 */
package game.ui;

import androidx.annotation.NonNull;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.BaseViewHolder;
import com.zh.pocket.game.R;
import com.zh.pocket.game.http.response.GameListBean;

/**
 * 分类下的游戏：图片和名称
 */
public class GameListAdapter extends BaseAdapter<GameListBean.ListBean, BaseViewHolder> {

    public GameListAdapter() {
        super(R.layout.le_game_item_game);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameListBean.ListBean item) {
        // Name and cover URL go into the views exactly as the bean holds them.
        holder.setText(R.id.tv_name, item.getName()).setImage(R.id.iv_cover, item.getImg_url());
    }
}
