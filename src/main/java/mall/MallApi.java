/*
 * Declares the mall's POST endpoints as YaCall factories. Simple lookups send app_id and ids as
 * form fields, while the list, pay and order calls send a request object. Callers enqueue the
 * calls, as PayRepository and CategoryGoodsFragment do.
 */
package mall;

import com.zh.pocket.base.http.restful.YaCall;
import com.zh.pocket.base.http.restful.annotation.Filed;
import com.zh.pocket.base.http.restful.annotation.POST;
import com.zh.pocket.mall.http.request.GoodsListBO;
import com.zh.pocket.mall.http.request.OrderDetailBO;
import com.zh.pocket.mall.http.request.OrderRecordsBO;
import com.zh.pocket.mall.http.request.PayInfoBO;
import com.zh.pocket.mall.http.request.RecommendGoodsBO;
import com.zh.pocket.mall.http.response.CategoryVO;
import com.zh.pocket.mall.http.response.GoodsInfoVO;
import com.zh.pocket.mall.http.response.GoodsVO;
import com.zh.pocket.mall.http.response.OrderDetailVO;
import com.zh.pocket.mall.http.response.OrderRecordsVO;
import com.zh.pocket.mall.http.response.PayInfoVO;

/**
 * The mall's endpoints on the SDK's server.
 */
public interface MallApi {

    /**
     * Only app_id is sent; the answer holds the category list.
     */
    @POST("mall/categories")
    YaCall<CategoryVO> getCategories(@Filed("app_id") String appId);

    @POST("mall/recommend_goods")
    YaCall<GoodsVO> getRecommendGoods(RecommendGoodsBO params);

    /**
     * GoodsListBO carries the app id, category, page number and page size, as
     * CategoryGoodsFragment fills it.
     */
    @POST("mall/category_goods")
    YaCall<GoodsVO> getCategoryGoods(GoodsListBO params);

    /** The goods' face values and what the account to recharge is called. */
    @POST("mall/goods_info")
    YaCall<GoodsInfoVO> getGoodsInfo(@Filed("app_id") String appId, @Filed("goods_id") String goodsId);

    /** Places the order: the answer's pay_url is the pay page. */
    @POST("mall/pay")
    YaCall<PayInfoVO> pay(PayInfoBO params);

    /** Code 4001 while the order is unpaid. */
    @POST("mall/order_detail")
    YaCall<OrderDetailVO> getOrderDetail(OrderDetailBO params);

    /**
     * All of its fields travel inside the OrderRecordsBO object.
     */
    @POST("mall/order_records")
    YaCall<OrderRecordsVO> getOrderRecords(OrderRecordsBO params);
}
