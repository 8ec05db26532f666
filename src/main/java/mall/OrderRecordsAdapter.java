/*
 * Binds each order record into le_mall_item_order with the goods name, the paid amount and the
 * order time.
 */
package mall;

import androidx.annotation.NonNull;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.BaseViewHolder;
import com.zh.pocket.mall.R;
import com.zh.pocket.mall.http.response.OrderRecordsVO;

/**
 * 充值记录：商品、金额和下单时间
 */
public class OrderRecordsAdapter extends BaseAdapter<OrderRecordsVO.ListBean, BaseViewHolder> {

    public OrderRecordsAdapter() {
        super(R.layout.le_mall_item_order);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderRecordsVO.ListBean item) {
        // The amount gets a ¥ prefix, and the time is shown as the server's string without
        // formatting.
        holder.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_money, "¥" + item.getPay_money())
                .setText(R.id.tv_order_time, item.getOrder_time());
    }
}
