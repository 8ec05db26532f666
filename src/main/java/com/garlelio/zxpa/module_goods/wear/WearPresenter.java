/*
 * Sends the "user/use_photo_frame" request for one goods id and reports the outcome to the view
 * passed with that call, treating code 1 as success. Other codes go to onError(code, message), and
 * transport failures go to onError(String). Nothing is reported after onDestroy clears the view.
 */
package com.garlelio.zxpa.module_goods.wear;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class WearPresenter extends BaseModel implements WearContract {

    /**
     * Overwritten on every usePhotoFrame call, so a late reply goes to the latest view.
     */
    private WearContract.WearView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both callbacks check this field, so clearing it silences replies that arrive after
        // destroy.
        view = null;
    }

    /**
     * 使用头像框
     *
     * @param userId           用户id
     * @param goodsId          商品id
     * @param commonParamsMap  通用参数
     * @param detailsView 回调
     */
    public void usePhotoFrame(final String userId,
                              final String goodsId,
                              Map<String, Object> commonParamsMap,
                              final WearView detailsView) {
        this.view = detailsView;
        Map<String, Object> params = new HashMap<>(5);
        // Common parameters are copied first, so user_id and goods_id override keys of the same
        // name. commonParamsMap must not be null.
        params.putAll(commonParamsMap);
        params.put("user_id", userId);
        params.put("goods_id", goodsId);

        HttpManager.getInstance().request("user/use_photo_frame", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean responseBean) {
                if (view == null) {
                    return;
                }

                // Any code other than 1, for example 2, forwards the server's message and skips
                // getData.
                if (responseBean.getCode() != 1) {
                    view.onError(responseBean.getCode(), responseBean.getMessage());
                } else {
                    view.onUseSuccess(responseBean.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error);
                }
            }
        });
    }
}
