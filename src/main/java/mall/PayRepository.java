/*
 * Builds the mall's goods-info and pay requests from the current app id and the caller's choices,
 * enqueues them, and passes each answer to the caller's Callback through a CallbackAdapter.
 */
package mall;

import com.zh.pocket.base.common.config.LEConfig;
import com.zh.pocket.base.http.Callback;
import com.zh.pocket.base.http.CallbackAdapter;
import com.zh.pocket.base.http.impl.ApiFactory;
import com.zh.pocket.base.utils.SharedPreferencesHelper;
import com.zh.pocket.mall.http.request.PayInfoBO;
import com.zh.pocket.mall.http.response.GoodsInfoVO;
import com.zh.pocket.mall.http.response.PayInfoVO;

/**
 * A goods' details and its purchase, for this device.
 */
public class PayRepository {

    /**
     * One MallApi instance per repository, made when this object is built.
     */
    private final MallApi api = ApiFactory.create(MallApi.class);

    public void fetchGoodsInfo(String goodsId, Callback<GoodsInfoVO> callback) {
        // The app id is read from LEConfig when the call is made, so it must be set first.
        api.getGoodsInfo(LEConfig.sAppId, goodsId).enqueue(new CallbackAdapter<>(callback));
    }

    /** payWay: "weixin" or "alipay". */
    public void pay(String goodsId, String faceValueId, String account, String payWay, Callback<PayInfoVO> callback) {
        PayInfoBO params = new PayInfoBO();
        params.setApp_id(LEConfig.sAppId);
        params.setGood_id(goodsId);
        params.setFace_values_id(faceValueId);
        params.setAccount(account);
        params.setPay_way(payWay);
        // The device's Android id goes with every order, tying the purchase to this device.
        params.setIdentification_id(SharedPreferencesHelper.getAndroidId());
        api.pay(params).enqueue(new CallbackAdapter<>(callback));
    }
}
