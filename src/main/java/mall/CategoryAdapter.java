/*
 * Binds the mall's categories, one le_mall_item_category cell per CategoryVO.ListBean with its
 * name and image.
 */
package mall;

import androidx.annotation.NonNull;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.BaseViewHolder;
import com.zh.pocket.mall.R;
import com.zh.pocket.mall.http.response.CategoryVO;

/**
 * 商品分类：图片和名称
 */
public class CategoryAdapter extends BaseAdapter<CategoryVO.ListBean, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.le_mall_item_category);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CategoryVO.ListBean item) {
        // Values go into the views exactly as the bean holds them.
        holder.setText(R.id.tv_name, item.getName()).setImage(R.id.iv_cover, item.getImg_url());
    }
}
