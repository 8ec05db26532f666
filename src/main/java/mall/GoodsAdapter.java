/*
 * Binds goods into le_mall_item_goods cells; CategoryGoodsFragment fills it page by page.
 */
package mall;

import androidx.annotation.NonNull;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.BaseViewHolder;
import com.zh.pocket.mall.R;
import com.zh.pocket.mall.http.response.GoodsVO;

/**
 * 商品：图片和名称
 */
public class GoodsAdapter extends BaseAdapter<GoodsVO.ListBean, BaseViewHolder> {

    public GoodsAdapter() {
        super(R.layout.le_mall_item_goods);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsVO.ListBean item) {
        // Name and cover URL are bound exactly as the bean holds them.
        holder.setText(R.id.tv_name, item.getName()).setImage(R.id.iv_cover, item.getImg_url());
    }
}
