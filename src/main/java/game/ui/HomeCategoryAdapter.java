/*
 * Fills the home page's category grid, turning each CategoriesBean into one le_game_item_category
 * cell.
 */
package game.ui;

import androidx.annotation.NonNull;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.BaseViewHolder;
import com.zh.pocket.game.R;
import com.zh.pocket.game.http.response.GameHomeInfoBean;

/**
 * 分类宫格：图片和名称
 */
public class HomeCategoryAdapter extends BaseAdapter<GameHomeInfoBean.CategoriesBean, BaseViewHolder> {

    public HomeCategoryAdapter() {
        super(R.layout.le_game_item_category);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameHomeInfoBean.CategoriesBean item) {
        // Only name and image are bound here; HomeRecommendAdapter shows the category's
        // recommended games.
        holder.setText(R.id.tv_name, item.getName()).setImage(R.id.iv_cover, item.getImg_url());
    }
}
