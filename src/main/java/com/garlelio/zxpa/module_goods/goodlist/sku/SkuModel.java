/*
 * Requests the SKU list for one goods item and routes the reply to one SkuCallback. loadSku stores
 * the callback, builds the parameters, adds a token from SignUtils.sign and posts to "goods/sku".
 * A reply with code 1 goes to onSkuLoaded, any other code goes to onError with that code, and a
 * failed request goes to onSkuError. onDestroy clears the callback, so replies that arrive later
 * are dropped.
 */
package com.garlelio.zxpa.module_goods.goodlist.sku;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.SkuBean;
import com.garlelio.zxpa.lib_common.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 商品兑换详情
 */
public class SkuModel extends BaseModel implements SkuContract {

    private SkuCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * 获取商品的型号列表
     * @param userId       用户Id
     * @param goodsId      商品Id
     * @param commonParams 公共参数
     * @param callback     回调接口
     */
    public void loadSku(String userId, String goodsId, Map<String, Object> commonParams, SkuCallback callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        params.putAll(commonParams);
        params.put("user_id", userId);
        params.put("goods_id", goodsId);
        // The token is computed from the map as it stands here, after the common parameters, user
        // ID and goods ID are in it; a key added after this line would not be passed to sign.
        params.put("token", SignUtils.sign(params));
        HttpManager.getInstance().request("goods/sku", params, new HttpCallback<SkuBean>() {
            @Override
            public void onSuccess(SkuBean bean) {
                if (SkuModel.this.callback == null) {
                    return;
                }
                if (bean.getCode() != 1) {
                    SkuModel.this.callback.onError(bean.getCode(), bean.getMessage());
                } else {
                    SkuModel.this.callback.onSkuLoaded(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (SkuModel.this.callback != null) {
                    SkuModel.this.callback.onSkuError(msg);
                }
            }
        });
    }
}
