/*
 * Binds recommended games into the shared game cell; HomeRecommendAdapter uses it inside each
 * category row.
 */
package game.ui;

import androidx.annotation.NonNull;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.BaseViewHolder;
import com.zh.pocket.game.R;
import com.zh.pocket.game.http.response.RecommendGame;

/**
 * 推荐的游戏：图片和名称
 */
public class QuitRecommendAdapter extends BaseAdapter<RecommendGame, BaseViewHolder> {

    public QuitRecommendAdapter() {
        super(R.layout.le_game_item_game);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendGame item) {
        // Only name and cover URL are shown.
        holder.setText(R.id.tv_name, item.getName()).setImage(R.id.iv_cover, item.getImg_url());
    }
}
