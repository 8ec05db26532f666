/*
 * Declares the callbacks the banner presenter uses to report loaded banner data, server errors
 * through ErrorCallback, and failed requests.
 */
package com.garlelio.zxpa.module_dynamic.banner;

import com.garlelio.zxpa.common_server.bean.BannerBean;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface BannerContract {

    interface BannerView extends ErrorCallback {

        void onBannersLoaded(BannerBean.DataBean bannerBean);

        void onLoadError(String msg);
    }
}
