/*
 * Declares the callbacks that a room-transfer view receives: the reply data on success, or a
 * failure message.
 */
package com.garlelio.zxpa.module_game.online.transfer_ho;

import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.contract.BaseView;

interface TransferContract {
    interface View2 extends BaseView {
        void onSuccess(DataNullBean.DataBean data);
        void onError(String msg);
    }
}
