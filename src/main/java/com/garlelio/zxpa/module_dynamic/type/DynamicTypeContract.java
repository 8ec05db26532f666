/*
 * Declares the callbacks a category load reports through: data on success, a message on failure,
 * and code errors inherited from ErrorCallback.
 */
package com.garlelio.zxpa.module_dynamic.type;

import com.garlelio.zxpa.common_server.bean.DynamicType;
import com.garlelio.zxpa.lib_common.callback.ErrorCallback;

interface DynamicTypeContract {
    interface DynamicTypeView extends ErrorCallback {
        void onLoadSuccess(DynamicType.DataBean d);

        void onLoadError(String message);
    }
}
