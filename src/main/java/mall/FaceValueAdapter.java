/*
 * Lists a goods' face values with name and price and highlights one. setSelected stores the index
 * and redraws every row, and convert colours each row by comparing its index with that index.
 */
package mall;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.BaseViewHolder;
import com.zh.pocket.mall.R;
import com.zh.pocket.mall.http.response.GoodsInfoVO;

/**
 * 面值：名称和实付价格，选中的一项高亮
 */
public class FaceValueAdapter extends BaseAdapter<GoodsInfoVO.FaceValuesBean, BaseViewHolder> {

    /**
     * -1 means none is selected, since no row index matches it.
     */
    private int selected = -1;

    public FaceValueAdapter() {
        super(R.layout.le_mall_item_face_value);
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsInfoVO.FaceValuesBean item) {
        holder.setText(R.id.tv_name, item.getName()).setText(R.id.tv_payment_price, "¥" + item.getPayment_price());
        // The row's index is found by searching the data for the item. For example, with selected
        // at 2 the third face value gets le_accent and the others get le_cover.
        boolean isSelected = getData().indexOf(item) == selected;
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                isSelected ? R.color.le_accent : R.color.le_cover));
        holder.itemView.setSelected(isSelected);
    }
}
